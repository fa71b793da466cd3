package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Referral relations (user A refers patients to user B) and referrals. A relation made by doctor
 * is accepted at once; an incoming one waits, with its token, for the invited doctor as user A.
 * A referral sends a patient from the signed-in doctor to another and makes the patient's
 * appointment with that doctor.
 */
class ReferralRoutes {

    static void register(final StubServer server) {
        server.route("GET", "/api/v1/referral-relations", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject relation : server.referralRelations.values()) {
                if (isOf(relation, "userIdA", call.user) || isOf(relation, "userIdB", call.user)) {
                    list.add(relationView(server, relation));
                }
            }
            return StubServer.data("referralRelations", list);
        });

        server.route("POST", "/api/v1/referral-relations", false, call -> {
            JsonObject doctor = user(server, call.json().get("doctorId").getAsLong());
            for (JsonObject relation : server.referralRelations.values()) {
                if (isOf(relation, "userIdA", call.user) && isOf(relation, "userIdB", doctor)) {
                    throw new StubServer.Fail(400, "Already a referral partner");
                }
            }
            JsonObject relation = newRelation(server, call.user, doctor, "ACCEPTED");
            return StubServer.data("relation", relationView(server, relation));
        });

        server.route("POST", "/api/v1/referral-relations/incoming", false, call -> {
            JsonObject relation = newRelation(server, null, call.user, "PENDING");
            relation.addProperty("relationToken", UUID.randomUUID().toString());
            return StubServer.data("relation", relationView(server, relation));
        });

        server.route("DELETE", "/api/v1/referral-relations/(\\d+)", false, call -> {
            JsonObject relation = server.referralRelations.get(call.pathId(1));
            if (relation == null
                    || !(isOf(relation, "userIdA", call.user) || isOf(relation, "userIdB", call.user))) {
                throw new StubServer.Fail(404, "No such referral relation");
            }
            server.referralRelations.remove(call.pathId(1));
            return new JsonObject();
        });

        server.route("GET", "/api/v1/referrals", false, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject referral : server.referrals.values()) {
                if (isOf(referral, "fromDoctorId", call.user)) {
                    mine.add(referral);
                }
            }
            mine.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject referral : mine) {
                list.add(referralView(server, referral, true));
            }
            return StubServer.data("referral", list);
        });

        server.route("POST", "/api/v1/referrals", false, call -> {
            JsonObject body = call.json();
            JsonObject toDoctor = user(server, body.get("toDoctorId").getAsLong());
            String phone = body.get("userPhone").getAsString();
            if (!phone.matches("1[3-9]\\d{9}")) {
                throw new StubServer.Fail(400, "Invalid phone");
            }
            JsonObject referral = new JsonObject();
            referral.addProperty("type", "REFERRAL");
            referral.addProperty("id", server.nextId());
            referral.addProperty("fromDoctorId", call.user.get("id").getAsLong());
            referral.addProperty("toDoctorId", toDoctor.get("id").getAsLong());
            referral.add("files", new JsonArray());
            referral.addProperty("createdAt", now());
            JsonObject appointment = new JsonObject();
            appointment.addProperty("type", "APPOINTMENT");
            appointment.addProperty("id", server.nextId());
            appointment.addProperty("status", "INITIATED");
            appointment.addProperty("userPhone", phone);
            appointment.addProperty("referralId", referral.get("id").getAsLong());
            appointment.addProperty("doctorId", toDoctor.get("id").getAsLong());
            appointment.addProperty("createdAt", now());
            referral.addProperty("appointmentId", appointment.get("id").getAsLong());
            server.referrals.put(referral.get("id").getAsLong(), referral);
            server.appointments.put(appointment.get("id").getAsLong(), appointment);
            return referralAnswer(server, referral);
        });

        server.route("PUT", "/api/v1/referrals", false, call -> {
            JsonObject body = call.json();
            JsonObject referral = server.referrals.get(body.get("id").getAsLong());
            if (referral == null || !isOf(referral, "fromDoctorId", call.user)) {
                throw new StubServer.Fail(404, "No such referral");
            }
            JsonObject toDoctor = user(server, body.get("toDoctorId").getAsLong());
            referral.addProperty("toDoctorId", toDoctor.get("id").getAsLong());
            referral.add("note", body.get("note"));
            if (body.has("files")) {
                referral.add("files", body.get("files"));
            }
            JsonObject appointment = server.appointments.get(referral.get("appointmentId").getAsLong());
            appointment.add("userName", body.get("userName"));
            appointment.add("userPhone", body.get("userPhone"));
            appointment.addProperty("doctorId", toDoctor.get("id").getAsLong());
            return referralAnswer(server, referral);
        });
    }

    static JsonObject newRelation(StubServer server, JsonObject userA, JsonObject userB, String status) {
        JsonObject relation = new JsonObject();
        relation.addProperty("type", "REFERRAL_RELATION");
        relation.addProperty("id", server.nextId());
        relation.addProperty("userIdA", userA == null ? 0 : userA.get("id").getAsLong());
        relation.addProperty("userIdB", userB.get("id").getAsLong());
        relation.addProperty("status", status);
        relation.addProperty("createdAt", now());
        server.referralRelations.put(relation.get("id").getAsLong(), relation);
        return relation;
    }

    static JsonObject relationView(StubServer server, JsonObject relation) {
        JsonObject view = ClinicRoutes.copy(relation);
        addUser(server, view, "userIdA", "userA");
        addUser(server, view, "userIdB", "userB");
        return view;
    }

    /** The referral with its doctors and, if asked, its appointment. */
    static JsonObject referralView(StubServer server, JsonObject referral, boolean withAppointment) {
        JsonObject view = ClinicRoutes.copy(referral);
        addUser(server, view, "fromDoctorId", "fromDoctor");
        addUser(server, view, "toDoctorId", "toDoctor");
        JsonObject appointment = server.appointments.get(referral.get("appointmentId").getAsLong());
        if (withAppointment && appointment != null) {
            view.add("appointment", appointment);
        }
        return view;
    }

    /** The appointment with its referral, if it came from one. */
    static JsonObject appointmentView(StubServer server, JsonObject appointment) {
        JsonObject view = ClinicRoutes.copy(appointment);
        JsonObject referral = appointment.has("referralId")
                ? server.referrals.get(appointment.get("referralId").getAsLong()) : null;
        if (referral != null) {
            view.add("referral", referralView(server, referral, false));
        }
        return view;
    }

    static JsonObject referralAnswer(StubServer server, JsonObject referral) {
        JsonObject data = StubServer.data("referral", referralView(server, referral, false));
        data.add("appointment", server.appointments.get(referral.get("appointmentId").getAsLong()));
        return data;
    }

    static JsonObject user(StubServer server, long id) {
        JsonObject user = server.users.get(id);
        if (user == null) {
            throw new StubServer.Fail(404, "No such doctor");
        }
        return user;
    }

    static boolean isOf(JsonObject object, String field, JsonObject user) {
        return object.get(field).getAsLong() == user.get("id").getAsLong();
    }

    private static void addUser(StubServer server, JsonObject view, String idField, String field) {
        JsonObject user = server.users.get(view.get(idField).getAsLong());
        if (user != null) {
            view.add(field, user);
        }
    }

    /** Dates as the app reads them, in UTC. */
    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}

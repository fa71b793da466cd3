package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The appointments sent to the signed-in doctor, by status, and their updates (status, cost).
 */
class ReceivingRoutes {

    static final List<String> STATUSES =
            Arrays.asList("INITIATED", "PENDING", "BOOKED", "ABORTED", "OVERDUE", "FINISHED");

    static void register(final StubServer server) {
        server.route("GET", "/api/v1/appointments/received", false, call -> {
            String asked = call.query.get("status");
            List<String> statuses = asked == null ? STATUSES : Arrays.asList(asked.split(","));
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject appointment : server.appointments.values()) {
                if (ReferralRoutes.isOf(appointment, "doctorId", call.user)
                        && statuses.contains(appointment.get("status").getAsString())) {
                    mine.add(appointment);
                }
            }
            mine.sort((a, b) -> b.get("createdAt").getAsString().compareTo(a.get("createdAt").getAsString()));
            JsonArray list = new JsonArray();
            for (JsonObject appointment : mine) {
                list.add(ReferralRoutes.appointmentView(server, appointment));
            }
            return StubServer.data("appointments", list);
        });

        server.route("PUT", "/api/v1/appointments/(\\d+)", false, call -> {
            JsonObject appointment = server.appointments.get(call.pathId(1));
            if (appointment == null || !ReferralRoutes.isOf(appointment, "doctorId", call.user)) {
                throw new StubServer.Fail(404, "No such appointment");
            }
            JsonObject update = call.json();
            String status = update.get("status").getAsString();
            if (!STATUSES.contains(status)) {
                throw new StubServer.Fail(400, "Unknown status " + status);
            }
            StubServer.merge(appointment, update);
            return StubServer.data("appointment", ReferralRoutes.appointmentView(server, appointment));
        });
    }
}

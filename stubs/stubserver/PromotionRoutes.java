package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Coupon packs by query, and the coupon-creation web page the app opens: a form that creates a
 * pack for the signed-in doctor.
 */
class PromotionRoutes {

    static void register(final StubServer server) {
        server.route("GET", "/api/v1/couponpacks", false, call -> {
            JsonArray packs = new JsonArray();
            for (JsonObject pack : server.couponPacks.values()) {
                if (matches(pack, "doctorId", call.query.get("doctorId"))
                        && matches(pack, "hospitalId", call.query.get("hospitalId"))) {
                    packs.add(pack);
                }
            }
            return StubServer.data("packs", packs);
        });

        // The app loads the page with the Token header; the form carries the token on.
        server.route("GET", "/coupons/create", false, call -> {
            call.html = "<html><head><title>创建优惠券</title></head><body>"
                    + "<form method=\"post\" action=\"/coupons/create\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + token(server, call.user) + "\">"
                    + "<input name=\"title\" placeholder=\"优惠券名称\">"
                    + "<input name=\"description\" placeholder=\"说明\">"
                    + "<button type=\"submit\">创建</button></form></body></html>";
            return new JsonObject();
        });

        server.route("POST", "/coupons/create", true, call -> {
            Map<String, String> form = StubServer.pairs(new String(call.body, StandardCharsets.UTF_8));
            Long userId = server.tokens.get(form.get("token"));
            String title = form.get("title");
            if (userId == null) {
                throw new StubServer.Fail(401, "Unauthorized");
            }
            if (title == null || title.isEmpty()) {
                throw new StubServer.Fail(400, "title is required");
            }
            JsonObject pack = new JsonObject();
            pack.addProperty("type", "COUPON_PACK");
            pack.addProperty("id", server.nextId());
            pack.addProperty("title", title);
            pack.addProperty("description", form.get("description"));
            pack.addProperty("doctorId", userId);
            pack.addProperty("status", "PUBLISHED");
            pack.add("coupons", new JsonArray());
            server.couponPacks.put(pack.get("id").getAsLong(), pack);
            call.html = "<html><head><title>创建优惠券</title></head><body>已创建：" + title + "</body></html>";
            return new JsonObject();
        });
    }

    private static boolean matches(JsonObject pack, String key, String value) {
        return value == null || (pack.has(key) && pack.get(key).getAsString().equals(value));
    }

    private static String token(StubServer server, JsonObject user) {
        for (Map.Entry<String, Long> entry : server.tokens.entrySet()) {
            if (entry.getValue() == user.get("id").getAsLong()) {
                return entry.getKey();
            }
        }
        return "";
    }
}

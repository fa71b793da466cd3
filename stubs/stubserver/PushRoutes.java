package stubserver;

import com.google.gson.JsonObject;

/**
 * Push subscriptions of installations, and the unread badge count.
 */
class PushRoutes {

    static void register(final StubServer server) {
        server.route("POST", "/api/v1/users/me/push", false, call -> {
            JsonObject body = call.json();
            String installationId = body.get("installationId").getAsString();
            if (body.get("subscribe").getAsBoolean()) {
                server.pushInstallations.put(installationId, call.user.get("id").getAsLong());
            } else {
                server.pushInstallations.remove(installationId);
            }
            return new JsonObject();
        });

        server.route("POST", "/api/v1/users/me/notificationbadge", false, call -> {
            call.user.addProperty("badge", 0);
            return new JsonObject();
        });
    }
}

package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The version check, the sign-ins and the signed-in user's profile.
 */
class UserRoutes {

    static void register(final StubServer server) {
        server.route("GET", "/api/v1/version", true,
                call -> StubServer.data("versionCode", new JsonPrimitive(server.versionCode)));

        server.route("GET", "/api/v1/users/me", false, call -> StubServer.data("user", call.user));

        server.route("PUT", "/api/v1/users/me", false, call -> {
            StubServer.merge(call.user, call.json());
            return StubServer.data("user", call.user);
        });
    }
}

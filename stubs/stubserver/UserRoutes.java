package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The version check, the sign-ins and the signed-in user's profile.
 */
class UserRoutes {

    /** The WeChat code stands for the WeChat account: the same account signs in to the same user. */
    static void register(final StubServer server) {
        server.route("POST", "/api/v1/doctors/signin/wechat", true, call -> {
            String code = call.json().get("code").getAsString();
            JsonObject user = find(server, "wechatCode", code);
            boolean created = user == null;
            if (created) {
                user = server.newUser();
                bindWeChat(user, code);
            }
            return signedIn(server, user, created);
        });

        server.route("POST", "/api/v1/doctors/signin/phone", true, call -> {
            String phone = call.json().get("phone").getAsString();
            JsonObject user = find(server, "phone", phone);
            boolean created = user == null;
            if (created) {
                user = server.newUser();
                user.addProperty("phone", phone);
            }
            return signedIn(server, user, created);
        });

        server.route("GET", "/api/v1/version", true,
                call -> StubServer.data("versionCode", new JsonPrimitive(server.versionCode)));

        server.route("GET", "/api/v1/users/me", false, call -> StubServer.data("user", call.user));

        server.route("PUT", "/api/v1/users/me", false, call -> {
            JsonObject update = call.json();
            StubServer.merge(call.user, update);
            // A phone that a profile update binds is taken as verified.
            if (update.has("phone")) {
                call.user.addProperty("phoneVerified", true);
            }
            return StubServer.data("user", call.user);
        });
    }

    /** The WeChat account of the code becomes the user's. */
    static void bindWeChat(JsonObject user, String code) {
        user.addProperty("wechatCode", code);
        user.addProperty("openid", "openid-" + code);
        user.addProperty("unionid", "unionid-" + code);
    }

    static JsonObject find(StubServer server, String field, String value) {
        for (JsonObject user : server.users.values()) {
            if (user.has(field) && user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    static JsonObject signedIn(StubServer server, JsonObject user, boolean created) {
        JsonObject data = StubServer.data("user", user);
        data.add("token", server.newToken(user));
        data.addProperty("created", created);
        return data;
    }
}

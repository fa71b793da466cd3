package stubserver;

import com.google.gson.JsonObject;

/**
 * Binding the signed-in user's WeChat account: the sign-in code stands for the account, as in
 * the WeChat sign-in.
 */
class ProfileRoutes {

    static void register(final StubServer server) {
        server.route("POST", "/api/v1/users/me/wechat", false, call -> {
            String code = call.json().get("code").getAsString();
            JsonObject other = UserRoutes.find(server, "wechatCode", code);
            if (other != null && other != call.user) {
                throw new StubServer.Fail(409, "该微信已绑定其他账号");
            }
            UserRoutes.bindWeChat(call.user, code);
            return StubServer.data("user", call.user);
        });
    }
}

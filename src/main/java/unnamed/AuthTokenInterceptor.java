/*
 * Retrofit calls intercept before each request, and the token is read from the UserSession
 * singleton at that moment, so a login or logout applies from the next request on.
 */
package unnamed;

import me.Zenridor.DentistManager.model.Token;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;

import retrofit.RequestInterceptor;

/**
 * Sends the session's token with every request, in the Token header.
 */
public class AuthTokenInterceptor implements RequestInterceptor {
    final WDNetworkClient client;

    public AuthTokenInterceptor(WDNetworkClient client) {
        this.client = client;
    }

    @Override
    public void intercept(RequestFacade request) {
        Token token = UserSession.getInstance().getToken();
        // With no session token the request goes out without any Token header.
        if (token != null) {
            request.addHeader("Token", token.getToken());
        }
    }
}

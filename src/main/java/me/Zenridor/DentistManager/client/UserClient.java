package me.Zenridor.DentistManager.client;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;

/**
 * Callback-style Retrofit API of the signed-in user's profile.
 */
public interface UserClient {

    @GET("/api/v1/users/me")
    void userProfile(Callback<WDResponse> cb);

    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @PUT("/api/v1/users/me")
    void updateUserProfile(@Body TypedJSONString body, Callback<WDResponse> cb);

    // Binds the WeChat account of the sign-in code ({"code"}); answers user.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/users/me/wechat")
    void bindWeChat(@Body TypedJSONString body, Callback<WDResponse> cb);
}

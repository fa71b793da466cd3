package me.Zenridor.DentistManager.push;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;

/**
 * Declares the asynchronous Retrofit calls the push code makes to the app server. Each call sends
 * a JSON body as application/json and reports through a Callback of WDResponse.
 */
public interface PushClient {

    // Subscribe
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/users/me/push")
    void subscribe(@Body TypedJSONString body, Callback<WDResponse> cb);

    /**
     * Posts to the same path as subscribe; the server can tell the two apart only by the subscribe
     * flag in the body that PushHelper builds.
     */
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/users/me/push")
    void unsubscribe(@Body TypedJSONString body, Callback<WDResponse> cb);

    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/users/me/notificationbadge")
    void clearBadge(@Body TypedJSONString body, Callback<WDResponse> cb);
}

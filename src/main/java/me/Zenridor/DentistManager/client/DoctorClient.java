package me.Zenridor.DentistManager.client;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Callback-style Retrofit API of the doctor's sign-in and the app version check.
 */
public interface DoctorClient {

    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/doctors/signin/wechat")
    void signinWithWechatCode(@Body TypedJSONString body, Callback<WDResponse> cb);

    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/doctors/signin/phone")
    void signinWithPhone(@Body TypedJSONString body, Callback<WDResponse> cb);

    // Answers versionCode, the newest version code the server knows.
    @GET("/api/v1/version")
    void checkVersion(Callback<WDResponse> cb);

    // Answers timetables: the doctor's slots in every clinic, keyed by the clinic's id.
    @GET("/api/v1/doctors/{id}/timetables")
    void getTimeTableByUserID(@Path("id") long userID, Callback<WDResponse> cb);
}

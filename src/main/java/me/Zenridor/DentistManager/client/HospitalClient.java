package me.Zenridor.DentistManager.client;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedString;

/**
 * Callback-style Retrofit API of the clinics: search, create and edit, members, joining and
 * leaving, and the signed-in doctor's time table in a clinic.
 */
public interface HospitalClient {

    // Answers hospitals: the clinics within radius metres of the position.
    @GET("/api/v1/hospitals")
    void search(@Query("latitude") String latitude, @Query("longitude") String longitude,
                @Query("radius") String radius, Callback<WDResponse> cb);

    // Answers hospitals: the clinics whose name or address holds the keyword.
    @GET("/api/v1/hospitals")
    void search(@Query("keyword") String keyword, Callback<WDResponse> cb);

    // Answers hospital: the created clinic, administered by the signed-in doctor.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/hospitals")
    void create(@Body TypedJSONString body, Callback<WDResponse> cb);

    // Answers hospital: the updated clinic.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @PUT("/api/v1/hospitals/{id}")
    void updateByID(@Path("id") long hospitalID, @Body TypedJSONString body, Callback<WDResponse> cb);

    // Answers doctors: the clinic's members, each with their relation to it.
    @GET("/api/v1/hospitals/{id}/members")
    void getAllMembers(@Path("id") long hospitalID, Callback<WDResponse> cb);

    // Answers relations: the clinic's relations, the new one among them.
    @POST("/api/v1/hospitals/{id}/join")
    void joinHospital(@Body TypedString body, @Path("id") long hospitalID, Callback<WDResponse> cb);

    @POST("/api/v1/hospitals/{id}/quit")
    void quitHospital(@Body TypedString body, @Path("id") long hospitalID, Callback<WDResponse> cb);

    // Answers timetable: the signed-in doctor's slots in the clinic.
    @GET("/api/v1/hospitals/{id}/timetable")
    void getTimeTableByID(@Path("id") long hospitalID, Callback<WDResponse> cb);

    // Replaces the signed-in doctor's slots in the clinic; answers timetable, the saved slots.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @PUT("/api/v1/hospitals/{id}/timetable")
    void updateTimeTableByID(@Path("id") long hospitalID, @Body TypedJSONString body, Callback<WDResponse> cb);
}

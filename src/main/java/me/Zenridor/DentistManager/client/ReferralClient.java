package me.Zenridor.DentistManager.client;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.mime.TypedString;

/**
 * Callback-style Retrofit API of the referral relations (the doctors one refers to) and the
 * referrals.
 */
public interface ReferralClient {

    // Answers referralRelations, every relation of the signed-in user.
    @GET("/api/v1/referral-relations")
    void getReferralRelations(Callback<WDResponse> cb);

    // Answers referral, the list of the referrals the signed-in user sent.
    @GET("/api/v1/referrals")
    void getReferrals(Callback<WDResponse> cb);

    @DELETE("/api/v1/referral-relations/{id}")
    void deleteReferralRelationByID(@Path("id") long id, Callback<WDResponse> cb);

    // Body {"doctorId"}; answers relation, from the signed-in user to that doctor.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/referral-relations")
    void createReferralRelationByDoctorId(@Body TypedJSONString body, Callback<WDResponse> cb);

    // Answers relation, whose relationToken makes the invitation link.
    @POST("/api/v1/referral-relations/{direction}")
    void createReferralRelation(@Path("direction") String direction, @Body TypedString body, Callback<WDResponse> cb);

    // Body {"userPhone", "toDoctorId"}; answers referral and appointment.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @POST("/api/v1/referrals")
    void createReferral(@Body TypedJSONString body, Callback<WDResponse> cb);

    // Body {"id", "userName", "userPhone", "note", "toDoctorId", "files"}; answers referral and
    // appointment.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @PUT("/api/v1/referrals")
    void updateReferral(@Body TypedJSONString body, Callback<WDResponse> cb);
}

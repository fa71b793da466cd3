package me.Zenridor.DentistManager.client;

import java.util.Map;

import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.QueryMap;

/**
 * Callback-style Retrofit API of the coupon packs.
 */
public interface CouponClient {

    // Answers packs: the coupon packs matching the query (doctorId, hospitalId).
    @GET("/api/v1/couponpacks")
    void query(@QueryMap Map<String, String> query, Callback<WDResponse> cb);
}

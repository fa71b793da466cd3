package me.Zenridor.DentistManager.client;

import java.util.ArrayList;

import me.Zenridor.DentistManager.network.TypedJSONString;
import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Headers;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Callback-style Retrofit API of the appointments other doctors' referrals sent to the signed-in
 * doctor.
 */
public interface ReceivingClient {

    // One status parameter for each status asked; answers appointments.
    @GET("/api/v1/appointments/received")
    void getReceivings(@Query("status") ArrayList<String> statuses, Callback<WDResponse> cb);

    // Body {"status"}; answers appointment.
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    @PUT("/api/v1/appointments/{id}")
    void updateAppointmentByID(@Path("id") long appointmentID, @Body TypedJSONString body, Callback<WDResponse> cb);
}

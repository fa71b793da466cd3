package me.Zenridor.DentistManager.client;

import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedOutput;

/**
 * Callback-style Retrofit API of the file upload; the server answers the stored file's url.
 */
public interface FileClient {

    @POST("/api/v1/files")
    void uploadFile(@Body TypedOutput file, Callback<WDResponse> cb);
}

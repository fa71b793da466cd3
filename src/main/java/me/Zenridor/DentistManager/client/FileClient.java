package me.Zenridor.DentistManager.client;

import me.Zenridor.DentistManager.network.WDResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.TypedOutput;

/**
 * Callback-style Retrofit API of the file store.
 */
public interface FileClient {

    // Sends the file as the request body; answers url, where the stored file is served.
    @POST("/api/v1/files")
    void uploadFile(@Body TypedOutput file, Callback<WDResponse> cb);
}

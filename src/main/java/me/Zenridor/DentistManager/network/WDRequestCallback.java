/*
 * Adapts Retrofit's Callback to the server's response envelope: a subclass implements
 * success(WDResponse) and failure(WDNetworkError), and each Retrofit result reaches one of them
 * unless cancel was called first, in which case it is logged and dropped. A parsed response with
 * success false goes to failure with its first error. An HTTP error body is read and parsed as the
 * same envelope, so server error codes also reach failure.
 */
package me.Zenridor.DentistManager.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class WDRequestCallback implements Callback<WDResponse> {
    final String logTag = "WDRequestCallback";
    private String requestTag;
    /**
     * Set by cancel and checked only when a result arrives; cancel does not stop the request, it
     * only drops the result.
     */
    private boolean canceled;

    @Override
    public void success(@NonNull WDResponse wdResponse, @Nullable Response response) {

        if (canceled) {
            Log.e(logTag, "Request " + requestTag + " has been canceled!");
            return;
        }

        if (wdResponse.success) {
                success(wdResponse);
        } else { // Failure should callback normally
            WDNetworkError apiError = wdResponse.getError();
            failure(apiError);
        }

    }


    @Override
    public void failure(@Nullable RetrofitError error) {

        if(canceled) {
            Log.e(logTag, "Request " + requestTag + " has been canceled!");
            return;
        }

        WDNetworkError networkError;

        // With no HTTP response, as on a connection failure, the unknown error is used and
        // httpStatusCode stays 0.
        if (null != error && error.getResponse() != null) {

            int statusCode = error.getResponse().getStatus();

            try {
                InputStream in = error.getResponse().getBody().in();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }

                WDResponse errorResponse = WDNetworkClient.getInstance().getGson().fromJson(out.toString(), WDResponse.class);
                networkError = errorResponse.getError();
                networkError.httpStatusCode = statusCode;
                networkError.httpResponseReason = error.getResponse().getReason();


            } catch (Exception e) {

                // Any failure while reading or parsing the body, including a body that is not the
                // envelope, falls back to an error whose code is the status as text, for example
                // "500" for status 500.
                Log.e(logTag, "While parsing RetrofitError: " + error, e);
                networkError = new WDNetworkError();
                networkError.code = String.valueOf(statusCode);
                networkError.message = error.getMessage();
                networkError.httpStatusCode = statusCode;
                networkError.httpResponseReason = error.getResponse().getReason();
            }

        } else {
            networkError = new WDNetworkError();
            networkError.code = WDNetworkError.UNKNOWN_ERROR_CODE;
            networkError.message = WDNetworkError.UNKNOWN_ERROR_MESSAGE;

        }

        failure(networkError);
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    /**
     * After we unwrapped the WDResponse, the following two methods will be called
     */
   public abstract void success(WDResponse wdResponse);

    public abstract void failure(WDNetworkError apiError);


}

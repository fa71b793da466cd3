/*
 * Serializable error record whose code and message come from the server's errors entries, while
 * WDRequestCallback fills in the HTTP status and reason.
 */
package me.Zenridor.DentistManager.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WDNetworkError implements Serializable {
    public static final int HTTP_STATUS_CODE_USER_UNAUTHORIZED = 401;
    public static final String UNKNOWN_ERROR_CODE = "-1";
    public static final String UNKNOWN_ERROR_MESSAGE = "Unknown Error";

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    public int httpStatusCode;

    public String httpResponseReason;
}

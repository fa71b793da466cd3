package me.Zenridor.DentistManager.network;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * In common, server returns a json object like this
 * <p/>
 * {
 * success: true,
 * errors = [],
 * data = {...}
 * }
 * <p/>
 * Determine what should we parse, we can use field named "success"
 * If success is true, some valid info is included in "data" field
 * Otherwise, an error object is included in "errors" field
 */

public class WDResponse implements Serializable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("errors")
    public List<WDNetworkError> errors;

    /**
     * Values are JsonPrimitive, JsonArray, JsonObject, a List of WDModel, or a WDModel.
     */
    @SerializedName("data")
    public Map<String, Object> data;

    /**
     * Holds the raw response object, set by the deserializer.
     */
    @SerializedName("json")
    public JsonObject json;

    /**
     * Returns only the first error. A null or empty list yields a new error with code "-1" and the
     * unknown-error message.
     */
    public WDNetworkError getError() {
        WDNetworkError error;
        if (null != errors && !errors.isEmpty()) {
            error = errors.get(0);
        } else {
            error = new WDNetworkError();
            error.code = WDNetworkError.UNKNOWN_ERROR_CODE;
            error.message = WDNetworkError.UNKNOWN_ERROR_MESSAGE;
        }
        return error;
    }

}

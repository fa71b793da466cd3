/*
 * Retrofit string body always sent as application/json, built either from raw JSON text or from a
 * JSONObject's toString output.
 */
package me.Zenridor.DentistManager.network;

import org.json.JSONObject;

import retrofit.mime.TypedString;

/**
 * A non-file string body typed output.
 */
public class TypedJSONString extends TypedString {

    public TypedJSONString(String jsonString) {
        super(jsonString);
    }

    public TypedJSONString(JSONObject jo) {
        super(jo.toString());
    }

    @Override public String mimeType() {
        return "application/json";
    }
}

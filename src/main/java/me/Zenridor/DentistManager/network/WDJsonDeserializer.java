/*
 * Turns the server's response envelope into a WDResponse: it keeps the raw object, copies the
 * success flag and error list, then converts each entry of the data object. Objects, and arrays
 * whose first element has a "type" string, are mapped through WDModelFactory to a WDModel subclass
 * and deserialized with the Gson context. Anything else is kept as its raw JSON element.
 */
package me.Zenridor.DentistManager.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.Zenridor.DentistManager.model.WDModel;

import unnamed.ErrorListTypeToken;

public class WDJsonDeserializer implements JsonDeserializer<WDResponse> {
    final String logTag = "JsonDeserializer";

    @Override
    public WDResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        WDResponse response = new WDResponse();

        // Requires an object with "success" and "errors" keys; if either is missing, get returns
        // null and the chained call throws.
        JsonObject jo = (JsonObject) json;
        response.json = jo;
        response.success = jo.get("success").getAsBoolean();

        JsonArray errorsResponse = jo.get("errors").getAsJsonArray();
        // A plain Gson reads the errors, so the Date and Boolean adapters registered in
        // WDNetworkClient do not apply to WDNetworkError fields.
        Gson errorsGson = new GsonBuilder().create();
        response.errors = errorsGson.fromJson(errorsResponse, new ErrorListTypeToken(this).getType());
        // Guarantees a non-null errors list for callers.
        if (response.errors == null) {
            response.errors = new ArrayList<>(0);
        }

        // Without a "data" key, or with a null one, data stays null.
        if(null == jo.get("data") || jo.get("data").isJsonNull()) {
            return response;
        }

        // From here on, data is non-null even if every entry is skipped. Its values are of mixed
        // kinds (JsonPrimitive, JsonArray, JsonObject, List or WDModel), so readers must check
        // each value's type.
        response.data = new HashMap<>();

        JsonObject dataResponse = jo.get("data").getAsJsonObject();

        for(Map.Entry<String, JsonElement> entry : dataResponse.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();

            // Null entries are logged and not stored, so data.get on that key returns null.
            if(value.isJsonNull()) {
                Log.e(logTag, "Response data entry: [" + key +", " + value + "]");

            } else if(value.isJsonPrimitive()) {

                response.data.put(key, value);

            } else if(value.isJsonArray()) {

                JsonArray ja = value.getAsJsonArray();

                if(ja.size() == 0) {
                    // An empty array gives an empty list, as there is no element to read a type
                    // from.
                    response.data.put(key, new ArrayList<>(0));
                    Log.w(logTag, "Response data entry is empty: {"+ key+": []}");
                    continue;
                }

                // The first element's "type" decides the class for every element; an array whose
                // first element is no object has none.
                JsonElement typeElement = ja.get(0).isJsonObject() ? ja.get(0).getAsJsonObject().get("type") : null;

                if(null == typeElement || typeElement.isJsonNull() || !typeElement.isJsonPrimitive()) {
                    response.data.put(key, ja);
                    continue;
                }

                String simpleTypeString = typeElement.getAsJsonPrimitive().getAsString();
                Class<? extends WDModel> entityClass = WDModelFactory.getInstance().getTypeOfSimpleClassNames(simpleTypeString);

                if(null == entityClass) {
                    response.data.put(key, ja);
                    continue;
                }

                List<WDModel> entities = new ArrayList<>(ja.size());

                for (JsonElement je : ja) {
                    WDModel entity = context.deserialize(je, entityClass);
                    entities.add(entity);
                }

                response.data.put(key, entities);


            } else if(value.isJsonObject()) {

                JsonObject jsonObject = value.getAsJsonObject();

                JsonElement typeElement = jsonObject.get("type");

                if(null == typeElement || typeElement.isJsonNull() || !typeElement.isJsonPrimitive()) {
                    response.data.put(key, jsonObject);
                    continue;
                }

                String simpleTypeString = typeElement.getAsJsonPrimitive().getAsString();
                Class<? extends WDModel> entityClass = WDModelFactory.getInstance().getTypeOfSimpleClassNames(simpleTypeString);

                // For example, {"type":"USER",...} becomes a User, while an unknown type such as
                // "PET" leaves the JsonObject as it is.
                if(null == entityClass) {
                    response.data.put(key, jsonObject);
                    continue;
                }

                WDModel entity = context.deserialize(jsonObject, entityClass);
                response.data.put(key, entity);

            } else {
                // Any other element kind is logged and skipped.
                Log.e(logTag, "What the hell is this thing? It's not expected to be here! \n["+ key +", " + value + "]\n");
                continue;
            }
        }

        return response;
    }

}

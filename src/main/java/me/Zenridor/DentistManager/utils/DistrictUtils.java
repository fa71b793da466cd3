/*
 * Loads the bundled district tree from the app assets with Gson. Nothing is cached, so every call
 * reads and parses the file again.
 */
package me.Zenridor.DentistManager.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import me.Zenridor.DentistManager.model.District;

public class DistrictUtils {

    /**
     * The district tree shipped with the app (assets/districts.json): the country, whose districts
     * are the provinces, down to leaves with an empty district list.
     */
    public static District getChinaDistrict(Context context) {
        try {
            // Decoding as UTF-8 keeps non-ASCII district names intact whatever the platform's
            // default charset is.
            Reader reader = new InputStreamReader(context.getAssets().open("districts.json"), "UTF-8");
            try {
                return new Gson().fromJson(reader, District.class);
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            // Any IOException, from opening, parsing or closing, becomes an unchecked exception,
            // so callers need no checked exception handling.
            throw new IllegalStateException("districts.json is missing from the app", e);
        }
    }
}

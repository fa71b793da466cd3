/*
 * Parses a JSON date string into a Date by trying a fixed list of patterns in order, keeping the
 * first that succeeds and reading every value as UTC. If none succeeds, it logs and returns null
 * instead of throwing.
 */
package me.Zenridor.DentistManager.network;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateDeserializer implements JsonDeserializer<Date> {

    /**
     * Order matters because SimpleDateFormat.parse accepts a matching prefix: if "yyyy-MM-dd" came
     * first, "2020-01-02T10:00:00" would parse as midnight and lose its time.
     */
    private static final String[] dateFormats = new String[] {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Date date = null;
        for (String format : dateFormats) {
            try {
                String dateString = json.getAsString();

                // The zero date stands for "no date" and is returned as null
                if ("0000-00-00 00:00:00".equals(dateString)) {
                    return date;
                }

                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
                // Without this, the device's default time zone would shift every parsed time.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                date = dateFormat.parse(dateString);
                break;
            } catch (Exception e) {
                // Reached when a pattern fails or the element is not a string; the loop then tries
                // the next pattern.
                Log.w("BevanDateDeserializer", "Format date string error for: " + format + ", " + json);
            }
        }

        if (date == null) {
            Log.e("BevanDateDeserializer", "Unable to parse date: \""+ json + "\". Supported formats: " + Arrays.toString(dateFormats));
        }


        return date;
    }
}

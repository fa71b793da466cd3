/*
 * Gson type adapter for Boolean that reads leniently, accepting JSON booleans, nulls, integers and
 * strings, and writes values back as JSON true/false literals rather than numbers.
 */
package me.Zenridor.DentistManager.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAsIntAdapter extends TypeAdapter<Boolean> {

    @Override public void write(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.booleanValue());
        }
    }

    /**
     * Read a boolean from {@code string}, {@code number} or {@code boolean}.
     */
    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            case NUMBER:
                // Any nonzero integer is true, so 1 and -1 give true and only 0 gives false.
                int intValue = in.nextInt();
                return intValue != 0;
            case STRING:
                // parseBoolean ignores case and gives false for any text but "true", so "1" reads
                // as false.
                return Boolean.parseBoolean(in.nextString());
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}

/*
 * Turns an Object[] into text and back using Java serialization plus Base64 with NO_WRAP, so the
 * stored string has no line breaks. serialize and deserialize must use the same Base64 flags, and
 * every element must be Serializable or writeObject throws.
 */
package me.Zenridor.DentistManager.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns an array of serializable objects into a Base64 string for SharedPreferences, and back.
 */
public class CodecUtils {

    public static String serialize(Object[] objects) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(objects);
        // Closing flushes the object stream's buffered bytes; reading the byte array before this
        // could miss data.
        out.close();
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    public static Object[] deserialize(String encoded) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
        try {
            // The cast throws ClassCastException if the stored object is not an Object array.
            return (Object[]) in.readObject();
        } finally {
            in.close();
        }
    }
}

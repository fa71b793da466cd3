/*
 * Joins strings with the separator placed only between items, so none trails the end; an empty
 * array gives an empty string.
 */
package me.Zenridor.DentistManager.utils;

public class ArrayUtils {

    public static String join(String[] parts, String separator) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(parts[i]);
        }
        return builder.toString();
    }
}

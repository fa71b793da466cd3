/*
 * Returns a new formatter on every call with the China locale, so callers never share an instance
 * and the output does not depend on the device locale.
 */
package me.Zenridor.DentistManager.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    public static DateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }
}

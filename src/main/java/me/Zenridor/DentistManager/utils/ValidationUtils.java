/*
 * Holds precompiled phone patterns and tests strings against them; null always gives false.
 */
package me.Zenridor.DentistManager.utils;

import java.util.regex.Pattern;

public class ValidationUtils {
    /**
     * 13800138000 matches; 12800138000 fails on the second digit, and any length other than eleven
     * digits fails.
     */
    private static final Pattern CHINESE_MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * There are two alternatives. The first is an optional area code, 0 plus two or three digits
     * with an optional hyphen, then seven or eight digits. The second is 400, three digits and
     * four digits, with optional hyphens. Both "010-12345678" and "4001234567" match.
     */
    private static final Pattern CHINESE_PHONE = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}$|^400-?\\d{3}-?\\d{4}$");

    /**
     * Eleven digits starting with 13 to 19.
     */
    public static boolean isValidChineseMobilePhone(String phone) {
        return phone != null && CHINESE_MOBILE_PHONE.matcher(phone).matches();
    }

    /**
     * A landline with an optional area code, or a 400 service number.
     */
    public static boolean isValidChinesePhone(String phone) {
        return phone != null && CHINESE_PHONE.matcher(phone).matches();
    }
}

/*
 * Carries a named message between parts of the app: a name that picks its observers, two int
 * slots, one object slot, and a key-value map of extras that is created on the first put.
 */
package me.Zenridor.DentistManager.notification;

import java.util.HashMap;

public class NSNotification {
    public String name;
    public int arg1;
    public int arg2;
    public Object obj;

    public NSNotification() {}

    public NSNotification(String name) {
        this.name = name;
    }

    public NSNotification(String name, Object obj) {
        this.name = name;
        this.obj = obj;
    }

    private HashMap<String, Object> extras;

    public void putExtraInfo(String key, Object value) {
        if (this.extras == null) {
            this.extras = new HashMap<>();
        }

        this.extras.put(key, value);
    }

    /**
     * Returns null both when no extra was ever put and when the key is absent, so a stored null
     * value can't be told apart from a missing key.
     */
    public Object getExtraInfo(String key) {
        if (this.extras == null) {
            return null;
        } else {
            return this.extras.get(key);
        }
    }
}

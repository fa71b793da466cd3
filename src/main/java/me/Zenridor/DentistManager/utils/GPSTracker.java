/*
 * Keeps a context and shows a two-button alert about location. Both button listeners get this
 * tracker, and the static getContext lets them reach the private context.
 */
package me.Zenridor.DentistManager.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.Zenridor.DentistManager.R;

import unnamed.GPSCancelClickListener;
import unnamed.GPSSettingsClickListener;

/**
 * Asks the user to turn location on, with a way to the system's location settings.
 */
public class GPSTracker {

    private final Context context;

    public GPSTracker(Context context) {
        this.context = context;
    }

    /**
     * A static accessor that takes the tracker as an argument and returns its private context.
     */
    public static Context getContext(GPSTracker tracker) {
        return tracker.context;
    }

    public void showSettingsAlert() {
        // The context must be able to host a window, such as an activity, or show() fails.
        new AlertDialog.Builder(context)
                .setMessage(R.string.gps_settings_alert)
                .setPositiveButton(R.string.gps_settings, new GPSSettingsClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, new GPSCancelClickListener(this))
                .show();
    }
}

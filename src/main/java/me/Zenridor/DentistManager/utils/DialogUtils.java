/*
 * Shows a confirm dialog whose message is the phone number. Confirm hands the number and context
 * to CallDialogClickListener, and cancel only closes the dialog.
 */
package me.Zenridor.DentistManager.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.Zenridor.DentistManager.R;

import unnamed.CallDialogClickListener;

public class DialogUtils {

    /**
     * Asks before dialling the number.
     */
    public static void showDialDialog(Context context, String phoneNumber) {
        new AlertDialog.Builder(context)
                .setMessage(phoneNumber)
                .setPositiveButton(R.string.dialog_confirm, new CallDialogClickListener(phoneNumber, context))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }
}

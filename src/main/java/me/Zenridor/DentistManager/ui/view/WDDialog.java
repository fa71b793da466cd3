/*
 * A dialog with no title, built by newInstance from one of four Style values, each mapped to its
 * own layout on a transparent window. The PROGRESSIVE style also gets a show listener that is
 * given the dialog. Progress reaches the screen through setProgress, which forwards to a
 * WDProgressiveView only after setProgressiveView has supplied one. Until then, updates are
 * silently dropped.
 */
package me.Zenridor.DentistManager.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.Zenridor.DentistManager.R;

import unnamed.WDDialogShowListener;

public class WDDialog extends Dialog {
    public enum Style {
        LOADING,
        PROGRESSIVE,
        SUCCEEDED,
        FAILED
    }

    private WDProgressiveView progressiveView;

    public WDDialog(Context context) {
        this(context, 0);
    }

    protected WDDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Theme id 0 leaves the choice to the platform's default dialog theme.
        this(context, 0);
        this.setCancelable(cancelable);
        this.setOnCancelListener(cancelListener);
    }

    public WDDialog(Context context, int themeResId) {
        super(context, themeResId);
        // A window feature must be requested before content is set, which newInstance does right
        // after construction.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns null when context is null, so callers must check the result before calling show.
     */
    public static WDDialog newInstance(Context context, Style style) {
        WDDialog dialog = null;
        if (context != null) {
            dialog = new WDDialog(context);
            switch (style) {
                case LOADING:
                    dialog.setContentView(R.layout.dialog_custom_loading);
                    break;
                case PROGRESSIVE:
                    dialog.setContentView(R.layout.dialog_custom_progressive_loading);
                    dialog.setOnShowListener(new WDDialogShowListener(dialog));
                    break;
                case SUCCEEDED:
                    dialog.setContentView(R.layout.dialog_custom_succeeded);
                    break;
                case FAILED:
                    dialog.setContentView(R.layout.dialog_custom_failed);
                    break;
            }
            // red with zero alpha, i.e. fully transparent
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00FF0000));
        }
        return dialog;
    }

    public void setProgressiveView(WDProgressiveView progressiveView) {
        this.progressiveView = progressiveView;
    }

    /**
     * Max is set before progress so the redraw that follows uses the new range; the int progress
     * widens to the view's float.
     */
    public void setProgress(int progress, int max) {
        if (this.progressiveView != null) {
            this.progressiveView.setMax(max);
            this.progressiveView.setProgress(progress);
        }
    }

}

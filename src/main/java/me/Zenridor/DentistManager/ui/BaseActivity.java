/*
 * Gives every screen of the app a shared base: four dialogs (loading, progress, success, failure),
 * the screen size, and toast helpers for errors and messages. onCreate creates the dialogs and the
 * Handler, then calls the onAddNotificationObserver hook, which onDestroy balances with
 * onRemoveNotificationObserver. toastOnComplete and toastOnError show a result dialog and post a
 * dismiss runnable to the Handler for one second later. The static getters let code outside the
 * class reach those private dialogs. Subclasses must call super.onCreate before using any helper,
 * because the dialogs and the Handler are null until then.
 */
package me.Zenridor.DentistManager.ui;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.Toast;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.net.SocketTimeoutException;

import me.Zenridor.DentistManager.network.WDNetworkError;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.view.WDDialog;

import retrofit.RetrofitError;

import unnamed.DismissFailedDialogRunnable;
import unnamed.DismissSucceededDialogRunnable;

/**
 * ui:BaseActivity
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Size of the default display in pixels, filled once in onCreate; getScreenSize returns this
     * same Point object.
     */
    private Point screenSize;

    /**
     * Created in onCreate with the calling thread's looper, so the delayed dismiss runnables run
     * on the UI thread.
     */
    private Handler handler;
    private WDDialog loadingDialog;
    private WDDialog progressDialog;
    private WDDialog succeededDialog;
    private WDDialog failedDialog;

    /**
     * Time in milliseconds that a success or failure dialog stays up before its posted dismiss
     * runs.
     */
    final int toastDelayMillis = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();

        loadingDialog = WDDialog.newInstance(this, WDDialog.Style.LOADING);
        // A touch outside the dialog does not cancel it, and the same holds for the three dialogs
        // below.
        loadingDialog.setCanceledOnTouchOutside(false);

        progressDialog = WDDialog.newInstance(this, WDDialog.Style.PROGRESSIVE);
        progressDialog.setCanceledOnTouchOutside(false);

        succeededDialog = WDDialog.newInstance(this, WDDialog.Style.SUCCEEDED);
        succeededDialog.setCanceledOnTouchOutside(false);

        failedDialog = WDDialog.newInstance(this, WDDialog.Style.FAILED);
        failedDialog.setCanceledOnTouchOutside(false);

        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        // The hook runs after the dialogs exist but before any code a subclass places after
        // super.onCreate, so an override must not touch views that the subclass binds later.
        onAddNotificationObserver();

        Fresco.initialize(this); // 初始化 Fresco library.
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A result dialog still up goes now, with its delayed dismiss.
        handler.removeCallbacksAndMessages(null);
        succeededDialog.dismiss();
        failedDialog.dismiss();
        // Balances the registration made in onCreate, and runs before the activity is torn down.
        onRemoveNotificationObserver();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, and returning true consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    // 继承子类需要重写
    public void onAddNotificationObserver() {

    }
    public void onRemoveNotificationObserver() {

    }

    public void showLoadingDialog() {
        loadingDialog.show();
    }
    public void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * The dialog is shown first and then given the counts, so repeated calls update the same
     * dialog, e.g. 3 of 10 after 2 of 10.
     */
    public void showProgressDialog(int completeNum, int totalNum) {
        progressDialog.show();
        progressDialog.setProgress(completeNum, totalNum);
    }
    public void dismissProgressDialog() {
        progressDialog.dismiss();
    }

    /**
     * @deprecated Use {@link #alertError(WDNetworkError)} to handle network error instead.
     * @see #alertError(RetrofitError)
     */
    @Deprecated
    public void alertError(String errorMsg) {
        // Null or empty text falls back to the generic unknown-error string.
        if (errorMsg == null || errorMsg.isEmpty()) {
            errorMsg = getString(R.string.network_message_error_unknown);
        }
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @deprecated Use {@link #alertError(WDNetworkError)} to handle network error instead.
     * @see #alertError(RetrofitError)
     */
    @Deprecated
    public void alertError(RetrofitError error) {
        String errorMsg;
        if (error == null) errorMsg = getString(R.string.network_message_error_unknown);
        else {
            // Only a socket timeout as the cause gets the timeout string; any other error shows
            // its own message unchanged.
            if (error.getCause() instanceof SocketTimeoutException) {
                errorMsg = getString(R.string.network_message_error_timeout);
            } else {
                errorMsg = error.getMessage();
            }
        }

        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    public void alertMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void alertError(@NonNull WDNetworkError networkError) {
        // An unauthorized status ends the session through logout and shows no toast; every other
        // status toasts the error's message.
        if (networkError.httpStatusCode == WDNetworkError.HTTP_STATUS_CODE_USER_UNAUTHORIZED) {
            UserSession.getInstance().logout();
        } else {
            Toast.makeText(this, networkError.message, Toast.LENGTH_SHORT).show();
        }
    }

    public void toastOnComplete() {
        succeededDialog.show();
        // Each call posts its own dismiss runnable holding this activity; onDestroy removes any
        // that are still pending.
        handler.postDelayed(new DismissSucceededDialogRunnable(this), toastDelayMillis);
    }

    public void toastOnError() {
        failedDialog.show();
        handler.postDelayed(new DismissFailedDialogRunnable(this), toastDelayMillis);
    }

    /**
     * Static accessors expose the private result dialogs, for a given activity instance, to code
     * outside this class.
     */
    public static WDDialog getSucceededDialog(BaseActivity baseActivity) {
        return baseActivity.succeededDialog;
    }

    public static WDDialog getFailedDialog(BaseActivity baseActivity) {
        return baseActivity.failedDialog;
    }

    public Point getScreenSize() {
        return screenSize;
    }

}

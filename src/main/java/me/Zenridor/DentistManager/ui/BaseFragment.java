/*
 * Lets fragments use the dialog and toast helpers of their host activity by forwarding each call
 * to it, and mirrors the observer hooks on the fragment's attach and detach. Every forward is
 * silently skipped when the fragment has no activity. The host is cast to BaseActivity, so these
 * calls throw ClassCastException in a fragment of this type placed in any other activity.
 */
package me.Zenridor.DentistManager.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import me.Zenridor.DentistManager.network.WDNetworkError;

import retrofit.RetrofitError;

/**
 * ui:BaseFragment
 */
public class BaseFragment extends Fragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Subclass registration runs on each attach and is undone in onDetach before the base
        // detach, so the hooks stay paired across reattachment.
        onAddNotificationObserver();
    }

    @Override
    public void onDetach() {
        onRemoveNotificationObserver();

        super.onDetach();
    }

    // 继承子类自己重写
    public void onAddNotificationObserver() {
    }

    public void onRemoveNotificationObserver() {
    }

    public void showLoadingDialog() {
        // getActivity is null before attach and after detach; the call is then dropped and not
        // replayed later.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }
    public void dismissLoadingDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public void showProgressDialog(int completeNum, int totalNum) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showProgressDialog(completeNum, totalNum);
        }
    }
    public void dismissProgressDialog() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }
    /**
     * @deprecated Use {@link #alertError(WDNetworkError)} to handle network error instead.
     * @see #alertError(RetrofitError)
     */
    @Deprecated
    public void alertError(String errorMsg) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).alertError(errorMsg);
        }
    }

    /**
     * @deprecated Use {@link #alertError(WDNetworkError)} to handle network error instead.
     * @see #alertError(RetrofitError)
     */
    @Deprecated
    public void alertError(RetrofitError retrofitError) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).alertError(retrofitError);
        }
    }

    public void alertMessage(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).alertMessage(message);
        }
    }

    public void alertError(@NonNull WDNetworkError networkError) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).alertError(networkError);
        }
    }

    /**
     * The one-second auto-dismiss is scheduled on the activity's Handler, so it still runs if this
     * fragment detaches in the meantime.
     */
    public void toastOnComplete() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).toastOnComplete();
        }
    }
    public void toastOnError() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).toastOnError();
        }
    }

}

/*
 * Routes taps on the verify-status view of the profile screen into ProfileFragment.onClick after
 * debouncing.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment$$ViewBinder;

/**
 * Debounced click binding; the clicked view is passed through to the fragment's single onClick
 * handler.
 */
public class ProfileVerifyStatusClickListener extends DebouncingOnClickListener {
    final ProfileFragment$$ViewBinder binder;
    final ProfileFragment fragment;

    public ProfileVerifyStatusClickListener(ProfileFragment$$ViewBinder binder, ProfileFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Called only once per accepted tap; if the fragment's handler starts a screen, a quick
        // double tap still starts it only once.
        fragment.onClick(view);
    }
}

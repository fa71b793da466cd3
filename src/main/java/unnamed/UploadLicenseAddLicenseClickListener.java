/*
 * Connects the add-license view of the license upload screen to UploadLicenseActivity.onClick
 * through the debouncing base.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;
import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity$$ViewBinder;

/**
 * The debouncing base ignores rapid repeat taps. The shared activity onClick tells the bound views
 * apart.
 */
public class UploadLicenseAddLicenseClickListener extends DebouncingOnClickListener {
  final UploadLicenseActivity$$ViewBinder binder;
  final UploadLicenseActivity activity;

  public UploadLicenseAddLicenseClickListener(UploadLicenseActivity$$ViewBinder viewBinder, UploadLicenseActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is forwarded unchanged; any picking or uploading that follows is started by
    // the activity and guarded against double taps only here.
    activity.onClick(view);
  }
}

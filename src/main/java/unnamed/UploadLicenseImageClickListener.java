/*
 * Image click listener for the license upload screen that forwards each click to the activity's
 * onClick. As with the button listener, doClick runs only for the clicks that Butter Knife's
 * debounce lets through.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;
import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity$$ViewBinder;

public class UploadLicenseImageClickListener extends DebouncingOnClickListener {
  final UploadLicenseActivity$$ViewBinder binder;
  final UploadLicenseActivity activity;

  public UploadLicenseImageClickListener(UploadLicenseActivity$$ViewBinder viewBinder, UploadLicenseActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

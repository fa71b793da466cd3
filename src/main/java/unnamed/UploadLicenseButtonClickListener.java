/*
 * Button click listener for the license upload screen that forwards each click to the activity's
 * onClick. As a DebouncingOnClickListener, doClick runs only for clicks that Butter Knife's
 * debounce does not drop.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity;
import me.Zenridor.DentistManager.ui.activity.UploadLicenseActivity$$ViewBinder;

public class UploadLicenseButtonClickListener extends DebouncingOnClickListener {
  final UploadLicenseActivity$$ViewBinder binder;
  final UploadLicenseActivity activity;

  public UploadLicenseButtonClickListener(UploadLicenseActivity$$ViewBinder viewBinder, UploadLicenseActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

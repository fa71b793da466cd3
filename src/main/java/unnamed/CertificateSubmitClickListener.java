/*
 * Binds the other certificate-screen view to the same activity handler through ButterKnife's
 * debounce.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.CertificateActivity;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity$$ViewBinder;

/**
 * Second debounced binding on the same screen. Its clicks also land in the activity's single
 * onClick.
 */
public class CertificateSubmitClickListener extends DebouncingOnClickListener {
  /**
   * Final references, assigned only in the constructor.
   */
  final CertificateActivity$$ViewBinder binder;
  final CertificateActivity activity;

  public CertificateSubmitClickListener(CertificateActivity$$ViewBinder binder,
      CertificateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs only for debounced clicks; the activity gets the clicked view unchanged.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}

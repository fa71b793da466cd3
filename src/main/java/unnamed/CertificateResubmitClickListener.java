/*
 * Connects a certificate-screen view to CertificateActivity.onClick, with repeated taps filtered
 * out by the debounce base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import me.Zenridor.DentistManager.ui.activity.CertificateActivity;
import me.Zenridor.DentistManager.ui.activity.CertificateActivity$$ViewBinder;

/**
 * Debounced click binding. Every accepted click is handed with its view to the activity's shared
 * onClick.
 */
public class CertificateResubmitClickListener extends DebouncingOnClickListener {
  /**
   * Set once by the constructor; the activity is the target of every forwarded click.
   */
  final CertificateActivity$$ViewBinder binder;
  final CertificateActivity activity;

  public CertificateResubmitClickListener(CertificateActivity$$ViewBinder binder,
      CertificateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * The base class runs this only for clicks that pass its debounce, and hands over the clicked
   * view.
   */
  @Override public void doClick(View view) {
    activity.onClick(view);
  }
}

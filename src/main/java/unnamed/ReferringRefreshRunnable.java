/*
 * Runnable that calls the referring fragment's refresh on whatever thread executes it.
 */
package unnamed;

import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferringRefreshRunnable implements Runnable {
  final ReferringFragment fragment;

  public ReferringRefreshRunnable(ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.onRefresh();
  }
}

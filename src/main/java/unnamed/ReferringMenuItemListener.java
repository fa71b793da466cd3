/*
 * Menu handler for the referring screen's invite options. One item creates a relation directly,
 * the other creates an incoming one, and any other id does nothing.
 */
package unnamed;

import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferringMenuItemListener implements MenuItem.OnMenuItemClickListener {
  final ReferringFragment fragment;

  public ReferringMenuItemListener(
      ReferringFragment fragment) {
    this.fragment = fragment;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_item_invite_myself:
        ReferringFragment.createRelation(fragment);
        break;
      case R.id.menu_item_invite_from_wechat:
        ReferringFragment.createIncomingRelation(fragment);
        break;
    }
    // False is returned in every case, so the click is not reported as consumed.
    return false;
  }
}

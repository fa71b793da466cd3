/*
 * Popup menu handler for one relation's entry: choosing the delete item asks the fragment to
 * delete the relation this listener was built with.
 */
package unnamed;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.model.ReferralRelation;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;

public class ReferralRelationDeleteMenuListener implements PopupMenu.OnMenuItemClickListener {
  final ReferringFragment fragment;
  final ReferralRelation relation;

  public ReferralRelationDeleteMenuListener(
      ReferringFragment fragment, ReferralRelation relation) {
    this.fragment = fragment;
    this.relation = relation;
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    if (item.getItemId() == R.id.menu_item_delete) {
      ReferringFragment.deleteRelation(fragment, relation);
    }
    // False is returned for every item, delete included, so the click is never reported as
    // consumed.
    return false;
  }
}

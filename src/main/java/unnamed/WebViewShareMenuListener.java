/*
 * Shares the page's shareObject to friends or to moments, chosen by the menu item.
 */
package unnamed;

import android.view.MenuItem;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.activity.WebViewActivity;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

/**
 * Both share targets show the loading dialog first and pass shareObject as it is.
 */
public class WebViewShareMenuListener implements MenuItem.OnMenuItemClickListener {
  final WebViewActivity activity;

  public WebViewShareMenuListener(WebViewActivity target) {
    activity = target;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Every path returns false, and an id other than the two share items does nothing.
    switch(item.getItemId()) {
      case R.id.menu_item_wechat:
        activity.showLoadingDialog();
        WeChatUtils.shareToFriends(activity,activity.shareObject);
        return false;
      case R.id.menu_item_moments:
        activity.showLoadingDialog();
        WeChatUtils.shareToMoments(activity,activity.shareObject);
        break;
    }
    return false;
  }

}

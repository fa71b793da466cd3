/*
 * Image pipeline subscriber that puts a downloaded bitmap into a share object as its thumbnail and
 * then shares it. If the download fails, the share still goes out with the object as it was.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.wxapi.WeChatShareObject;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

public final class WeChatShareImageSubscriber extends BaseBitmapDataSubscriber {
  final WeChatShareObject shareObject;
  final BaseActivity activity;

  public WeChatShareImageSubscriber(WeChatShareObject shareObject, BaseActivity activity) {
    this.shareObject = shareObject;
    this.activity = activity;
  }

  @Override
  protected void onNewResultImpl(Bitmap bitmap) {
    // Only the width is tested. An image wider than 150 pixels becomes 150 by 150 regardless of
    // aspect ratio (600x300 becomes 150x150), while a 100x400 image is kept unchanged.
    if (bitmap.getWidth() > 150) {
      bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
    }
    shareObject.bitmap = bitmap;
    WeChatUtils.shareToWeChat(activity, shareObject);
  }

  @Override
  protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    // If failed to download image, we still need to share content
    Log.e("InviteToReview", "onFailureImpl: " + dataSource);
    // shareObject.bitmap is left untouched, so the share goes out without a new thumbnail.
    WeChatUtils.shareToWeChat(activity, shareObject);
  }
}

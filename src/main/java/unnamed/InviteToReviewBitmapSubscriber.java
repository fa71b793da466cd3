/*
 * Turns a decoded image into a review invitation shared to WeChat. A wide bitmap is shrunk, and a
 * review URL is built from the session user's id and the selected coupon pack's id. Both go to the
 * activity's share method. A failed load is only logged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity;

public class InviteToReviewBitmapSubscriber extends BaseBitmapDataSubscriber {

	final InviteToReviewActivity activity;

	public InviteToReviewBitmapSubscriber(InviteToReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onNewResultImpl(Bitmap bitmap) {
		// Only the width is tested, and a shrunk image is always 150 by 150: a 300x200 image
		// becomes 150x150, while a 120x400 image is kept as is.
		if (bitmap.getWidth() > 150) {
			bitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
		}
		long userID = UserSession.getInstance().getUser().getUserID();
		// selectedCouponIndex must be a valid position in couponPacks by the time the image
		// arrives.
		long couponPackID = activity.couponPacks.get(activity.selectedCouponIndex).getCouponPackID();
		String clickURL = InviteToReviewActivity.buildReviewUrl(activity, userID, couponPackID);
		InviteToReviewActivity.shareToWeChat(activity, clickURL, bitmap);
	}

	@Override
	protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
		Log.e("InviteToReview", "onFailureImpl: " + dataSource);
	}
}

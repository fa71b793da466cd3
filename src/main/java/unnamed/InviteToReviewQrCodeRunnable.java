/*
 * Builds the review URL from the signed-in user and the selected coupon pack, renders it as a QR
 * code bitmap at the activity's qrCodeSize, and shows it in the activity's QR image view.
 */
package unnamed;

import android.graphics.Bitmap;

import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity;

public class InviteToReviewQrCodeRunnable implements Runnable {
    final InviteToReviewActivity activity;

    public InviteToReviewQrCodeRunnable(InviteToReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long userID = UserSession.getInstance().getUser().getUserID();
        // This needs couponPacks to be loaded and selectedCouponIndex to be a valid index into it,
        // or get throws.
        long packID = activity.couponPacks.get(activity.selectedCouponIndex).getCouponPackID();
        String reviewUrlString = InviteToReviewActivity.buildReviewUrl(activity, userID, packID);
        Bitmap qrCodeBitmap = InviteToReviewActivity.generateQrCode(activity, reviewUrlString, activity.qrCodeSize);
        //noinspection ConstantConditions
        activity.imageViewQRCode.setImageBitmap(qrCodeBitmap);
    }
}

/*
 * Starts WebViewActivity with the page address and title as intent extras under the keys url and
 * title.
 */
package me.Zenridor.DentistManager.utils;

import android.content.Context;
import android.content.Intent;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

public class InAppUtils {

    /**
     * Opens the server's coupon-creation page in the in-app web page.
     */
    public static void jumpToCreateCoupons(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The endpoint is joined directly to the path, so it must end in a slash for the address
        // to be well formed.
        intent.putExtra("url", WDNetworkClient.getEndpoint() + "coupons/create");
        intent.putExtra("title", context.getString(R.string.promotion_coupon_title));
        context.startActivity(intent);
    }
}

package me.Zenridor.DentistManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import me.Zenridor.DentistManager.model.Appointment;
import me.Zenridor.DentistManager.model.Referral;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.activity.BindPhoneActivity;
import me.Zenridor.DentistManager.ui.activity.BindWeChatActivity;
import me.Zenridor.DentistManager.ui.activity.DoctorVerifyActivity;
import me.Zenridor.DentistManager.ui.activity.ReceivingActivity;
import me.Zenridor.DentistManager.ui.activity.ReferralActivity;
import me.Zenridor.DentistManager.ui.activity.UserProfileActivity;
import me.Zenridor.DentistManager.ui.activity.WebViewActivity;

import org.json.JSONObject;

/**
 * Opens what a push message points at: a web page, or a screen of the app named by a
 * dentist://<screen> url; an appointment or a referral comes as the payload's data. Anything else
 * opens the app at its launcher.
 */
public class UrlScheme {

    public static void openUrl(Context context, String url, JSONObject data) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        Intent intent = null;
        if (scheme.equals("http") || scheme.equals("https")) {
            intent = new Intent(context, WebViewActivity.class).putExtra("url", url);
        } else if (scheme.equals("dentist")) {
            intent = screen(context, uri.getHost(), data);
        }
        if (intent == null) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Intent screen(Context context, String name, JSONObject data) {
        Gson gson = WDNetworkClient.getInstance().getGson();
        if ("appointment".equals(name) && data != null) {
            return new Intent(context, ReceivingActivity.class)
                    .putExtra("appointment", gson.fromJson(data.toString(), Appointment.class));
        } else if ("referral".equals(name) && data != null) {
            return new Intent(context, ReferralActivity.class)
                    .putExtra("referral", gson.fromJson(data.toString(), Referral.class));
        } else if ("profile".equals(name)) {
            return new Intent(context, UserProfileActivity.class);
        } else if ("verify".equals(name)) {
            return new Intent(context, DoctorVerifyActivity.class);
        } else if ("phone".equals(name)) {
            return new Intent(context, BindPhoneActivity.class);
        } else if ("wechat".equals(name)) {
            return new Intent(context, BindWeChatActivity.class);
        }
        return null;
    }
}

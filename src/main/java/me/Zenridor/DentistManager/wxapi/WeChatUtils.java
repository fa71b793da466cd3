/*
 * Builds webpage-link messages for WeChat and sends them through an API handle created per call
 * with APP_ID. requestToJoin builds its own share object and sends it to a chat right away.
 * shareToFriends and shareToMoments set the scene and then go through shareWithThumb, which either
 * sends at once or fetches the thumb with Fresco and leaves the sending to
 * WeChatShareImageSubscriber. send is the one place that turns a share object into a
 * SendMessageToWX request.
 */
package me.Zenridor.DentistManager.wxapi;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.facebook.common.executors.UiThreadImmediateExecutorService;

import me.Zenridor.DentistManager.model.Hospital;
import me.Zenridor.DentistManager.model.User;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.ui.BaseActivity;

import unnamed.WeChatShareImageSubscriber;

/**
 * Shares links to WeChat. WeChat answers through WXEntryActivity.
 */
public class WeChatUtils {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static IWXAPI getApi(Context context) {
        // A new API object is created on every call; nothing is cached here.
        return WXAPIFactory.createWXAPI(context, APP_ID);
    }

    /**
     * Asks the clinic's admin, in a WeChat chat, to accept the user into the clinic.
     */
    public static void requestToJoin(Activity activity, Hospital hospital, User user) {
        // With an endpoint that ends in a slash, hospital 7 and user 42 give endpoint +
        // "hospitals/7/join?userId=42".
        String url = WDNetworkClient.getEndpoint() + "hospitals/" + hospital.getHospitalID()
                + "/join?userId=" + user.getUserID();
        WeChatShareObject shareObject = new WeChatShareObject(
                activity.getString(R.string.wechat_clinic_request_join, user.getDisplayName(), hospital.getName()),
                activity.getString(R.string.wechat_clinic_request_join_description), url, null);
        // Join requests always go to a chat, never to Moments, and skip the thumb fetch because
        // imageUrl is null.
        shareObject.scene = SendMessageToWX.Req.WXSceneSession;
        send(activity, shareObject);
    }

    public static void shareToFriends(BaseActivity activity, WeChatShareObject shareObject) {
        shareObject.scene = SendMessageToWX.Req.WXSceneSession;
        shareWithThumb(activity, shareObject);
    }

    public static void shareToMoments(BaseActivity activity, WeChatShareObject shareObject) {
        shareObject.scene = SendMessageToWX.Req.WXSceneTimeline;
        shareWithThumb(activity, shareObject);
    }

    /**
     * Sends with whatever scene the object already holds, so a new object that was never given a
     * scene goes out with scene 0.
     */
    public static void shareToWeChat(BaseActivity activity, WeChatShareObject shareObject) {
        send(activity, shareObject);
    }

    /**
     * The thumb is loaded first when the page gave one; the share goes out either way.
     */
    private static void shareWithThumb(BaseActivity activity, WeChatShareObject shareObject) {
        // A null or empty imageUrl skips the fetch and sends at once, with no thumb unless bitmap
        // was already set.
        if (shareObject.imageUrl == null || shareObject.imageUrl.isEmpty()) {
            shareToWeChat(activity, shareObject);
            return;
        }
        ImagePipeline pipeline = Fresco.getImagePipeline();
        // Results reach WeChatShareImageSubscriber on the UI thread. The subscriber holds the
        // share object and the activity, and sending after the fetch is left to it.
        pipeline.fetchDecodedImage(ImageRequest.fromUri(Uri.parse(shareObject.imageUrl)), activity)
                .subscribe(new WeChatShareImageSubscriber(shareObject, activity),
                        UiThreadImmediateExecutorService.getInstance());
    }

    private static void send(Context context, WeChatShareObject shareObject) {
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = new WXWebpageObject(shareObject.url);
        message.title = shareObject.title;
        message.description = shareObject.description;
        if (shareObject.bitmap != null) {
            message.setThumbImage(shareObject.bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the transaction id, which WeChat returns in its
        // response; two sends within the same millisecond get the same id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // The scene picks the target: WXSceneSession for a chat and WXSceneTimeline for Moments.
        req.scene = shareObject.scene;
        getApi(context).sendReq(req);
    }
}

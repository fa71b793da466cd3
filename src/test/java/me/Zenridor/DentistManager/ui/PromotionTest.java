/*
 * UI tests for the promotion features. WebViewActivity hosts the coupon creation page and carries
 * the session token only to pages on the endpoint's host; the tests also cover its progress bar,
 * file chooser and share bridge. Others follow the intro through to the review invitation and
 * check that the invitation's QR code tracks the selected coupon pack and is shared to WeChat.
 * Packs are seeded straight into server.couponPacks with addPack, request() plays the page's own
 * form over HttpURLConnection, and decode() reads the QR bitmap back into text with ZXing.
 */
package me.Zenridor.DentistManager.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zenridor.DentistManager.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Scanner;
import java.util.concurrent.FutureTask;

import me.Zenridor.DentistManager.ui.activity.CouponPacksActivity;
import me.Zenridor.DentistManager.ui.activity.InviteToReviewActivity;
import me.Zenridor.DentistManager.ui.activity.PromotionIntroActivity;
import me.Zenridor.DentistManager.ui.activity.WebViewActivity;
import me.Zenridor.DentistManager.ui.fragment.PromotionFragment;
import me.Zenridor.DentistManager.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class PromotionTest extends UiTestCase {

    /**
     * Builds a server-side pack owned by the given user under a fresh server.nextId() key. Its
     * type member lets the app's Gson turn it into a CouponPack, and it starts with an empty
     * coupons array.
     */
    private JsonObject addPack(JsonObject user, String title) {
        JsonObject pack = new JsonObject();
        pack.addProperty("type", "COUPON_PACK");
        pack.addProperty("id", server.nextId());
        pack.addProperty("title", title);
        pack.addProperty("doctorId", user.get("id").getAsLong());
        pack.add("coupons", new JsonArray());
        server.couponPacks.put(pack.get("id").getAsLong(), pack);
        return pack;
    }

    /**
     * Sends what the WebView or its form would: the Token header when one is given and the form as
     * a UTF-8 body. HttpURLConnection throws on an error status, so a refused request fails the
     * test.
     */
    private String request(String method, String url, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) {
            connection.setRequestProperty("Token", token);
        }
        if (form != null) {
            // setDoOutput must come before writing a body, and the stream is closed before the
            // answer is read.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \\A delimiter matches only at the start of input, so next() returns the whole body
        // as one string.
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private WebViewActivity startWebView(String url) {
        // WebViewActivity takes its address and title from these extras.
        Intent intent = new Intent().putExtra("url", url).putExtra("title", "页面");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void couponRowOpensTheCreationPageWhichCreatesAPack() throws Exception {
        JsonObject user = signIn(true);
        Activity activity = host(new PromotionFragment());
        click(activity.findViewById(R.id.layout_promotion_coupon));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        // The header on the first load must be the token issued at signIn, the only entry in
        // server.tokens.
        String token = web.getLastAdditionalHttpHeaders().get("Token");
        assertEquals(server.tokens.keySet().iterator().next(), token);
        // The user agent carries the app's marker, and the page can reach a JavaScript bridge
        // named wdapp.
        assertTrue(page.webView.getSettings().getUserAgentString().contains("DentistManager/"));
        assertNotNull(web.getJavascriptInterface("wdapp"));

        // The served form embeds the token in a hidden field. Posting it back without the header
        // still creates the pack, whose percent-encoded UTF-8 title comes back as the one
        // asserted.
        String html = request("GET", web.getLastLoadedUrl(), token, null);
        assertTrue(html.contains("name=\"token\" value=\"" + token + "\""));
        request("POST", web.getLastLoadedUrl(), null, "token=" + token + "&title=%E5%88%9D%E8%AF%8A");
        JsonObject pack = server.couponPacks.values().iterator().next();
        assertEquals("初诊", pack.get("title").getAsString());
        assertEquals(user.get("id"), pack.get("doctorId"));
    }

    @Test
    public void onlyPagesOfTheEndpointsHostGetTheToken() {
        signIn(true);
        WebViewActivity page = startWebView("https://pages.example/offer");
        WebView webView = page.webView;
        // A page on another host loads without the header. onPageStarted then switches getToken by
        // host: a page on the endpoint's host gets the token, and moving elsewhere drops it to
        // null.
        assertNull(shadowOf(webView).getLastAdditionalHttpHeaders().get("Token"));
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "http://127.0.0.1/page", null);
        assertEquals(server.tokens.keySet().iterator().next(), page.getToken());
        shadowOf(webView).getWebViewClient().onPageStarted(webView, "https://pages.example/next", null);
        assertNull(page.getToken());
    }

    @Test
    public void pageShowsProgressAndOpensTheFileChooser() {
        signIn(true);
        WebViewActivity page = startWebView("http://127.0.0.1/page");
        WebView webView = page.webView;
        ProgressBar bar = page.findViewById(R.id.progress_bar);
        // At 100 percent the bar is still visible, and it hides only after a delay. Idling two
        // seconds of looper time lets that delayed hide run.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(View.GONE, bar.getVisibility());

        // A one-slot array lets the lambda hand the chooser's result out to the test.
        final Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null);
        // The chooser is started for a result, and the returned data URI reaches the page's
        // callback as a one-element array.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        Uri photo = Uri.parse("content://media/1");
        shadowOf(page).receiveResult(new Intent(Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
    }

    @Test
    public void pageShareGoesToWeChatAndAnswersThePage() throws Exception {
        signIn(true);
        WebViewActivity page = startWebView("http://127.0.0.1/page");
        // The page's bridge calls share() on a thread of its own.
        FutureTask<Void> bridge = new FutureTask<>(page::share, null);
        new Thread(bridge).start();
        // get() waits until share() returns on its own thread, and idle() then runs whatever
        // main-thread work it queued. With no share target set, it only shows the not-ready toast
        // and opens no sheet.
        bridge.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.common_not_ready), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // _changeShareTarget takes a JSON object with title, desc and link. Once it is set,
        // share() opens the sheet, and item 1 sends the link to the WeChat timeline scene.
        page._changeShareTarget("{\"title\":\"优惠\",\"desc\":\"快来\",\"link\":\"http://127.0.0.1/c\"}");
        page.share();
        clickSheetItem(1);
        SendMessageToWX.Req req = WXAPIFactory.getLastShareRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("http://127.0.0.1/c", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        // Coming back through WXEntryActivity makes the page run its onShared JavaScript callback
        // with null.
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(page).getNextStartedActivity()).create();
        assertEquals("javascript:onShared(null)", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void reviewRowLeadsThroughTheIntroToTheInvitation() {
        signIn(true);
        Activity activity = host(new PromotionFragment());
        click(activity.findViewById(R.id.layout_promotion_review));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Keeping the controller from setup() allows the activity to be recreated below.
        ActivityController<PromotionIntroActivity> controller = Robolectric.buildActivity(PromotionIntroActivity.class, next).setup();
        String title = ((TextView) controller.get().findViewById(R.id.text_view_title)).getText().toString();
        // Recreated by the system, as on rotation, the page shows the same text.
        PromotionIntroActivity intro = controller.recreate().get();
        assertEquals(title, ((TextView) intro.findViewById(R.id.text_view_title)).getText().toString());
        // The intro's pager holds three pages. Its try button starts the invitation and closes the
        // intro.
        assertEquals(3, ((android.support.v4.view.ViewPager) intro.findViewById(R.id.view_pager)).getAdapter().getCount());
        click(intro.findViewById(R.id.button_try));
        assertEquals(InviteToReviewActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    private static String decode(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // getPixels fills the array row by row with width times height ARGB ints, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The code is drawn exactly, so it is read as a pure barcode (the general detector misses some).
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void qrCodeFollowsTheSelectedPackAndIsShared() throws Exception {
        JsonObject user = signIn(true);
        addPack(user, "洁牙券");
        JsonObject second = addPack(user, "补牙券");
        addPack(server.newUser(), "别人的券");
        InviteToReviewActivity invite = Robolectric.setupActivity(InviteToReviewActivity.class);
        // couponPacks stays null until the load answers, and is an empty list when there are none,
        // so a non-null value marks the finished request.
        waitFor(() -> invite.couponPacks != null);
        // One more idle lets the QR image be drawn from the loaded list.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the two packs whose doctorId is the signed-in user are listed; the third belongs to
        // another server user. The code starts on the first listed pack.
        assertEquals(2, invite.couponPacks.size());
        assertTrue(decode(invite.imageViewQRCode).endsWith("couponPackId=" + invite.couponPacks.get(0).getCouponPackID()));

        shadowOf(invite).clickMenuItem(R.id.menu_item_coupon_packs);
        Intent pick = shadowOf(invite).getNextStartedActivityForResult().intent;
        CouponPacksActivity packs = Robolectric.buildActivity(CouponPacksActivity.class, pick).setup().get();
        RecyclerView list = packs.findViewById(R.id.recycler_view);
        // The RecyclerView creates no child views without a layout pass, so it is measured and
        // laid out at 480 by 800. Child 1 is then the second pack.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("补牙券", ((TextView) list.getChildAt(1).findViewById(R.id.text_view_coupon_pack_name)).getText().toString());
        click(list.getChildAt(1));
        // The pack screen's result code and intent go back to the invitation, which redraws the
        // code for the picked pack.
        shadowOf(invite).receiveResult(pick, shadowOf(packs).getResultCode(), shadowOf(packs).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        String url = decode(invite.imageViewQRCode);
        assertTrue(url.endsWith("couponPackId=" + second.get("id").getAsLong()));

        // Sharing sends exactly the URL in the QR code, titled with the doctor's name from the
        // session.
        click(invite.findViewById(R.id.button));
        SendMessageToWX.Req req = WXAPIFactory.getLastShareRequest();
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("王医生 医生邀请你评价", req.message.title);
    }

    @Test
    public void withoutPacksTheInvitationAsksForACoupon() throws Exception {
        signIn(true);
        InviteToReviewActivity invite = Robolectric.setupActivity(InviteToReviewActivity.class);
        // An empty list switches the screen to the coupon-required layout, whose button opens the
        // coupon creation page.
        waitFor(() -> invite.couponPacks != null);
        assertTrue(invite.couponPacks.isEmpty());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.layout_coupon_required).getVisibility());
        assertEquals(View.GONE, invite.findViewById(R.id.layout_invite).getVisibility());
        click(invite.findViewById(R.id.button));
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertTrue(next.getStringExtra("url").endsWith("coupons/create"));
    }
}

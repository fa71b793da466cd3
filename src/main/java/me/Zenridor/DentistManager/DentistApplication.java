package me.Zenridor.DentistManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.PushService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import me.Zenridor.DentistManager.location.WDLocationListener;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.push.PushHandler;
import me.Zenridor.DentistManager.push.PushHelper;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

/**
 * Starts what every screen relies on: images, the network client, the saved session, WeChat,
 * the location updates the clinic screens wait for, and push. Push registers once a session
 * exists; the badge clears whenever the app comes to the front.
 */
public class DentistApplication extends Application implements NSNotificationObserver,
        Application.ActivityLifecycleCallbacks {
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        WDNetworkClient.getInstance().init(this);
        UserSession.getInstance().init(this);
        WeChatUtils.getApi(this).registerApp(WeChatUtils.APP_ID);
        TencentLocationManager.getInstance(this).requestLocationUpdates(
                TencentLocationRequest.create(), WDLocationListener.getInstance());

        AVOSCloud.initialize(this, "YOUR_LEANCLOUD_APP_ID", "YOUR_LEANCLOUD_APP_KEY");
        PushService.setDefaultPushCallback(this, PushHandler.class);
        NSNotificationCenter.getInstance().addObserver("notification_name_login", this);
        if (UserSession.getInstance().isLogined()) {
            PushHelper.registerPushService();
        }
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        PushHelper.registerPushService();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            PushHelper.clearBadge();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

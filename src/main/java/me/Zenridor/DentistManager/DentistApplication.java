package me.Zenridor.DentistManager;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import me.Zenridor.DentistManager.location.WDLocationListener;
import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

/**
 * Starts what every screen relies on: images, the network client, the saved session, WeChat and
 * the location updates the clinic screens wait for.
 */
public class DentistApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        WDNetworkClient.getInstance().init(this);
        UserSession.getInstance().init(this);
        WeChatUtils.getApi(this).registerApp(WeChatUtils.APP_ID);
        TencentLocationManager.getInstance(this).requestLocationUpdates(
                TencentLocationRequest.create(), WDLocationListener.getInstance());
    }
}

package me.Zenridor.DentistManager;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;
import me.Zenridor.DentistManager.wxapi.WeChatUtils;

/**
 * Starts what every screen relies on: images, the network client, the saved session and WeChat.
 */
public class DentistApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        WDNetworkClient.getInstance().init(this);
        UserSession.getInstance().init(this);
        WeChatUtils.getApi(this).registerApp(WeChatUtils.APP_ID);
    }
}

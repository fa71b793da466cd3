package me.Zenridor.DentistManager;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;

import me.Zenridor.DentistManager.network.WDNetworkClient;
import me.Zenridor.DentistManager.session.UserSession;

/**
 * Starts what every screen relies on: images, the network client and the saved session.
 */
public class DentistApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        WDNetworkClient.getInstance().init(this);
        UserSession.getInstance().init(this);
    }
}

/*
 * Signed-in home screen. onCreate builds a WDViewPagerAdapter with four tab titles and four
 * fragments, gives it to the WDViewPager and links the tab layout to that pager. As an
 * NSNotificationObserver it registers for the logout name only. onNotify does not check the name,
 * so it relies on that single registration. Any delivered notification restarts the app at the
 * splash screen in a fresh task.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.notification.NSNotification;
import me.Zenridor.DentistManager.notification.NSNotificationCenter;
import me.Zenridor.DentistManager.notification.NSNotificationObserver;
import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.adapter.WDViewPagerAdapter;
import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;
import me.Zenridor.DentistManager.ui.fragment.PromotionFragment;
import me.Zenridor.DentistManager.ui.fragment.ReceivingFragment;
import me.Zenridor.DentistManager.ui.fragment.ReferringFragment;
import me.Zenridor.DentistManager.ui.view.WDViewPager;

/**
 * The signed-in home: the referring, receiving, promotion and profile tabs. A logout, from
 * anywhere, brings the splash screen back.
 */
public class MainActivity extends BaseActivity implements NSNotificationObserver {

    WDViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));

        // The titles are listed in the same order as the fragments are added below: referring,
        // receiving, promotion, then the profile tab.
        adapter = new WDViewPagerAdapter(this, getSupportFragmentManager())
                .setTitles(new String[]{
                        getString(R.string.main_tab_title_referring),
                        getString(R.string.main_tab_title_receiving),
                        getString(R.string.main_tab_title_promotion),
                        getString(R.string.main_tab_title_mine)})
                .addFragment(new ReferringFragment())
                .addFragment(new ReceivingFragment())
                .addFragment(new PromotionFragment())
                .addFragment(new ProfileFragment());

        WDViewPager viewPager = findViewById(R.id.view_pager);
        // With four pages, a limit of 3 puts every other page within reach of any tab, so tabs are
        // kept rather than rebuilt on switching.
        viewPager.setOffscreenPageLimit(3);
        // The adapter is set before the tab layout is linked on the next line, because the tabs
        // are read from the pager's adapter.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public void onAddNotificationObserver() {
        // The name literal must match the one removed in onRemoveNotificationObserver, or the
        // observer would stay registered.
        NSNotificationCenter.getInstance().addObserver("notification_name_logout", this);
    }

    @Override
    public void onRemoveNotificationObserver() {
        NSNotificationCenter.getInstance().removeObserver("notification_name_logout", this);
    }

    @Override
    public void onNotify(NSNotification notification) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // Clearing the task leaves no screen of the signed-in session reachable with Back after
        // logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

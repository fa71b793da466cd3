/*
 * Shows a swipeable three-page promotion introduction with a toolbar up button and a circle
 * indicator, and moves on to InviteToReviewActivity when the try button is pressed. onCreate must
 * inflate the layout before ButterKnife.bind fills the view fields. It must also fill the adapter
 * and set it on the pager before handing the pager to the indicator.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zenridor.DentistManager.R;
import com.viewpagerindicator.CirclePageIndicator;

import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.adapter.WDViewPagerAdapter;
import me.Zenridor.DentistManager.ui.fragment.IntroPageFragment;

public class PromotionIntroActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.circle_page_indicator)
    CirclePageIndicator circlePageIndicator;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the pages in the order onCreate adds them: recommend, review, coupon.
     */
    WDViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_intro);
        // Binding looks views up in the inflated layout, so this must follow setContentView.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        adapter = new WDViewPagerAdapter(this, getSupportFragmentManager());
        adapter.addFragment(new IntroPageFragment()
                .setIntroImage(R.drawable.ic_promotion_label_recommand)
                .setIntroTitle(R.string.promotion_intro_recommend_title)
                .setIntroDescription(R.string.promotion_intro_recommend_desc)
        );
        adapter.addFragment(new IntroPageFragment()
                .setIntroImage(R.drawable.ic_promotion_label_review)
                .setIntroTitle(R.string.promotion_intro_review_title)
                .setIntroDescription(R.string.promotion_intro_review_desc)
        );
        adapter.addFragment(new IntroPageFragment()
                .setIntroImage(R.drawable.ic_promotion_label_coupon)
                .setIntroTitle(R.string.promotion_intro_coupon_title)
                .setIntroDescription(R.string.promotion_intro_coupon_desc)
        );
        viewPager.setAdapter(adapter);
        // The indicator reads its page count from the pager's adapter, so it is linked only after
        // setAdapter.
        circlePageIndicator.setViewPager(viewPager);
    }

    @OnClick(R.id.button_try)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_try:
                startActivity(new Intent(this, InviteToReviewActivity.class));
                // Finishing removes the intro from the back stack, so Back from the invite screen
                // does not return here.
                finish();
                break;
        }
    }
}

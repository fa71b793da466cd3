/*
 * Pages through image URIs from the "images" extra, starting at the "index" extra, and shows the
 * position as "n/total" in the toolbar. The adapter's single-tap listener is built with this
 * activity, and the static toggleActionBar exposes the private show or hide of the action bar to
 * it.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import java.util.ArrayList;

import me.Zenridor.DentistManager.ui.BaseActivity;
import me.Zenridor.DentistManager.ui.adapter.PhotoViewAdapter;

import unnamed.PhotoViewerTapListener;

public class PhotoViewerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    ArrayList<Uri> imageUris;
    int currentIndex;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    PhotoViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before the layout so the pager can be filled right after binding; a
        // missing index starts at 0.
        imageUris = getIntent().getParcelableArrayListExtra("images");
        currentIndex = getIntent().getIntExtra("index", 0);

        setContentView(R.layout.activity_photo_viewer);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new PhotoViewAdapter(this, imageUris);
        adapter.setOnSingleTapListener(new PhotoViewerTapListener(this));
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // For start index 0 no page change occurs, so the title is also set directly.
        viewPager.setCurrentItem(currentIndex);
        updateTitle();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public static void toggleActionBar(PhotoViewerActivity self) {
        self.toggleActionBarVisibility();
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item rather than the position argument; both identify the
        // selected page.
        currentIndex = viewPager.getCurrentItem();
        updateTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateTitle() {
        if (getSupportActionBar() != null) {
            // Shown 1-based: currentIndex 2 of 5 images gives "3/5".
            getSupportActionBar().setTitle(String.format("%d/%d", currentIndex + 1, imageUris.size()));
        }
    }

    /**
     * Flips between shown and hidden, and does nothing when there is no support action bar.
     */
    private void toggleActionBarVisibility() {
        if (getSupportActionBar() != null) {
            if (getSupportActionBar().isShowing()) {
                getSupportActionBar().hide();
            } else {
                getSupportActionBar().show();
            }
        }
    }

}

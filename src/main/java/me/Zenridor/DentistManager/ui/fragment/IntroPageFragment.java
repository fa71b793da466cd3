/*
 * Shows one intro page: an image, a title and a description, each given as a resource id through
 * chained setters. onViewCreated binds the views, restores the three ids from saved state when the
 * system recreates the fragment, and then applies them. onSaveInstanceState writes them back in a
 * fixed order.
 */
package me.Zenridor.DentistManager.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;

import me.Zenridor.DentistManager.ui.BaseFragment;

public class IntroPageFragment extends BaseFragment {

    /**
     * All three setters must run before the view is first created; the ids are kept in the saved
     * state, so a fragment the system recreates shows the same page.
     */
    int imageResId;
    int titleResId;
    int descriptionResId;

    @Bind(R.id.image_view_label) ImageView imageViewLabel;
    @Bind(R.id.text_view_title) TextView textViewTitle;
    @Bind(R.id.text_view_desc) TextView textViewDesc;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_promotion_intro_page, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Saved ids replace whatever the setters left, because after recreation the fields start
        // at their default of zero.
        if (savedInstanceState != null) {
            int[] resIds = savedInstanceState.getIntArray("intro_page_res_ids");
            // The order is image, title, description, matching the array written in
            // onSaveInstanceState; changing one side alone mixes up the page's content.
            imageResId = resIds[0];
            titleResId = resIds[1];
            descriptionResId = resIds[2];
        }
        imageViewLabel.setImageResource(imageResId);
        textViewTitle.setText(titleResId);
        textViewDesc.setText(descriptionResId);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray("intro_page_res_ids", new int[]{imageResId, titleResId, descriptionResId});
    }

    /**
     * Returns this so a page can be set up in one chain, e.g. new
     * IntroPageFragment().setIntroImage(img).setIntroTitle(title).setIntroDescription(desc).
     */
    public IntroPageFragment setIntroImage(int resId) {
        this.imageResId = resId;
        return this;
    }

    public IntroPageFragment setIntroTitle(int resId) {
        this.titleResId = resId;
        return this;
    }

    public IntroPageFragment setIntroDescription(int resId) {
        this.descriptionResId = resId;
        return this;
    }
}

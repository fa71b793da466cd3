/*
 * Turns a list of image URIs into ViewPager pages, each holding a zoomable Fresco drawee view. For
 * every page, instantiateItem inflates the layout, builds a Fresco controller for that position's
 * URI, and attaches three listeners: one for image loading, one for photo taps and one for view
 * taps. Each listener is given this adapter. The single-tap callback is stored here, and other
 * classes read it through the static getter, so it can be changed after pages exist. destroyItem
 * and isViewFromObject both treat the object returned by instantiateItem as the page's identity.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.zoomable.ZoomableDraweeView;

import java.util.ArrayList;

import unnamed.PhotoViewImageListener;
import unnamed.PhotoTapListener;
import unnamed.PhotoViewTapListener;

/**
 * Pages of zoomable photos, loaded with Fresco's ZoomableDraweeView.
 */
public class PhotoViewAdapter extends PagerAdapter {

  private Context context;
  private ArrayList<Uri> uris;
  private OnSingleTapListener onSingleTapListener;

  public PhotoViewAdapter(Context context, ArrayList<Uri> uris) {
    this.context = context;
    this.uris = uris;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_view, container, false);
    ZoomableDraweeView mDraweeView = ButterKnife.findById(itemView, R.id.image_view);

    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
    // The position indexes uris directly, so it must be below uris.size(); getCount reports 0 for
    // a null list, so the pager never asks for a page then.
    controllerBuilder.setUri(uris.get(position));
    // Handing Fresco the view's current controller lets the builder reuse it rather than allocate
    // a fresh one.
    controllerBuilder.setOldController(mDraweeView.getController());
    controllerBuilder.setControllerListener(new PhotoViewImageListener(this, mDraweeView));

    mDraweeView.setController(controllerBuilder.build());
    mDraweeView.setOnPhotoTapListener(new PhotoTapListener(this));
    // The page position is captured here so the view-tap listener can report which page was
    // tapped.
    mDraweeView.setOnViewTapListener(new PhotoViewTapListener(this, position));
    container.addView(mDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return itemView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes whatever object instantiateItem returned for this page; it must be a View or the
    // cast fails.
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    // A null list means zero pages rather than an exception.
    return uris == null ? 0 : uris.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public interface OnSingleTapListener {
    void onItemTapped(int position);
  }

  public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
    this.onSingleTapListener = onSingleTapListener;
  }

  /**
   * Static access for the listener classes; returns null until setOnSingleTapListener has been
   * called.
   */
  public static OnSingleTapListener getOnSingleTapListener(PhotoViewAdapter adapter) {
    return adapter.onSingleTapListener;
  }
}

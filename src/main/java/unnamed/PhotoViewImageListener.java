/*
 * Resizes a zoomable view to the dimensions of the image once the image controller reports its
 * final image.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.zoomable.ZoomableDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import me.Zenridor.DentistManager.ui.adapter.PhotoViewAdapter;

public class PhotoViewImageListener extends BaseControllerListener {
  final PhotoViewAdapter adapter;
  final ZoomableDraweeView view;

  public PhotoViewImageListener(PhotoViewAdapter photoViewAdapter, ZoomableDraweeView draweeView) {
    super();
    adapter = photoViewAdapter;
    view = draweeView;
  }

  @Override
  public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
    // The listener is raw-typed, so the image info arrives as Object and is cast before use.
    updateViewSize(id,(ImageInfo)imageInfo,animatable);
  }

  /**
   * Calls the base handler first, then passes the image's width and height to the view. A null
   * image info leaves the view's size as it was.
   */
  public void updateViewSize(String id, ImageInfo imageInfo, Animatable animatable) {
    super.onFinalImageSet(id,imageInfo,animatable);
    if (imageInfo != null) {
      view.update(imageInfo.getWidth(), imageInfo.getHeight());
    }
  }

}

/*
 * Connects the crop library's callbacks to the profile screen. The library gets its crop settings
 * from the fragment and launches its intents through it. When a cropped image arrives, it is shown
 * locally and then uploaded. The compression, cancellation and failure callbacks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import me.Zenridor.DentistManager.ui.fragment.ProfileFragment;
import me.Zenridor.DentistManager.utils.FrescoUtils;

import org.hybridsquad.android.library.CropHandler;
import org.hybridsquad.android.library.CropParams;

public class AvatarCropHandler implements CropHandler {
    final ProfileFragment fragment;

    public AvatarCropHandler(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public CropParams getCropParams() {
        return ProfileFragment.getCropParams(fragment);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // The cached image for this URI is evicted first, so the image view loads the new file
        // rather than a cached bitmap held under the same URI.
        FrescoUtils.removeCache(uri);
        // The URI is stored on the fragment and shown before uploadAvatar is called.
        fragment.avatarUri = uri;
        fragment.imageViewAvatar.setImageURI(uri);
        ProfileFragment.uploadAvatar(fragment);
    }

    @Override
    public void onCompressed(Uri uri) {

    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        // Results come back through the fragment's onActivityResult, and requestCode tells them
        // apart.
        fragment.startActivityForResult(intent, requestCode);
    }
}

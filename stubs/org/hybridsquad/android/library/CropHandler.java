// Stand-in for the hybridsquad photo-crop library (org.hybridsquad.android.library, not served by
// any registry): the callbacks CropHelper.handleResult reports to, as the app's handlers use them.
package org.hybridsquad.android.library;

import android.content.Intent;
import android.net.Uri;

public interface CropHandler {

    /** The picked or captured image was cropped into {@code uri} (CropParams.enable). */
    void onPhotoCropped(Uri uri);

    /** The picked or captured image was compressed into {@code uri} (CropParams.compress). */
    void onCompressed(Uri uri);

    /** The picker or camera returned RESULT_CANCELED. */
    void onCancel();

    /** The result could not be turned into an image. */
    void onFailed(String message);

    /** Starts a further intent for the crop flow (this stand-in crops in-process and never calls it). */
    void handleIntent(Intent intent, int requestCode);

    /** The params the picker/camera intents were built from. */
    CropParams getCropParams();
}

// Stand-in for uCrop (not served here): the outcome of cutting the crop frame out of the picture.
package com.yalantis.ucrop.callback;

public interface BitmapCropCallback {
    /** The cut-out was written to path; offsets and size are in the rotated picture's pixels. */
    void onBitmapCropped(String path, int offsetX, int offsetY, int imageWidth, int imageHeight);

    void onCropFailure(Throwable t);
}

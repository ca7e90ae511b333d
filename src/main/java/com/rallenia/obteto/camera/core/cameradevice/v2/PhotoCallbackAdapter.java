/*
 * Image callback that turns each received JPEG byte array into a picture result for the camera,
 * reached through the owning session callback.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.c.SimpleImageReceiver;

class PhotoCallbackAdapter implements SimpleImageReceiver.ImageCallback {
    public final PreviewSessionCallback owner;

    public PhotoCallbackAdapter(PreviewSessionCallback outer) {
        this.owner = outer;
    }

    @Override
    public void onImageAvailable(final byte[] data) {
        BaseCamera.PictureInfo pictureInfo = new BaseCamera.PictureInfo();
        // The array is stored by reference in a fresh PictureInfo, one per image, before notifying
        // the camera.
        pictureInfo.data = data;
        owner.outer.camera.notifyJpegPictureTaken(pictureInfo);
    }
}

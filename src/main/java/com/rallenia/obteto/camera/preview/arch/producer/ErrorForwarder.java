/*
 * Adapts ErrorListener for a CameraProducer. When the owner has a notifier, the error goes to it
 * as IMAGE_READER_FORMAT_NOT_SUPPORT with the exception text. fallbackToYuvMode is then called on
 * the owner whether or not a notifier exists.
 */
package com.rallenia.obteto.camera.preview.arch.producer;

import com.rallenia.obteto.camera.preview.arch.listeners.ErrorListener;
import com.rallenia.obteto.camera.preview.arch.listeners.ErrorNotifier;

class ErrorForwarder implements ErrorListener {

    public final CameraProducer owner;

    public ErrorForwarder(CameraProducer owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Exception e) {
        if (CameraProducer.getErrorNotifier(owner) != null) {
            CameraProducer.getErrorNotifier(owner).notifyError(ErrorNotifier.IMAGE_READER_FORMAT_NOT_SUPPORT, e.toString());
        }
        CameraProducer.fallbackToYuvMode(owner);
    }
}

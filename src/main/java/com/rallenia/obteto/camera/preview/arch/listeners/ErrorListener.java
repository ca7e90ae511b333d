/*
 * Primary-thread callback for exceptions raised while reading camera frames.
 */
package com.rallenia.obteto.camera.preview.arch.listeners;

import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;

public interface ErrorListener {

    @PrimaryThread
    void onError(Exception e);

}

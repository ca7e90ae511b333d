/*
 * Forwards a permission request result as a request code plus non-null arrays of permission names
 * and grant results.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

public interface NodesPermissionObserver extends NodesObserver {
    void onRequestPermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);
}

/*
 * Extends NodesReceiver with focus and metering requests that each carry a preview size, a preview
 * rectangle and an x/y position, plus AE locking and binding a FocusExposureInterface to a camera
 * id.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.a3;

import android.graphics.Rect;

import com.rallenia.obteto.camera.core.nodes.NodesReceiver;

public interface NodeFocusExposureReceiver extends NodesReceiver {
  void autoFocus(int swidth, int sheight, Rect previewRect, int xPos,
      int yPos, boolean isManual, boolean takePictureAfterFocus);
  void autoMetering(int swidth, int sheight, Rect previewRect, int xPos,
      int yPos, boolean isManual);
  void lockAE(boolean afterAf);
  void setFocusExposureInterface(int cameraId,FocusExposureInterface focusExposureInterface);
}

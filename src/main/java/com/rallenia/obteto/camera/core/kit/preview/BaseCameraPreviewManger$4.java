/*
 * Runnable that calls isReady on the held manager's screen texture receiver.
 */
package com.rallenia.obteto.camera.core.kit.preview;

class BaseCameraPreviewManger$4
  implements Runnable
{
  public BaseCameraPreviewManger manager;

  @Override
  public void run()
  {
    manager.mScreenTextureOutputReceiver.isReady();
  }
}

/*
 * Drives still JPEG capture: configure() builds a ConvergedImageCapture from the session and
 * request builders, and takeJpegPicture() sets the JPEG orientation and then runs that capture on
 * the executor. It sits between the capture and an outer CaptureStateListener, forwarding each
 * state event and playing the shutter sound on completion. configure() must run before
 * takeJpegPicture(), which otherwise dereferences null fields. The shutter sound loads on a
 * background thread, and precaptureActive blocks playback until loading ends and again after
 * release.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;
import com.rallenia.obteto.camera.core.cameradevice.v2.b.ValueHolder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureSessionHolder;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.thread.ThreadUtils;
import android.media.MediaActionSound;

import java.util.concurrent.Executor;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ConvergedController implements ConvergedImageCapture.CaptureStateListener{

  /**
   * Volatile because the loader thread sets it while capture callbacks read it.
   */
  public volatile boolean precaptureActive;
  public ConvergedImageCapture converged;
  public Supplier flashModeSupplier;
  public boolean takeJpegRequested;
  public Executor executor;
  public CaptureRequestBuilder captureRequest;
  public MediaActionSound shutterPlayer;

  public ConvergedImageCapture.CaptureStateListener listener;

  public ConvergedController(Executor executor, Supplier<String> flashModeSupplier) {
    this.flashModeSupplier = flashModeSupplier;
    this.executor = executor;
    this.shutterPlayer = new MediaActionSound();
    //Load shutter sound.
    ThreadUtils.execute2(new LoadDefaultShutterTask(this, "load_default_shutter"));
  }

  public void configure(CaptureSessionHolder session,
      CaptureRequestBuilder captureRequest,
      CaptureRequestBuilder repeatingRequest,
      CaptureResultListener resultListener,
      ConvergedImageCapture.CaptureStateListener listener) {
    this.captureRequest = captureRequest;
    this.listener = listener;
    // By the constructor's parameter order, the flash supplier becomes aeRequired, false becomes
    // afRequired and true becomes resumeRepeating: with flash "auto" the capture runs AE
    // precapture, skips the AF lock, and afterwards resets triggers and resumes the preview.
    Supplier<Boolean> supplierFalse = new ValueHolder<Boolean>(false);
    Supplier<Boolean> supplierAeRequired = new FlashOnSupplier(this);
    Supplier<Boolean> supplierTrue = new ValueHolder<Boolean>(true);

    converged = new ConvergedImageCapture(session,
        repeatingRequest,
        this.captureRequest,
        resultListener,
        this,
        supplierAeRequired,
        supplierFalse,
        supplierTrue);
  }

  public void reset() {
    resetShutter();
  }

  public void takeJpegPicture(int jpegRotation, boolean takeJpegRequested) {
    // Modify the capture request to add the jpeg rotation to the request.
    if (Logger.isEnabled()) {
      Logger.logIfEnabled((" ConvergedController"), "takeJpegPicture before execute: ");
    }
    this.takeJpegRequested = takeJpegRequested;
    // This is the same builder object handed to ConvergedImageCapture in configure(), so the
    // rotation reaches the request that run() builds from.
    captureRequest.addSetting(CaptureRequest.JPEG_ORIENTATION, jpegRotation);
    executor.execute(converged);
  }

  @Override
  public void onCaptureCompleted() {
    // play shutter when capture complete.
    listener.onCaptureCompleted();
    // Plays only for JPEG requests; playShutter also requires the sound to have loaded.
    if (takeJpegRequested) {
      playShutter();
    }
  }

  @Override
  public void onCaptureStarted() {
    listener.onCaptureStarted();
  }

  @Override
  public void onCaptureResult(boolean success) {
    listener.onCaptureResult(success);
  }

  public final void playShutter() {
    if (precaptureActive) {
      shutterPlayer.play(0);
    }
  }

  /**
   * Clearing the flag after release keeps playShutter from using the released player.
   */
  public final void resetShutter() {
      shutterPlayer.release();
    precaptureActive = false;
  }

  public static boolean setPrecaptureActive(ConvergedController controller, boolean precaptureActive) {
    return (controller.precaptureActive = precaptureActive);
  }

  public static MediaActionSound getShutterPlayer(ConvergedController convergedController) {
    return convergedController.shutterPlayer;
  }

  public static Supplier getFlashModeSupplier(ConvergedController controller) {
    return controller.flashModeSupplier;
  }
}

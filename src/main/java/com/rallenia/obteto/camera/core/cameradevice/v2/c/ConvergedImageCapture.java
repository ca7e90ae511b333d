/*
 * Performs one converged still capture as a blocking task: it optionally locks AF, optionally runs
 * AE precapture, then issues the still request and waits for its result. Each lock step installs a
 * locked-focus repeating request plus a one-shot trigger request, both reporting to a waiter that
 * the thread blocks on. The result goes to resultListener, and success or failure goes to the
 * CaptureStateListener held in imageBuffer. Afterwards it either cancels the triggers and restores
 * the original repeating request or stops repeating, as the resumeRepeating supplier decides.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.a.AfWaiter;
import com.rallenia.obteto.camera.core.cameradevice.v2.a.PrecaptureWaiter;
import com.rallenia.obteto.camera.core.cameradevice.v2.b.ResultFuture;
import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureSessionHolder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.PreviewCaptureTask;
import com.rallenia.obteto.camera.core.util.Logger;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ConvergedImageCapture implements PreviewCaptureTask {
  public interface CaptureStateListener {

    void onCaptureCompleted();

    void onCaptureStarted();

    void onCaptureResult(boolean success);
  }

  /**
   * Receives start, completion and success events; ConvergedCaptureCallback reaches it through
   * getImageBuffer.
   */
  public CaptureStateListener imageBuffer;
  public CaptureRequestBuilder captureRequest;
  public CaptureRequestBuilder repeatingRequest;
  /**
   * Base for the AF and AE trigger requests: the repeating settings with auto control mode,
   * continuous-picture AF and both triggers idle.
   */
  public CaptureRequestBuilder focusLockedRequest;
  public CaptureResultListener resultListener;
  public CaptureSessionHolder session;
  public Supplier<Boolean> afRequired;
  public Supplier<Boolean> aeRequired;
  public Supplier<Boolean> resumeRepeating;

  public ConvergedImageCapture(CaptureSessionHolder session,
      CaptureRequestBuilder repeatingRequest,
      CaptureRequestBuilder captureRequest,
      CaptureResultListener resultListener,
      CaptureStateListener imageBuffer,
      Supplier<Boolean> aeSupplier,
      Supplier<Boolean> afSupplier,
      Supplier<Boolean> resumeRepeatingSupplier) {
    this.session = session;
    this.resultListener = resultListener;
    this.imageBuffer = imageBuffer;
    this.afRequired = afSupplier;
    this.aeRequired = aeSupplier;
    this.resumeRepeating = resumeRepeatingSupplier;
    this.captureRequest = captureRequest;
    this.repeatingRequest = repeatingRequest;
    this.focusLockedRequest = createLockedRequest(repeatingRequest);
  }

  public static CaptureRequestBuilder createLockedRequest(CaptureRequestBuilder
      repeatingRequest) {
    CaptureRequestBuilder builder = new CaptureRequestBuilder(repeatingRequest);
    builder.addSetting(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
    builder.addSetting(CaptureRequest.CONTROL_AF_MODE,
        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
    // Initially not trying to trigger AE/AF.
    builder.addSetting(CaptureRequest.CONTROL_AF_TRIGGER,
        CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
    builder.addSetting(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
    return builder;
  }

  public static CaptureStateListener getImageBuffer(ConvergedImageCapture
      convergedImageCapture) {
    return convergedImageCapture.imageBuffer;
  }

  /**
   * Sends one preview frame that cancels each trigger the suppliers say was used, then reinstates
   * the unmodified repeating request. With flash on and AF not required, only
   * CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL is added. Access and state errors are printed and
   * swallowed.
   */
  private void resetTriggers() {
    CaptureRequestBuilder updatedRepeatingRequest =
        new CaptureRequestBuilder(repeatingRequest);

    // If we triggered AF, then clear the trigger.
    if (afRequired.get()) {
      updatedRepeatingRequest.addSetting(CaptureRequest.CONTROL_AF_TRIGGER,
          CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
    }

    // If we triggered AE, then clear the trigger.
    if (aeRequired.get()) {
      updatedRepeatingRequest.addSetting(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
          CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
    }

    try {
      // The cancel frame goes first, so the restored repeating request starts from cleared
      // triggers.
      session.capture(CameraDevice.TEMPLATE_PREVIEW, updatedRepeatingRequest);
      session.setRepeating(CameraDevice.TEMPLATE_PREVIEW, repeatingRequest);
    } catch (CameraAccessException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Installs the idle-trigger locked request as the repeating request, then captures one frame
   * with the precapture START trigger; both carry the waiter's callback, so it sees the trigger
   * frame and the frames after it. An interrupt or camera error is printed and the capture goes
   * on.
   */
  public final void runAeLock() {
    // Run precapture
    PrecaptureWaiter waiter = new PrecaptureWaiter();
    CaptureRequestBuilder startAe = new CaptureRequestBuilder(focusLockedRequest);
    startAe.addSetting(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
    startAe.addResultCallback(CaptureCallbackFactory.create(waiter));

    CaptureRequestBuilder cancelAePrecature = new CaptureRequestBuilder(focusLockedRequest);
    cancelAePrecature.addResultCallback(CaptureCallbackFactory.create(waiter));

    try {
      // This request keeps the IDLE precapture trigger taken from focusLockedRequest.
      session.setRepeating(CameraDevice.TEMPLATE_PREVIEW, cancelAePrecature);
      session.capture(CameraDevice.TEMPLATE_PREVIEW, startAe);
      waiter.await();
    } catch (CameraAccessException | InterruptedException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  /**
   * Same pattern as runAeLock with the AF trigger: the locked repeating request first, then one AF
   * START frame, both feeding the AfWaiter until await() returns.
   */
  public final void runAfLock() {
    // Lock AF and wait for the lock/failure.
    AfWaiter waiter = new AfWaiter();
    CaptureRequestBuilder startAf = new CaptureRequestBuilder(focusLockedRequest);
    startAf.addSetting(CaptureRequest.CONTROL_AF_TRIGGER,
        CaptureRequest.CONTROL_AF_TRIGGER_START);
    startAf.addResultCallback(CaptureCallbackFactory.create(waiter));

    CaptureRequestBuilder cancelAfTrigger = new CaptureRequestBuilder(focusLockedRequest);
    cancelAfTrigger.addResultCallback(CaptureCallbackFactory.create(waiter));

    try {
      session.setRepeating(CameraDevice.TEMPLATE_PREVIEW, cancelAfTrigger);
      session.capture(CameraDevice.TEMPLATE_PREVIEW, startAf);
      waiter.await();
    } catch (CameraAccessException | InterruptedException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void run() {
    if (Logger.isEnabled()) {
      // The suppliers are queried again at each check, so the value logged and the value branched
      // on come from separate calls.
      Logger.logIfEnabled("ConvergedImageCapture", "start capture command before af " + afRequired.get());
    }
    if (afRequired.get()) {
      runAfLock();
    }
    if (Logger.isEnabled()) {
      Logger.logIfEnabled("ConvergedImageCapture", "af complete , before ae " + aeRequired.get());
    }
    if (aeRequired.get()) {
      runAeLock();
    }
    if (Logger.isEnabled()) {
      Logger.logIfEnabled("ConvergedImageCapture", "ae complete , before capture ");
    }

    try {
      ResultFuture tokenFutureCallback = new ResultFuture();

      // Add the result listener. The listener listens to the capture
      // session and hands the result over to the future.
      CaptureRequestBuilder updatedCaptureRequest =
          new CaptureRequestBuilder(captureRequest);
      // The callback notifies imageBuffer and fills the future when the still frame completes or
      // fails.
      ConvergedCaptureCallback captureCallback =
          new ConvergedCaptureCallback(this, tokenFutureCallback);
      updatedCaptureRequest.addResultCallback(captureCallback);
      session.capture(CameraDevice.TEMPLATE_STILL_CAPTURE, updatedCaptureRequest);

      // Blocks this thread until the callback stores a result; null marks a failed capture.
      CaptureResult result = (CaptureResult) tokenFutureCallback.get();

      // If the capture failed, the result is null. In that case, then no
      // picture was taken.
      boolean success;
      if (result != null) {
        // The capture was successful.
        Logger.logIfEnabled("ConvergedImageCapture", "Capture Success!");

        // If onResult throws, the success report below is skipped and the catch reports false
        // instead.
        resultListener.onResult(result);
        success = true;
      } else {
        // The capture failed, no picture was taken.
        Logger.logIfEnabled("ConvergedImageCapture", "Capture Failed!");
        success = false;
      }

      // Invoke the callbacks, and return.
      imageBuffer.onCaptureResult(success);
    } catch (Exception e) {
      // Any exception, including one thrown by the listeners, is reported as a failed capture.
      Logger.logErrorIfEnabled("ConvergedImageCapture", "Capture Failed!", e);
      imageBuffer.onCaptureResult(false);
    } finally {
      // Clear the AF/AE triggers after taking the picture.
      if (resumeRepeating.get()) {
        resetTriggers();
      } else {
        try {
          session.stopRepeating();
        } catch (CameraAccessException e) {
          e.printStackTrace();
        }
      }
    }
  }
}

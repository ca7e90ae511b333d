package com.rallenia.obteto.camera.core.cameradevice.v2.a;

import android.hardware.camera2.CaptureResult;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Consumer2;

import java.util.concurrent.CountDownLatch;

/**
 * Fed the results after an AE precapture trigger; releases await() once AE has left the
 * precapture sequence (converged, flash required or locked).
 */
@RequiresApi(21)
public class PrecaptureWaiter implements Consumer2<CaptureResult> {

    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void setValue(CaptureResult result) {
        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
        if (aeState != null && (aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED
                || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                || aeState == CaptureResult.CONTROL_AE_STATE_LOCKED)) {
            latch.countDown();
        }
    }

    public void await() throws InterruptedException {
        latch.await();
    }
}

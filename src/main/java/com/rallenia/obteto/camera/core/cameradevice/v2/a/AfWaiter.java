package com.rallenia.obteto.camera.core.cameradevice.v2.a;

import android.hardware.camera2.CaptureResult;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Consumer2;

import java.util.concurrent.CountDownLatch;

/**
 * Fed the results after an AF trigger; releases await() once AF has locked, focused or not.
 */
@RequiresApi(21)
public class AfWaiter implements Consumer2<CaptureResult> {

    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public void setValue(CaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        if (afState != null && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED)) {
            latch.countDown();
        }
    }

    public void await() throws InterruptedException {
        latch.await();
    }
}

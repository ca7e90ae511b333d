package com.rallenia.obteto.camera.core.cameradevice.v2.b;

import java.util.concurrent.CountDownLatch;

/**
 * Holds one value set from a callback thread; get() blocks until it is set. A null value is a
 * valid result.
 */
public class ResultFuture {

    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile Object result;

    public void setResult(Object result) {
        this.result = result;
        latch.countDown();
    }

    public Object get() throws InterruptedException {
        latch.await();
        return result;
    }
}

/*
 * Removes an output receiver through the dispatcher's static helper and then waits on a shared
 * CyclicBarrier, so a caller waiting on the same barrier learns that removal has run. The await
 * sits in finally, so the barrier is reached even if removal throws; an interrupt or broken
 * barrier is logged and not rethrown.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;

import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

class RemoveOutputReceiverTask implements Runnable {
    public final ConsumerDispatcher dispatcher;
    public final CyclicBarrier cyclicBarrier;
    public final AbsTextureOutputReceiver receiver;

    public RemoveOutputReceiverTask(
            ConsumerDispatcher dispatcher
            , AbsTextureOutputReceiver receiver
            , CyclicBarrier cyclicBarrier
    ) {
        this.dispatcher = dispatcher;
        this.receiver = receiver;
        this.cyclicBarrier = cyclicBarrier;
    }

    @Override
    public void run() {
        try {
            if (Logger.isDebug()) {
                Logger.debug("ConsumerDispatcher", "removeOutputReceiver post run:" + receiver);
            }
            ConsumerDispatcher.removeOutputReceiverOnRenderThread(dispatcher, receiver);
            if (Logger.isDebug()) {
                Logger.debug("ConsumerDispatcher", "removed in render thread");
            }
        } finally {
            try {
                // This blocks the running thread until every party of the barrier has arrived, so
                // the caller must reach it too.
                cyclicBarrier.await();
            } catch (InterruptedException | BrokenBarrierException e) {
                Logger.exception("ConsumerDispatcher", e);
                e.printStackTrace();
            }
        }
    }
}

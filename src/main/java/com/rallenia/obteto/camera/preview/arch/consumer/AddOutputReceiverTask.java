/*
 * Runnable that carries a dispatcher and an output receiver, and registers the receiver through
 * the dispatcher's static helper on whichever thread runs it, then logs the step when debug
 * logging is on.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.output.AbsTextureOutputReceiver;

class AddOutputReceiverTask implements Runnable {
    public final ConsumerDispatcher dispatcher;
    public final AbsTextureOutputReceiver receiver;

    public AddOutputReceiverTask(
            ConsumerDispatcher dispatcher
            , AbsTextureOutputReceiver receiver
    ) {
        this.dispatcher = dispatcher;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The helper does the actual registration; this task only carries the pair to the thread
        // that runs it.
        ConsumerDispatcher.addOutputReceiverOnRenderThread(dispatcher, receiver);
        if (Logger.isDebug()) {
            Logger.debug("ConsumerDispatcher", "added in render thread");
        }
    }
}

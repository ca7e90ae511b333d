/*
 * Sets the dispatcher's make-current-pending flag; dispatcher must be assigned before run.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

class ResetTask implements Runnable{
    public ConsumerDispatcher dispatcher;

    @Override
    public void run() {
        ConsumerDispatcher.setMakeCurrentPending(dispatcher, true);
    }
}

/*
 * Wraps an Android HandlerThread whose handler runs overridable hooks before and after every
 * dispatched message. The calls must come in order: createThread builds the thread, startThread
 * starts it and binds a CAHandler to its looper, and quitThread drops pending work and quits.
 * Until startThread runs, handler is null.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class HandlerThread {

    public final String threadName;
    public HandlerThread(String name){
        this.threadName = name;
    }

    public CAHandler handler;
    public android.os.HandlerThread thread = null;

    public class CAHandler extends Handler {

        public CAHandler(Looper looper){
            super(looper);
        }

        @Override
        public void dispatchMessage(Message message) {
            // Posted Runnables pass through both hooks too, but Handler calls handleMessage, and
            // so onHandleMessage, only for messages that carry no Runnable.
            beforeDispatch(message);
            super.dispatchMessage(message);
            afterDispatch(message);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onHandleMessage(msg);
        }
    }

    public void beforeDispatch(Message message){

    }

    public void afterDispatch(Message message){

    }

    public void onHandleMessage(Message msg){

    }

    public CAHandler getHandler() {
        return handler;
    }

    public boolean isCurrentThread() {
        return thread == Thread.currentThread();
    }

    public void createThread(){
        // The second argument is the thread priority.
        thread = new android.os.HandlerThread(threadName, -2);
    }

    public void quitThread(){
        // Must come after startThread, because handler and thread are used without a null check.
        handler.removeCallbacksAndMessages(null);
        thread.quitSafely();
        handler = null;
        thread = null;
    }

    public void startThread(){
        thread.start();
        // getLooper waits until the started thread has prepared its looper, so the handler always
        // binds to a live queue.
        handler = new CAHandler(thread.getLooper());
    }

}

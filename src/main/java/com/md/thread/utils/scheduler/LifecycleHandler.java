/*
 * Runs messages on the given Looper. Once added as a lifecycle observer, it drops all queued work
 * and unregisters itself when the owner is destroyed, and it logs each dispatched Runnable.
 */
package com.md.thread.utils.scheduler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.md.im.MDLog;

public class LifecycleHandler extends Handler implements LifecycleObserver {

    public LifecycleHandler(Looper looper) {
        super(looper);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(LifecycleOwner owner) {
        // A null token removes every queued message and callback.
        removeCallbacksAndMessages(null);
        if (owner != null) {
            owner.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void dispatchMessage(@NonNull Message msg) {
        super.dispatchMessage(msg);
        // Messages sent without a Runnable have no callback, so they are not logged.
        if (msg.getCallback() != null) {
            MDLog.d(msg.getCallback().toString());
        }
    }

}

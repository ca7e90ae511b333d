/*
 * Adds callbacks for thread start and end, creation failure and finished teardown; the two
 * already-state callbacks fire when prepare or release finds nothing to do.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import android.os.Handler;

import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.preview.arch.annotation.EglEngineThread;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface EglEngineListenerExt extends EglEngineListener {

    void onThreadCreated(Handler handler);

    void onThreadDestroy();

    @EglEngineThread
    void onEnginePrepareError();

    @EglEngineThread
    void onEngineStopAfter();

    void onEngineAlreadyStop();

    void onEngineAlreadyPrepared();

}

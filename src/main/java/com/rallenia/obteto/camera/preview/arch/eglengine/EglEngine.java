/*
 * Runs one EGL context on its own looper thread and tracks its lifecycle in state. startThread
 * moves it from THREAD_QUITED to THREAD_RUNNING. prepare builds an EglCore with a 1x1 offscreen
 * surface and moves to GL_CREATED. releaseEglCore frees the core and returns to THREAD_RUNNING,
 * and quitThread returns to THREAD_QUITED. Listeners hear each step, mostly from the engine thread
 * through posted runnables. A call that finds the wrong state still sends the already-prepared or
 * already-stopped callback, so listener chains keep moving.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallenia.obteto.camera.core.util.BusyLogger;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.annotation.EglEngineThread;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;
import com.rallenia.obteto.camera.preview.gles.AbsEglContextManager;
import com.rallenia.obteto.camera.preview.gles.EglCore;
import com.rallenia.obteto.camera.preview.gles.OffscreenSurface;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class EglEngine implements EglEngineProvider {

    /**
     * Null when the engine runs on another engine's handler after shareThreadAndCore;
     * isCurrentThread then compares loopers instead.
     */
    public HandlerThread handlerThread = null;
    public Handler handler = null;
    /**
     * eglCore is the context this engine created. shareEglCore is another engine's core, adopted
     * by shareThreadAndCore and passed to prepare-after when eglCore is null.
     */
    public EglCore eglCore,shareEglCore;
    public OffscreenSurface offscreenSurface;
    public CameraReporter reporter;
    public final String threadName;

    /**
     * Volatile because it is read from caller threads. Most writes happen on the engine thread,
     * but quitThread and shareThreadAndCore write it from the calling thread.
     */
    public volatile String state = EglEngineState.THREAD_QUITED;
    /**
     * Guarded by its own monitor, which is held while callbacks run.
     */
    public final List<EglEngineListener> listeners = new ArrayList<>();

    //region EngineState
    @Override
    public String getEngineState() {
        return state;
    }

    @Override
    public EglCore getEglCore() {
        return eglCore;
    }

    @Override
    public EglCore getShareEglCore() {
        return shareEglCore;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void syncMakeDefaultEglCurrent() {
        // Works only while a core exists; otherwise it logs and returns without touching the
        // current context.
        if(!EglEngineState.GL_CREATED.equals(state)) {
            Logger.warn(getTag(), "call syncMakeDefaultEglCurrent, state error! the curr state is " + state);
            return;
        }

        // Makes the 1x1 surface current directly on the calling thread, without posting.
        if(offscreenSurface != null){
            offscreenSurface.makeCurrent();
        }
    }

    @Override
    public boolean isCurrentThread() {
        // An engine sharing another's handler has no handlerThread, so it checks whether the
        // caller's looper is the borrowed handler's looper.
        if(handlerThread != null){
            return handlerThread.isCurrentThread();
        } else {
            return (handler != null)
                    && (handler.getLooper() == Looper.myLooper());
        }
    }

    @Override
    public boolean checkEglCoreAvailable() {
        return EglEngineState.GL_CREATED.equals(state);
    }

    @Override
    public boolean checkThreadAvailable() {
        return !EglEngineState.THREAD_QUITED.equals(state);
    }

    public void setReporter(CameraReporter reporter) {
        this.reporter = reporter;
    }
    //endregion

    //region Listeners
    @Override
    public void addEngineListener(final EglEngineListener engineListener) {
        // With no thread running there is nothing to replay, so the listener is added at once; a
        // listener already present is not added twice.
        if(EglEngineState.THREAD_QUITED.equals(state)){
            synchronized (listeners){
                if(!this.listeners.contains(engineListener)){
                    this.listeners.add(engineListener);
                }
            }
        } else {
            // With a thread running, registration is posted after earlier queued work. The new
            // listener is then brought up to date: it gets onThreadCreated and, if a core exists,
            // a prepare-before/after pair with the current core.
            postOnThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (listeners) {
                        if (!EglEngine.this.listeners.contains(engineListener)) {
                            EglEngine.this.listeners.add(engineListener);
                        }
                    }
                    if(!EglEngineState.THREAD_QUITED.equals(state) && engineListener instanceof EglEngineListenerExt) {
                        ((EglEngineListenerExt) engineListener).onThreadCreated(handler);
                    }
                    if(EglEngineState.GL_CREATED.equals(state)){
                        engineListener.onEnginePrepareBefore();
                        engineListener.onEnginePrepareAfter(eglCore);
                    }
                }
            });
        }
    }

    @Override
    public void removeEngineListener(final EglEngineListener engineListener) {
        // Mirrors the replay in addEngineListener: a listener removed from a live engine first
        // gets the stop-before and thread-destroy callbacks it would otherwise miss.
        if(!EglEngineState.THREAD_QUITED.equals(state)){
            postOnThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (listeners){
                        if(listeners.contains(engineListener)){
                            if(EglEngineState.GL_CREATED.equals(state)) {
                                engineListener.onEngineStopBefore();
                            }
                            if(!EglEngineState.THREAD_QUITED.equals(state) && engineListener instanceof EglEngineListenerExt){
                                ((EglEngineListenerExt) engineListener).onThreadDestroy();
                            }
                            listeners.remove(engineListener);
                        }
                    }
                }
            });
        } else {
            // With the thread quit, removal is synchronous and sends no callbacks.
            synchronized (listeners){
                if(listeners.contains(engineListener)){
                    listeners.remove(engineListener);
                }
            }
        }
    }
    //endregion

    public void prepare(final AbsEglContextManager contextManager){

        // Posted, so nothing happens while the handler is null; startThread must come first.
        postOnThread(new Runnable() {
            @Override
            public void run() {
                // Only a running thread without a core builds one. GL_CREATED, or an engine that
                // borrowed a handler, takes the else branch.
                if(EglEngineState.THREAD_RUNNING.equals(state)) {
                    if (Logger.isDebugEnabled()) {
                        Logger.debug(getTag(), "[LifeCycle]beforeCreateEGLCore");
                    }
                    notifyPrepareBefore();

                    try {
                        // contextManager may be null, as when CAEngine prepares its primary
                        // engine.
                        eglCore = new EglCore.Builder().setContextManager(contextManager).build();
                        // The 1x1 offscreen surface gives the context a drawable, so it can be
                        // made current without a window.
                        offscreenSurface = new OffscreenSurface(eglCore, 1, 1);
                        offscreenSurface.makeCurrent();

                    } catch (Exception e) {
                        if(Logger.isDebugEnabled()) {
                            Logger.error(getTag() ,"[LifeCycle]create eglCore fail",e);
                        }
                        // Error callbacks run before the finally block, so a listener can reroute
                        // this engine, for example through shareThreadAndCore, before
                        // prepare-after is sent.
                        notifyPrepareError();
                    } finally {
                        if(Logger.isDebugEnabled()) {
                            Logger.debug(getTag(), "[LifeCycle]create eglCore success");
                        }

                        // The finally block runs after both success and failure. The state becomes
                        // GL_CREATED, and prepare-after gets eglCore, or shareEglCore when eglCore
                        // was never set, or null when neither exists.
                        changeState(EglEngineState.GL_CREATED);
                        notifyPrepareAfter(eglCore != null ? eglCore : shareEglCore);
                    }
                } else {
                    if(Logger.isDebugEnabled()) {
                        Logger.warn(getTag(), "try to prepare but state is " + state);
                    }
                    //防止缺失回调
                    synchronized (listeners){
                        // Only EglEngineListenerExt listeners are told the engine is already
                        // prepared, so a repeated prepare still drives their dependent engines.
                        final int count = listeners.size();
                        for (int i = 0; i < count; i++) {
                            EglEngineListener listener = listeners.get(i);
                            if(listener instanceof EglEngineListenerExt) {
                                ((EglEngineListenerExt) listener).onEngineAlreadyPrepared();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Notifies listeners before the EGLCore is created; runs on the engine's thread.
     */
    public void notifyPrepareBefore(){
        synchronized (listeners){
            final int count = listeners.size();
            for (int i = 0; i < count; i++) {
                listeners.get(i).onEnginePrepareBefore();
            }
        }
    }

    /**
     * this is run on engine's thread, when creating the EGLCore failed
     */
    public void notifyPrepareError() {
        synchronized (listeners){
            final int count = listeners.size();
            for (int i = 0; i < count; i++) {
                EglEngineListener eglEngineListener = listeners.get(i);
                if(eglEngineListener instanceof EglEngineListenerExt) {
                    ((EglEngineListenerExt) eglEngineListener).onEnginePrepareError();
                }
            }
        }
    }

    /**
     * this is run on engine's thread, after preparing the EGLCore
     */
    public void notifyPrepareAfter(EglCore core){
        synchronized (listeners){
            final int count = listeners.size();
            for (int i = 0; i < count; i++) {
                listeners.get(i).onEnginePrepareAfter(core);
            }
        }
    }

    //region thread handler
    public void startThread(){
        // Starts only from THREAD_QUITED; a second call logs a warning and is ignored.
        if(EglEngineState.THREAD_QUITED.equals(state)){

            // Hooks around each dispatched message log posted runnables when BusyLogger is
            // enabled.
            handlerThread = new HandlerThread(threadName){
                @Override
                public void afterDispatch(Message msg) {
                    super.afterDispatch(msg);
                    if(BusyLogger.isLoggable() && msg.getCallback() != null) {
                        BusyLogger.log(EglEngine.this.getTag(), "runnable complete: " + msg.getCallback());
                    }
                }

                @Override
                public void beforeDispatch(Message msg) {
                    super.beforeDispatch(msg);
                    if (BusyLogger.isLoggable() && msg.getCallback() != null) {
                        BusyLogger.log(EglEngine.this.getTag(), "runnable start: " + msg.getCallback());
                    }
                }
            };
            handlerThread.createThread();
            handlerThread.startThread();
            initThreadHandler();

            // onThreadCreated is called here on the caller's thread, not on the engine thread.
            synchronized (listeners){
                final int count = listeners.size();
                for (int i = 0; i < count; i++) {
                    if(listeners.get(i) instanceof EglEngineListenerExt) {
                        ((EglEngineListenerExt) (listeners.get(i))).onThreadCreated(handler);
                    }
                }
            }
            if (Logger.isDebugEnabled()) {
                Logger.debug(getTag(), "[LifeCycle]thread started");
            }
        } else {
            if (Logger.isDebugEnabled()) {
                Logger.warn(getTag(),"[LifeCycle]onCreate,but state is " + state);
            }
        }
    }

    public final void initThreadHandler(){
        // Blocks until the looper is ready, so handler is not null when the state is set to
        // running.
        // HandlerThread.startThread already waited for the looper (the tree's HandlerThread has no
        // separate wait), so the handler is read directly.
        handler = handlerThread.getHandler();
        // Called from the caller's thread, changeState posts, so THREAD_RUNNING is set when the
        // looper reaches it. A prepare posted afterwards runs later and sees that state.
        changeState(EglEngineState.THREAD_RUNNING);
    }

    public void changeState(final String newState){
        // On the engine thread the state changes at once; from any other thread the change is
        // queued behind already posted work.
        runOnThread(new Runnable() {
            @Override
            public void run() {
                Logger.info(getTag(), "[LifeCycle]engine state change to " + newState + " from " + state);
                state = newState;
            }
        });
    }

    @Override
    public void postOnThread(Runnable runnable) {
        // A runnable is dropped without notice when there is no handler, that is, before
        // startThread or after quitThread.
        if(getHandler() != null) {
            getHandler().post(runnable);
        }
    }

    @Override
    public void runOnThread(Runnable runnable) {
        // Runs inline on the engine thread, so the change keeps its order relative to the work
        // already running there.
        if(isCurrentThread()){
            runnable.run();
        } else {
            postOnThread(runnable);
        }
    }

    /**
     *
     * can invoke in any thread
     */
    public void releaseEglCore(){
        postOnThread(new Runnable() {
            @Override
            public void run() {
                if (Logger.isDebugEnabled()) {
                    Logger.debug(getTag(), "[LifeCycle]release eglCore");
                }
                // With no core there is nothing to free, but Ext listeners still get
                // onEngineAlreadyStop, so release chains and barriers waiting on stop-after still
                // advance.
                if(!EglEngineState.GL_CREATED.equals(state)){
                    Logger.warn(getTag(),"[LifeCycle]the curr state is " + state + ", try pause error!");

                    synchronized (listeners){
                        final int count = listeners.size();
                        for (int i = 0; i < count; i++) {
                            EglEngineListener listener = listeners.get(i);
                            if(listener instanceof EglEngineListenerExt){
                                ((EglEngineListenerExt) listener).onEngineAlreadyStop();
                            }
                        }
                    }
                    return;
                }
                long st = 0L;
                // The reporter is read once into a local, so the start and end checks use the same
                // instance.
                final CameraReporter r = reporter;
                if( r != null && r.isEnabled()){
                    st = TimeUtils.nowNanos();
                }

                // Stop-before runs while the core is still alive; the time these callbacks take is
                // what gets reported, in milliseconds.
                synchronized (listeners){
                    final int count = listeners.size();
                    for (int i = 0; i < count; i++) {
                        listeners.get(i).onEngineStopBefore();
                    }
                }
                if (Logger.isDebugEnabled()) {
                    Logger.debug(getTag(), "[LifeCycle]release eglCore onEngineStopAfter");
                }
                // st > 0 confirms that timing was started for this call.
                if( r != null && r.isEnabled() && st > 0){
                    final long duration = TimeUtils.nanosToMillis(TimeUtils.nowNanos() - st);
                    r.report("wait_out_gl_release", duration);
                }

                // The surface is released before the core it was created from.
                if (offscreenSurface != null) {
                    offscreenSurface.release();
                    offscreenSurface = null;
                }

                if (eglCore != null) {
                    eglCore.release();
                    eglCore = null;
                }

                shareEglCore = null;
                // Set directly because this already runs on the engine thread; the thread stays
                // alive for another prepare.
                state = EglEngineState.THREAD_RUNNING;
                if (Logger.isDebugEnabled()) {
                    Logger.debug(getTag(), "[LifeCycle]release eglCore end");
                }

                // onEngineStopAfter fires only after the core is gone, which lets CAEngine release
                // the next engine in its chain.
                synchronized (listeners) {
                    final int count = listeners.size();
                    for (int i = 0; i < count; i++) {
                        EglEngineListener listener = listeners.get(i);
                        if (listener instanceof EglEngineListenerExt) {
                            ((EglEngineListenerExt) listener).onEngineStopAfter();
                        }
                    }
                }
            }
        });
    }

    /**
     * Quits in any state; a state other than running only logs a warning.
     */
    public void quitThread(){

        if(Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "[LifeCycle]release egl thread start");
        }
        if (!EglEngineState.THREAD_RUNNING.equals(state)) {
            if (Logger.isDebugEnabled()) {
                Logger.warn(getTag(), "[LifeCycle]try release egl thread error, current state is " + state);
            }
        }
        // The state is set first, so checkThreadAvailable turns false before the thread is gone.
        // Listeners then get onThreadDestroy on the caller's thread.
        state = EglEngineState.THREAD_QUITED;
        if (handlerThread != null) {
            handlerThread.quitThread();
            handlerThread = null;
        }
        // Clearing the handler makes later postOnThread calls do nothing.
        handler = null;

        synchronized (listeners){
            final int count = listeners.size();
            for (int i = 0; i < count; i++) {
                if (listeners.get(i) instanceof EglEngineListenerExt) {
                    ((EglEngineListenerExt) (listeners.get(i))).onThreadDestroy();
                }
            }
        }

        if(Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "[LifeCycle]release egl thread end");
        }
    }

    /**
     * Gives up this engine's own thread and borrows another engine's handler and core, so
     * postOnThread now posts to the borrowed thread. Any state other than THREAD_RUNNING sends
     * later prepare calls down the already-prepared path. releaseEglCore only releases eglCore,
     * never shareEglCore.
     */
    public void shareThreadAndCore(Handler handler, EglCore eglCore){

        if(Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "[LifeCycle]shareThreadAndEglCore");
        }
        if (handlerThread != null) {
            handlerThread.quitThread();
        }
        this.state = EglEngineState.THREAD_QUITED;
        this.shareEglCore = eglCore;
        this.handlerThread = null;
        this.handler = handler;
    }

    //endregion

    public EglEngine(String threadName) {
        this.threadName = threadName;
    }


    /**
     * CAEngine calls this from the render engine's prepare-error callback, after that engine has
     * switched to the primary engine's handler.
     */
    public interface EGLErrorListener{
        @EglEngineThread
        void onEglCreateFail();
    }

}

/*
 * Runs three EGL engines as one chain. First the primary engine creates a root context on its own
 * thread. Its prepare callback then prepares the render engine, and the resource engine when
 * enabled, with the primary's context manager. The last engine in the chain reports completion
 * once through PrepareListener. Release runs the other way: freeing the last engine's core
 * triggers release of the engine before it, ending at the primary, whose stop callback meets the
 * caller at a two-party barrier. startEglThreads must run before prepare, since each prepare is
 * posted to its engine's handler.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

import android.os.Handler;

import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesInvokeObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;
import com.rallenia.obteto.camera.preview.gles.EglCore;

import java.util.ArrayList;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class CAEngine implements EngineProxy {

    public PrepareListener prepareListener;
    public EglEngine.EGLErrorListener errorListener;
    public NodesServer nodesServer;
    /**
     * Defaults to true until startEglThreads sets it. It decides whether the resource engine or
     * the render engine is the last link in both the prepare and release chains.
     */
    public boolean resourceEnabled = true;

    /**
     * The two parties are the thread calling releaseEglCore and the primary engine's thread in its
     * stop-after or already-stopped callback.
     */
    public final CyclicBarrier stopBarrier = new CyclicBarrier(2);

    public EglEngineListenerExt primaryListener = new EglEngineListenerExt(){

        @Override
        public void onThreadCreated(Handler handler) {

        }

        @Override
        public void onThreadDestroy() {

        }

        @Override
        public void onEnginePrepareBefore() {

        }

        @Override
        public void onEnginePrepareAfter(EglCore eglCore) {
            // A null core here means creation failed with no shared core to fall back on, so the
            // dependent engines are not prepared and no completion is reported.
            if(eglCore != null) {
                // The render and resource engines both build their contexts from the primary's
                // context manager.
                renderEngine.prepare(eglCore.getContextManager());

                if(resourceEnabled) {
                    resourceEngine.prepare(eglCore.getContextManager());
                }
            }
        }

        @Override
        public void onEnginePrepareError() {
        }

        @Override
        public void onEngineStopBefore() {

        }

        @Override
        public void onEngineStopAfter() {
            try {
                // This is the final link of the release chain, reached after the dependent engines
                // have released; it lets the caller blocked in releaseEglCore continue.
                stopBarrier.await();
            } catch (InterruptedException | BrokenBarrierException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEngineAlreadyStop() {
            try {
                // Reached when the primary had no core to free, so the caller waiting on the
                // barrier is still released.
                stopBarrier.await();
            } catch (InterruptedException | BrokenBarrierException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEngineAlreadyPrepared() {
            // Covers a prepare call made while the primary core already exists: the dependent
            // engines are still prepared from that core, so the chain can reach its completion
            // report.
            renderEngine.prepare(primaryEngine.getEglCore().getContextManager());
            if(resourceEnabled) {
                resourceEngine.prepare(primaryEngine.getEglCore().getContextManager());
            }
        }

    };

    public EglEngineListenerExt renderListener = new EglEngineListenerExt(){

        @Override
        public void onThreadCreated(Handler handler) {

        }

        @Override
        public void onThreadDestroy() {

        }

        @Override
        public void onEnginePrepareBefore() {

        }

        @Override
        public void onEnginePrepareAfter(EglCore eglCore) {
            // With the resource engine disabled, the render engine ends the prepare chain and
            // reports completion. Clearing prepareListener makes the report fire only once per
            // prepare call.
            if(!resourceEnabled) {
                if (Logger.isDebugEnabled()) {
                    Logger.debug("Engine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
                }

                if (prepareListener != null) {
                    prepareListener.onPrepareFinish();
                }

                prepareListener = null;
            }
        }

        @Override
        public void onEnginePrepareError() {
            // If creation fails, the render engine quits its own thread and falls back to the
            // primary engine's handler and core, and then the error listener is told.
            renderEngine.shareThreadAndCore(primaryEngine.getHandler(), primaryEngine.getEglCore());
            if(errorListener != null) {
                errorListener.onEglCreateFail();
            }
        }

        @Override
        public void onEngineStopBefore() {

        }

        @Override
        public void onEngineStopAfter() {
            // Second link of the release chain: once the render core is gone, the primary core is
            // released next.
            primaryEngine.releaseEglCore();
        }

        @Override
        public void onEngineAlreadyStop() {
            primaryEngine.releaseEglCore();
        }

        @Override
        public void onEngineAlreadyPrepared() {
            // Same completion rule as after a fresh prepare, for a repeated prepare call.
            if(!resourceEnabled) {
                if (Logger.isDebugEnabled()) {
                    Logger.debug("Engine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
                }

                if (prepareListener != null) {
                    prepareListener.onPrepareFinish();
                }

                prepareListener = null;
            }
        }

    };

    public EglEngineListenerExt resourceListener = new EglEngineListenerExt(){

        @Override
        public void onThreadCreated(Handler handler) {

        }

        @Override
        public void onThreadDestroy() {

        }

        @Override
        public void onEnginePrepareBefore() {

        }

        @Override
        public void onEnginePrepareAfter(EglCore eglCore) {
            // The resource engine is prepared only when resourceEnabled is set, so this is the
            // completion point in that mode.
            if (Logger.isDebugEnabled()) {
                Logger.debug("Engine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
            }

            if (prepareListener != null) {
                prepareListener.onPrepareFinish();
            }

            prepareListener = null;
        }

        @Override
        public void onEnginePrepareError() {
            // If creation fails, the resource engine falls back to the render engine's handler and
            // core; no error listener is called on this path.
            resourceEngine.shareThreadAndCore(renderEngine.getHandler(), renderEngine.eglCore);
        }

        @Override
        public void onEngineStopBefore() {

        }

        @Override
        public void onEngineStopAfter() {
            // First link of release when the resource engine is enabled: the render core is
            // released next.
            renderEngine.releaseEglCore();
        }

        @Override
        public void onEngineAlreadyStop() {
            renderEngine.releaseEglCore();
        }

        @Override
        public void onEngineAlreadyPrepared() {
            if (Logger.isDebugEnabled()) {
                Logger.debug("Engine", "[LifeCycle]prepareEglCore end prepare preview step(1/4)");
            }

            if (prepareListener != null) {
                prepareListener.onPrepareFinish();
            }

            prepareListener = null;
        }

    };

    public final PrimaryEglEngine primaryEngine;
    public final RenderEglEngine renderEngine;
    public final ResourceEglEngine resourceEngine;

    //region getter
    @Override
    public EglEngineProvider getPrimaryEglEngineProvider() {
        return primaryEngine;
    }

    @Override
    public EglEngineProvider getRenderEngineProvider() {
        return renderEngine;
    }

    @Override
    public EglEngineProvider getResourceEngineProvider() {
        return resourceEngine;
    }

    public EglEngineProvider providePrimaryEngine() {
        return primaryEngine;
    }
    //endregion

    public interface PrepareListener{
        void onPrepareFinish();
    }

    /**
     * Listeners are registered before any thread starts, so addEngineListener adds them
     * synchronously with no replay.
     */
    public CAEngine() {
        primaryEngine = new PrimaryEglEngine();
        renderEngine = new RenderEglEngine();
        resourceEngine = new ResourceEglEngine();

        primaryEngine.addEngineListener(primaryListener);
        renderEngine.addEngineListener(renderListener);
        resourceEngine.addEngineListener(resourceListener);
    }

    public boolean isResourceEnabled() {
        return resourceEnabled;
    }

    /**
     * Stores the listener to be called at the end of the chain, then starts with the primary
     * engine, which gets no context manager to build from.
     */
    public void prepare(PrepareListener prepareListener){
        this.prepareListener = prepareListener;

        if(Logger.isDebugEnabled()){
            Logger.debug("Engine", "[LifeCycle]prepareEglCore start");
        }

        primaryEngine.prepare(null);
    }

    public void startEglThreads(boolean resourceEnabled){
        if(Logger.isDebugEnabled()){
            Logger.debug("Engine", "[LifeCycle]prepareEglThread start");
        }
        // Recorded before the threads start, so the listeners know which engine ends each chain.
        this.resourceEnabled = resourceEnabled;
        primaryEngine.startThread();
        renderEngine.startThread();
        if(resourceEnabled) {
            resourceEngine.startThread();
        }

        if(Logger.isDebugEnabled()){
            Logger.debug("Engine", "[LifeCycle]prepareEglThread end");
        }

    }

    /**
     * Tells node observers first, then starts the release chain at the last engine and blocks
     * until the primary's stop callback reaches the barrier. If called on the primary engine's
     * thread, it would block that thread before the chain could reach it.
     */
    public void releaseEglCore(){
        notifyEglStop();

        if(Logger.isDebugEnabled()){
            Logger.debug("Engine", "[LifeCycle]releaseEglCore start");
        }

        // reset returns the barrier to its initial state, so a barrier broken by an earlier
        // interrupted await does not fail this release.
        stopBarrier.reset();
        if(resourceEnabled) {
            resourceEngine.releaseEglCore();
        } else {
            renderEngine.releaseEglCore();
        }

        try {
            stopBarrier.await();

            if(Logger.isDebugEnabled()){
                Logger.debug("Engine", "[LifeCycle]releaseEglCore end stop preview step(1/4)");
            }
        } catch (InterruptedException | BrokenBarrierException e) {
            e.printStackTrace();
        }

    }

    /**
     * Threads quit in the reverse of their start order, so dependent engines go before the
     * primary.
     */
    public void releaseAllThreads() {
        if(resourceEnabled) {
            resourceEngine.quitThread();
        }
        renderEngine.quitThread();
        primaryEngine.quitThread();
    }

    public void setReporter(CameraReporter reporter){
        renderEngine.setReporter(reporter);
    }

    public void setErrorListener(EglEngine.EGLErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setNodesServer(NodesServer server) {
        this.nodesServer = server;
    }

    /**
     * With no nodesServer there is nothing to notify; only observers that are
     * InternalNodesInvokeObserver instances get the stop call.
     */
    public void notifyEglStop(){
        if (nodesServer != null) {
            final ArrayList<?> observers = nodesServer.getObservers();
            for (int i = 0; i < observers.size(); ++i) {
                final Object obs = observers.get(i);
                if (obs instanceof InternalNodesInvokeObserver) {
                    ((InternalNodesInvokeObserver) obs).onStopEGLInvoke();
                }
            }
        }
    }

}

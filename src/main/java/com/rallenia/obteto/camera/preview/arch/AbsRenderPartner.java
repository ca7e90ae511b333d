/*
 * Base lifecycle for a render stage whose work runs on an EGL engine thread: prepare and stop can
 * be requested from another thread, but their work is posted to the engine thread through the
 * provider. A string state moves to prepare finished when the posted prepare runs, and back to not
 * prepared when the posted stop runs. After a successful post, stop blocks its caller on a
 * two-party CyclicBarrier until the engine thread reaches runStop. Registered FrameFlowListeners
 * hear prepare, stop, finish and break events through fan-out loops, and subclasses supply the
 * name, onPrepare and onStop.
 */
package com.rallenia.obteto.camera.preview.arch;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.consumer.CameraConsumer;
import com.rallenia.obteto.camera.preview.arch.data.frame.innerstream.StageDataContainer;
import com.rallenia.obteto.camera.preview.arch.eglengine.provider.EglEngineProvider;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;
import com.rallenia.obteto.camera.preview.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public abstract class AbsRenderPartner
{
    /**
     * Set by markStopping and cleared by prepareWithCallback, by each failed path of
     * stopWithCallback and after the posted stop action runs; nothing in this class reads it.
     */
    public boolean stopping;
    public CameraReporter reporter;
    /**
     * getFrameFlowListeners hands out this same list, so additions made through either path affect
     * later dispatches.
     */
    public final List mFrameFlowListenerList = new ArrayList();
    public final EglEngineProvider engineProvider;
    public String state = STATE_NOT_PREPARED;
    private static final String STATE_NOT_PREPARED = "STATE_NOT_PREPARED";
    private static final String STATE_PREPARE_FINISH = "STATE_PREPARE_FINISH";
    /**
     * Its two parties are the thread calling stopWithCallback and the engine thread running
     * runStop; it is reset at each stop so that an earlier broken wait does not break the next
     * one.
     */
    public final CyclicBarrier stopBarrier = new CyclicBarrier(2);

    public AbsRenderPartner(EglEngineProvider eglEngineProvider)
    {
        this.engineProvider = eglEngineProvider;
    }

    private void notifyAlreadyPrepareFinish()
    {
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "dispatcherAlreadyPrepareFinish");
        }
        // end is fixed before the loop, so a listener added during this pass is not notified until
        // the next one; every fan-out below works the same way.
        for (int i = 0, end = mFrameFlowListenerList.size(); i < end; i++)
        {
            FrameFlowListener listener = (FrameFlowListener) mFrameFlowListenerList.get(i);
            listener.onAlreadyPrepareFinish();
        }
    }

    private void notifyStopFinish()
    {
        for (int i = 0, end = mFrameFlowListenerList.size(); i < end; i++)
        {
            FrameFlowListener listener = (FrameFlowListener) mFrameFlowListenerList.get(i);
            listener.onStopFinish();
        }
    }

    private void runStop()
    {
        // The state drops back before the barrier, and the barrier makes this write visible to the
        // stop caller when it wakes.
        state = STATE_NOT_PREPARED;
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]runStop end:" + getPartnerName());
        }
        try
        {
            stopBarrier.await();
        }
        catch (InterruptedException | BrokenBarrierException e)
        {
            e.printStackTrace();
        }
        // Listener and hook notifications run on the engine thread after the barrier trips, so
        // they may still be running after stop has returned to its caller.
        notifyStopFinish();
        dispatchStopFinish();
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]stop end");
        }
    }

    public void addFrameFlowListener(FrameFlowListener frameFlowListener)
    {
        mFrameFlowListenerList.add(frameFlowListener);
    }

    public void setStopping(boolean stopping)
    {
        this.stopping = stopping;
    }

    public boolean isPrepareFinished()
    {
        return STATE_PREPARE_FINISH.equals(state);
    }

    public void dispatchBreak(int result, StageDataContainer stageDataContainer, String str)
    {
        int size = mFrameFlowListenerList.size();
        for (int i = 0; i < size; i++)
        {
            ((FrameFlowListener) mFrameFlowListenerList.get(i)).onBreak(result, stageDataContainer, str);
        }
    }

    public void dispatchFinish(int result, StageDataContainer stageDataContainer)
    {
        int size = mFrameFlowListenerList.size();
        for (int i = 0; i < size; i++)
        {
            ((FrameFlowListener) mFrameFlowListenerList.get(i)).onFinish(result, stageDataContainer);
        }
    }

    public void dispatchPrepareFinish()
    {
        for (int i = 0, end = mFrameFlowListenerList.size(); i < end; i++)
        {
            FrameFlowListener listener = (FrameFlowListener) mFrameFlowListenerList.get(i);
            listener.onPrepareFinish();
        }
    }

    public List getFrameFlowListeners()
    {
        return this.mFrameFlowListenerList;
    }

    public abstract String getPartnerName();

    public boolean postAction(Runnable runnable)
    {
        return postActionWithDescription(runnable, null);
    }

    /**
     * Returns whether the runnable was handed to the engine thread; when the thread is
     * unavailable, the runnable is dropped and false is returned.
     */
    public boolean postActionWithDescription(Runnable runnable, String description)
    {
        if (engineProvider.checkThreadAvailable())
        {
            engineProvider.postOnThread(runnable);
            return true;
        }
        if (Logger.isLoggable())
        {
            Logger.error(getPartnerName(), "want to post action:" + description + ",mEngineProvider is not available");
        }
        return false;
    }

    public void prepare()
    {
        prepareWithCallback(null);
    }

    /**
     * Only the stopping flag is cleared on the caller's thread. The rest runs later on the engine
     * thread, so this returns before preparation happens, and a failed post is only logged.
     */
    public void prepareWithCallback(final Runnable callback)
    {
        setStopping(false);
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]prepare start:" + getPartnerName());
        }
        postActionWithDescription(new Runnable()
        {
            @Override
            public void run()
            {
                // A stage that is already prepared only replays onAlreadyPrepareFinish to
                // listeners; onPrepare, the callback and onPrepareFinish do not run again.
                if (STATE_NOT_PREPARED.equals(state))
                {
                    // If the engine is not in GL_CREATED, the request is dropped and the state
                    // stays not prepared, so prepare has to be called again once the engine is up.
                    if (!"GL_CREATED".equals(engineProvider.getEngineState()))// 引擎还未运行
                    {
                        if (Logger.isLoggable())
                        {
                            Logger.error(getPartnerName(), "[LifeCycle]want run prepare but current engine state is " + engineProvider.getEngineState());
                        }
                        return;
                    }
                    if (Logger.isLoggable())
                    {
                        Logger.debug(getPartnerName(), "[LifeCycle]runPrepare start");
                    }
                    // A non-null callback replaces onPrepare rather than running in addition to
                    // it.
                    Runnable runnable = callback;
                    if (runnable == null)
                    {
                        onPrepare();
                    }
                    else
                    {
                        runnable.run();
                    }
                    if (Logger.isLoggable())
                    {
                        Logger.debug(getPartnerName(), "[LifeCycle]runPrepare end");
                    }
                    finishPrepare();
                }
                else if (STATE_PREPARE_FINISH.equals(state))// 已经启动过
                {
                    invokeDispatchAlreadyPrepareFinish(AbsRenderPartner.this);
                }
            }
        }, "[LifeCycle]" + getPartnerName() + ",prepare");
    }

    /**
     * Listeners get onPrepareFinish here, not onAlreadyPrepareFinish; that one is sent only when
     * prepare runs on a stage that is already prepared.
     */
    public void finishPrepare()
    {
        this.state = STATE_PREPARE_FINISH;
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]prepare end:" + getPartnerName());
        }
        dispatchPrepareFinish();
        dispatchAlreadyPrepareFinish();
    }

    // The partners' own hooks after a prepare and after a stop (CameraConsumer attaches its engine
    // listener and output receivers there, the producer clears its active detectors, the camera
    // input latches the last frame). The partners override them under these names; this class
    // called its private listener fan-outs by the same names, so the partners' hooks never ran.
    public void dispatchAlreadyPrepareFinish()
    {
    }

    public void dispatchStopFinish()
    {
    }

    public boolean runAction(Runnable runnable)
    {
        return runActionWithDescription(runnable, null);
    }

    /**
     * Same as postActionWithDescription, except that the runnable goes to runOnThread and the
     * error is logged whether or not Logger.isLoggable is true.
     */
    public boolean runActionWithDescription(Runnable runnable, String description)
    {
        if (engineProvider.checkThreadAvailable())
        {
            engineProvider.runOnThread(runnable);
            return true;
        }
        Logger.error(getPartnerName(), "want to post action:" + description + ",mEngineProvider is not available");
        return false;
    }

    public abstract void onPrepare();

    public abstract void onStop();

    public void setReporter(CameraReporter cameraReporter)
    {
        this.reporter = cameraReporter;
    }

    public void markStopping()
    {
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]set stopping true");
        }
        setStopping(true);
    }

    public void stop()
    {
        stopWithCallback(null);
    }

    public void stopWithCallback(final Runnable callback)
    {
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]stop start:" + getPartnerName());
        }
        // With no engine thread, nothing is posted or awaited; the stage keeps its current state
        // and only stopping is cleared.
        if (!engineProvider.checkThreadAvailable())
        {
            if (Logger.isLoggable())
            {
                Logger.debug(getPartnerName(), "[LifeCycle]stop :" + getPartnerName() + " error,provider state is " + engineProvider.getEngineState() + ",renderPartner state is " + state);
            }
            setStopping(false);
            return;
        }
        stopBarrier.reset();
        final CameraReporter currentReporter = reporter;
        // A start time of 0 means reporting is off, and the posted action checks it before timing.
        // For example, with an enabled reporter and the action starting 8 ms after this line, 8 is
        // reported as the wait.
        final long startTime = (currentReporter == null || ! currentReporter.isEnabled()) ? 0L : TimeUtils.nowNanos();
        boolean postAction = postAction(new Runnable()
        {
            @Override
            public void run()
            {
                if (isPrepareFinished())
                {
                    if (currentReporter != null && currentReporter.isEnabled() && startTime > 0)
                    {
                        // Only partners named CameraInputEngine or CameraConsumer.TAG report this
                        // wait; other partners skip reporting.
                        if ("CameraInputEngine".equals(getPartnerName()))
                        {
                            currentReporter.report("wait_last_frame_detect", TimeUtils.nanosToMillis(TimeUtils.nowNanos() - startTime));
                        }
                        else if (CameraConsumer.TAG.equals(getPartnerName()))
                        {
                            currentReporter.report("wait_last_frame_render", TimeUtils.nanosToMillis(TimeUtils.nowNanos() - startTime));
                        }
                    }
                    if (Logger.isLoggable())
                    {
                        Logger.debug(getPartnerName(), "[LifeCycle]runStop start");
                    }
                    // A given callback replaces onStop; either way, runStop then resets the state
                    // and meets the waiting caller at the barrier.
                    Runnable runnable = callback;
                    if (runnable == null)
                    {
                        onStop();
                    }
                    else
                    {
                        runnable.run();
                    }
                    invokeRunStop(AbsRenderPartner.this);
                    setStopping(false);
                    if (Logger.isLoggable())
                    {
                        Logger.debug(getPartnerName(), "[LifeCycle]set stopping false");
                    }
                }
                else
                {
                    // An unprepared stage still reaches runStop, so the caller waiting at the
                    // barrier is released and listeners still get onStopFinish.
                    if (Logger.isLoggable())
                    {
                        Logger.debug(getPartnerName(), "[LifeCycle]try stop,but state is " + state);
                    }
                    invokeRunStop(AbsRenderPartner.this);
                    setStopping(false);
                }
            }
        });
        if (Logger.isLoggable() && !postAction)
        {
            Logger.warn(getPartnerName(), "[LifeCycle]stop but post result is false:" + getPartnerName());
        }
        // After a failed post no engine-side party will reach the barrier, and await has no
        // timeout, so the method returns here instead.
        if (!postAction)
        {
            setStopping(false);
            return;
        }
        // Blocks until the engine thread has run the stop action
        try
        {
            // Reached only after a successful post, so the engine thread arrives as the second party.
            stopBarrier.await();
        }
        catch (InterruptedException | BrokenBarrierException e)
        {
            e.printStackTrace();
        }
        if (Logger.isLoggable())
        {
            Logger.debug(getPartnerName(), "[LifeCycle]stop complete:" + getPartnerName());
        }
    }

    /**
     * Callbacks fanned out by this class: the prepare and stop callbacks arrive on the engine
     * thread, while onBreak and onFinish arrive on whatever thread calls dispatchBreak or
     * dispatchFinish.
     */
    public interface FrameFlowListener
    {
        int RESULT_FAILED = -1;
        int RESULT_FAILED_AND_BREAK = -2;
        int RESULT_SUCCESS = 0;

        void onAlreadyPrepareFinish();

        void onBreak(int i, StageDataContainer stageDataContainer, String str);

        void onFinish(int i, StageDataContainer stageDataContainer);

        void onPrepareFinish();

        void onStopFinish();
    }

    /**
     * Static entry points that the anonymous runnables use to reach the private
     * notifyAlreadyPrepareFinish and runStop.
     */
    public static void invokeDispatchAlreadyPrepareFinish(AbsRenderPartner abs)
    {
        abs.notifyAlreadyPrepareFinish();
    }

    public static void invokeRunStop(AbsRenderPartner abs)
    {
        abs.runStop();
    }
}

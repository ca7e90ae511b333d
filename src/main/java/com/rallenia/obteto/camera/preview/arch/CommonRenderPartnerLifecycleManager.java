/*
 * Owns the three render stages of a pipeline and drives them as one: an input, a CameraProducer on
 * the primary EGL engine and a CameraConsumer on the render engine. prepare resumes the producer's
 * detection and then asks input, producer and consumer to prepare, each on its own engine thread,
 * so it returns without waiting. stop first notifies InternalNodesInvokeObserver observers of the
 * bound NodesServer and marks every stage as stopping. It then stops consumer, producer and input
 * in that order, each call blocking until its stage has stopped.
 */
package com.rallenia.obteto.camera.preview.arch;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesInvokeObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.consumer.CameraConsumer;
import com.rallenia.obteto.camera.preview.arch.eglengine.CAEngine;
import com.rallenia.obteto.camera.preview.arch.input.AbsInput;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.BaseCameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.producer.CameraProducer;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;

import java.util.ArrayList;

public abstract class CommonRenderPartnerLifecycleManager
{
    public BaseCameraRenderManager renderManager;
    public final CameraProducer producer;
    public final AbsInput input;
    public final CameraConsumer consumer;
    public CAEngine engine;
    public NodesServer nodesServer;
    /**
     * Read only when the producer is built in the constructor; setThreadFlag afterwards changes
     * what isThreadFlag returns, but not the existing producer.
     */
    public boolean threadFlag;

    public CommonRenderPartnerLifecycleManager(CAEngine engine, BaseCameraRenderManager renderManager, boolean threadFlag, @NonNull AbsInput input)
    {
        this.engine = engine;
        this.renderManager = renderManager;
        this.threadFlag = threadFlag;
        this.input = input;
        this.producer = new CameraProducer(this.engine.getPrimaryEglEngineProvider(), this.threadFlag, 2, 0);
        this.consumer = new CameraConsumer(this.engine.getRenderEngineProvider());
    }

    private void notifyStopRenderPartner()
    {
        // With no server bound, the stop goes ahead without notifying anyone.
        NodesServer nodesServer = this.nodesServer;
        if (nodesServer != null)
        {
            ArrayList observers = nodesServer.getObservers();
            for (int i = 0; i < observers.size(); i++)
            {
                Object observer = observers.get(i);
                if (observer instanceof InternalNodesInvokeObserver)
                {
                    ((InternalNodesInvokeObserver) observer).onStopRenderPartnerInvoke();
                }
            }
        }
    }

    public CameraConsumer getConsumer()
    {
        return this.consumer;
    }

    public AbsInput getInput()
    {
        return this.input;
    }

    public CameraProducer getProducer()
    {
        return this.producer;
    }

    public boolean isThreadFlag()
    {
        return this.threadFlag;
    }

    public void prepare()
    {
        if (Logger.isLoggable())
        {
            Logger.debug("BaseRenderPartnerLifecycleManager", "[LifeCycle]--------------RenderPartner prepare star-----------------");
        }
        // Runs on the calling thread, before any stage's prepare is posted.
        this.producer.resumeDetectAndProviders();
        this.input.prepare();
        this.producer.prepare();
        this.consumer.prepare();
        if (Logger.isLoggable())
        {
            Logger.debug("BaseRenderPartnerLifecycleManager", "prepare end...");
        }
    }

    public void setReporter(CameraReporter reporter)
    {
        this.input.setReporter(reporter);
        this.producer.setReporter(reporter);
        this.consumer.setReporter(reporter);
    }

    public void setNodesServer(NodesServer server)
    {
        this.nodesServer = server;
    }

    public void setThreadFlag(boolean z)
    {
        this.threadFlag = z;
    }

    public void stop()
    {
        if (Logger.isLoggable())
        {
            Logger.debug("BaseRenderPartnerLifecycleManager", "[LifeCycle]--------------RenderPartner stop star-----------------");
        }
        notifyStopRenderPartner();
        // All three stages are flagged as stopping before the first blocking stop, so the producer
        // and input carry the flag while the consumer is still being stopped.
        this.consumer.markStopping();
        this.producer.markStopping();
        this.input.markStopping();
        // Stops in the reverse of prepare order, consumer first and input last; each stop waits on
        // its stage's barrier before the next one begins.
        this.consumer.stop();
        this.producer.stop();
        this.input.stop();
    }
}

/*
 * Owns two FpsSamplers, one for input and one for output frame rate, and passes their results to
 * lists of listeners on the main thread. Each sampler gets one bridge listener, created once its
 * list is non-empty. The bridge posts a Runnable to the main looper that calls every registered
 * listener; input listeners receive a null timing map and output listeners receive the sampler's
 * report map. The Builder sets the initial listeners, the max fps value, timing collection and
 * optional logging listeners. Callers drive the samplers through updateInputFps and
 * updateOutputFps once per frame.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.data.TimeConsumingCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RenderFpsManager {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<OnFpsUpdateListener> inputListeners = new ArrayList<>();
    public final List<OnFpsUpdateListener> outputListeners = new ArrayList<>();
    public FpsSampler outputSampler;
    public FpsSampler inputSampler;
    public FpsSampler.OnFpsUpdateListener inputListener;
    public FpsSampler.OnFpsUpdateListener outputListener;
    /**
     * Stored from the builder and returned by getRenderMaxFps, and -1 when not set.
     */
    public int renderMaxFps = -1;
    public boolean timeConsumingCollectEnabled;

    private RenderFpsManager(Builder builder) {
        renderMaxFps = builder.renderMaxFps;
        timeConsumingCollectEnabled = builder.timeConsumingCollectEnabled;

        // Listeners are added while both samplers are still null, so these calls only fill the
        // lists and create the bridges. initSamplers then binds the bridges to the samplers.
        if (builder.inputListener != null) {
            addOnInputFpsUpdateListener(builder.inputListener);
        }
        if (builder.outputListener != null) {
            addOnOutputFpsUpdateListener(builder.outputListener);
        }

        if (builder.fpsLogEnabled) {
            addOnInputFpsUpdateListener(new OnFpsUpdateListener() {
                @Override
                public void onFpsUpdate(long fps, Map<String, FpsSampler.AnalysisEntity> frameTimeConsuming) {
                    if (Logger.isLoggable()) {
                        Logger.info("RenderFpsManager", "input updateFps:" + fps + " currTime:" + System.currentTimeMillis());
                    }
                }
            });
            addOnOutputFpsUpdateListener(new OnFpsUpdateListener() {
                @Override
                public void onFpsUpdate(long fps, Map<String, FpsSampler.AnalysisEntity> frameTimeConsuming) {
                    if (Logger.isLoggable()) {
                        Logger.info("RenderFpsManager", "outFps updateFps:" + fps + " currTime:" + System.currentTimeMillis());
                    }

                    // The pool's use limit equals the number of output listeners, so this recycle
                    // call counts as this listener's share toward returning the map.
                    if (frameTimeConsuming != null) {
                        recycleOutputMap(frameTimeConsuming);
                    }
                }
            });
        }
        
        initSamplers();
    }

    public int getRenderMaxFps() {
        return renderMaxFps;
    }

    /**
     * 监听输入FPS更新
     * @param outputListener    输入FPS变化监听器
     */
    public void addOnInputFpsUpdateListener(OnFpsUpdateListener outputListener) {
        // A listener already in the list is not added twice, but the bridge is still refreshed.
        if (!inputListeners.contains(outputListener)) {
            inputListeners.add(outputListener);
        }

        updateInputListener();
    }

    /**
     * 监听输出FPS更新
     * @param inputListener    输出FPS变化监听器
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void addOnOutputFpsUpdateListener(OnFpsUpdateListener inputListener) {
        if (!outputListeners.contains(inputListener)) {
            outputListeners.add(inputListener);
        }

        updateOutputListener();
    }

    /**
     * 输入FPS通知重置
     */
    public void resetInputFps() {
        inputSampler.resetFps();
    }

    /**
     * 更新输入FPS
     */
    public void updateInputFps() {
        // No timing map and no text are passed, so the input sampler only counts frames.
        inputSampler.updateFps(null, null);
    }

    /**
     * Replaces both samplers with new ones, which discards any counts in progress, and binds the
     * existing bridges to them.
     */
    public final void initSamplers() {
        outputSampler = new FpsSampler("OutputFps");
        inputSampler = new FpsSampler("InputFps");

        updateOutputListener();
        updateInputListener();

        outputSampler.setTimeConsumingCollectEnable(timeConsumingCollectEnabled);
        inputSampler.setTimeConsumingCollectEnable(timeConsumingCollectEnabled);
    }

    public void release() {

    }

    /**
     * 重新绑定新建立的输入监听器
     */
    public final void updateInputListener() {
        // The bridge is created only once, and later additions reuse it because it reads the list
        // at delivery time. While the list is empty the bridge stays null, and a sampler with no
        // listener ignores updates.
        if (inputListener == null && inputListeners.size() > 0) {
            inputListener = new FpsSampler.OnFpsUpdateListener() {

                @Override
                public void onFpsUpdate(final long fps, Map<String, FpsSampler.AnalysisEntity> frameTimeConsuming) {
                    // Delivery moves to the main thread. fps is captured by value, while the list
                    // is read only when the Runnable runs, so a listener added in between also
                    // receives this update.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < inputListeners.size(); i++) {
                                OnFpsUpdateListener resultListener = inputListeners.get(i);
                                if (null != resultListener) {
                                    resultListener.onFpsUpdate(fps, null);
                                }
                            }
                        }
                    });
                }
            };
        }

        if (inputSampler != null) {
            inputSampler.setOnFpsUpdateListener(inputListener);
        }
    }

    /**
     * 重新绑定新建立的输出监听器
     */
    public final void updateOutputListener() {
        if (outputListener == null && outputListeners.size() > 0) {
            outputListener = new FpsSampler.OnFpsUpdateListener() {
                @Override
                public void onFpsUpdate(final long fps, final Map<String, FpsSampler.AnalysisEntity> frameTimeConsuming) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < outputListeners.size(); i++) {
                                OnFpsUpdateListener resultListener = outputListeners.get(i);
                                if (null != resultListener) {
                                    // Every output listener receives the same map instance.
                                    resultListener.onFpsUpdate(fps, frameTimeConsuming);
                                }
                            }
                        }
                    });
                }
            };
        }

        if (outputSampler != null) {
            outputSampler.setOnFpsUpdateListener(outputListener);
        }
    }

    /**
     * The map goes back to the pool after one recycle per registered output listener; with three
     * listeners, the third call releases it.
     */
    public void recycleOutputMap(Map<String, FpsSampler.AnalysisEntity> outputMap) {
        if (outputMap != null) {
            outputSampler.recycleTimeConsumingMap(outputListeners.size(), outputMap);
        }
    }

    /**
     * 输出FPS通知重置
     */
    public void resetOutputFps() {
        outputSampler.resetFps();
    }

    /**
     * 更新输出FPS
     */
    public void updateOutputFps(Map<String, Long> outputMap, String extra) {
        // Each call counts one output frame. outputMap carries per-stage timings, and extra is
        // reported under the txsz key.
        outputSampler.updateFps(outputMap, extra);
    }

    @MainThread
    public interface OnFpsUpdateListener {
        @MainThread
        void onFpsUpdate(long fps, @Nullable Map<String, FpsSampler.AnalysisEntity> frameTimeConsuming);
    }

    public static final class Builder {
        private OnFpsUpdateListener inputListener;
        private OnFpsUpdateListener outputListener;
        private boolean fpsLogEnabled = false;
        boolean timeConsumingCollectEnabled = false;
        private int renderMaxFps = -1;

        public RenderFpsManager build() {
            return new RenderFpsManager(this);
        }

        public Builder setFpsLogEnabled(boolean fpsLogEnabled) {
            this.fpsLogEnabled = fpsLogEnabled;
            return this;
        }

        public Builder setOnInputFpsUpdateListener(OnFpsUpdateListener listener) {
            this.inputListener = listener;
            return this;
        }

        public Builder setOnOutputFpsUpdateListener(OnFpsUpdateListener listener) {
            this.outputListener = listener;
            return this;
        }

        public Builder setRenderMaxFps(int maxFps) {
            this.renderMaxFps = maxFps;
            return this;
        }

        /**
         * Also sets the static TimeConsumingCollector.enabled right away, before build, which
         * affects every reader of that field.
         */
        public Builder setTimeConsumingCollectEnable(boolean timeConsumingCollectEnable) {
            this.timeConsumingCollectEnabled = timeConsumingCollectEnable;
            TimeConsumingCollector.enabled = timeConsumingCollectEnable;
            return this;
        }
    }
}

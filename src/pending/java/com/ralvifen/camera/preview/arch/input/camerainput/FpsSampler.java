/*
 * Counts frames through sample(), called once per frame. It sums the wall time between calls, and
 * once a second or more has built up it reports the frame count as fps to the listener and starts
 * a new window. With analysis enabled, each call also folds the frame's named durations into
 * running per-key statistics in entities. At each boundary these are copied into a map taken from
 * a small object pool, keys without data are dropped, and that map goes to the listener.
 * releaseMap returns that map to the pool after a set number of releases. Without a listener,
 * sample returns -1 and counts nothing.
 */
package com.ralvifen.camera.preview.arch.input.camerainput;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.ObjectPool;
import unnamed.TimeUtil;

/**
 * 帧率采样器
 */
public final class FpsSampler {
    /**
     * Passed as the size of the ObjectPool holding report maps.
     */
    private static final int MAX_POOL_SIZE = 4;

    /**
     * Window length so far in nanoseconds, summed from the gaps between sample calls.
     */
    public long elapsedNanos = 0;
    public long frameCount = 0;
    public long fps;
    public String tag;
    public FpsUpdateListener fpsUpdateListener;
    /**
     * Null means there is no previous frame, so the next sample only sets it and adds no elapsed
     * time.
     */
    public Long lastFrameTime;
    /**
     * Running statistics per key for the current window; each entity is reset after it is copied
     * into a report.
     */
    public HashMap<String, AnalysisEntity> entities = new HashMap<>(16);
    // 对象池
    public ObjectPool<Map<String, AnalysisEntity>> mapPool;
    /**
     * The map last handed to the listener. While analysis is off it is not refreshed, so the
     * listener gets the old map again, or null.
     */
    public Map<String, AnalysisEntity> currentEntities;
    /**
     * Counts releaseMap calls per handed-out map until that map's maxUsage is reached.
     */
    public final Map<Map<String, AnalysisEntity>, Integer> usageCounts = new HashMap<>(16);
    // 延时统计开关
    public boolean analysisEnabled;

    /**
     * The frame is counted even when durations are null or analysis is off; statistics are updated
     * only otherwise.
     */
    public final void accumulate(Map<String, Long> durations, long timeNanos) {
        frameCount++;
        if (durations == null || !analysisEnabled) {
            return;
        }

        for (Map.Entry<String, Long> duration : durations.entrySet()) {
            String key = duration.getKey();
            AnalysisEntity analysisEntity = entities.get(key);
            // "frame_render_interval" gets a SecondAnalysisEntity that keeps each value in a list.
            // Every other key keeps a sum, count, min and max.
            if ("frame_render_interval".equals(key)) {
                if (analysisEntity == null) {
                    analysisEntity = new SecondAnalysisEntity();
                    entities.put(key, analysisEntity);
                }
            } else {
                if (analysisEntity == null) {
                    analysisEntity = new AnalysisEntity();
                    entities.put(key, analysisEntity);
                }
            }
            if (analysisEntity instanceof SecondAnalysisEntity) {
                if ("frame_render_interval".equals(key)) {
                    ((SecondAnalysisEntity) analysisEntity).addRenderInterval(duration.getValue());
                }
            } else {
                analysisEntity.refreshTime(duration.getValue());
            }
        }
        // A positive value comes only at the one-second boundary. It records that window's length
        // in milliseconds under "max_second_time".
        if (timeNanos > 0) {
            AnalysisEntity analysisEntity = entities.get("max_second_time");
            if (analysisEntity == null) {
                analysisEntity = new AnalysisEntity();
                entities.put("max_second_time", analysisEntity);
            }
            analysisEntity.refreshTime(TimeUtil.toMillis(timeNanos));
        }
    }

    public final boolean hasListener() {
        return fpsUpdateListener != null;
    }

    /**
     * Each call counts one release of the map, and the call that reaches maxUsage returns it to
     * the pool. Example: with maxUsage 3 the counts go 1, then 2, and the third call releases it;
     * with maxUsage 1 or less the first call does. Nothing happens before the pool exists, that
     * is, before the first report made with analysis on.
     */
    public void releaseMap(int maxUsage, Map<String, AnalysisEntity> analysisEntityMap) {
        if (mapPool != null) {
            synchronized (mapPool.getLock()) {
                if (!usageCounts.containsKey(analysisEntityMap)) {
                    usageCounts.put(analysisEntityMap, 0);
                }
                int count = usageCounts.get(analysisEntityMap);
                count++;
                if (count < maxUsage) {
                    usageCounts.put(analysisEntityMap, count);
                } else {
                    usageCounts.remove(analysisEntityMap);
                    mapPool.release(analysisEntityMap);
                }
            }
        }
    }

    /**
     * Starts a fresh fps window; the analysis statistics and the pool are left as they are.
     */
    public void reset() {
        fps = 0;
        lastFrameTime = null;
        elapsedNanos = 0;
        frameCount = 0;
    }

    public void setAnalysisEnabled(boolean enabled) {
        this.analysisEnabled = enabled;
    }

    public long sample(Map<String, Long> durations, String txsz) {
        if (!hasListener()) {
            return -1;
        }
        long currentTime = TimeUtil.now();
        if (lastFrameTime == null) {
            elapsedNanos = 0;
        } else {
            elapsedNanos += currentTime - lastFrameTime;
        }
        lastFrameTime = currentTime;
        // 累计满一秒（纳秒）后输出一次帧率
        if (elapsedNanos >= 1000000000L) {
            // The boundary frame is counted too, so fps is the number of calls since the last
            // report. Example: at about 33.4 ms per frame, the 30th call after a report brings the
            // sum to about 1.002 s, giving fps 30.
            accumulate(durations, elapsedNanos);
            fps = frameCount;
            if (analysisEnabled) {
                if (mapPool == null) {
                    mapPool = new ObjectPool<>(MAX_POOL_SIZE);
                }
                currentEntities = mapPool.acquire();
                // When the pool gives no map, a new one is created.
                if (currentEntities == null) {
                    currentEntities = new HashMap<>(16);
                }
                // A reused map can still hold entries from an earlier report. They are emptied
                // here, and any that get nothing copied in are removed by the final pass.
                Collection<AnalysisEntity> values = currentEntities.values();
                for (AnalysisEntity value : values) {
                    value.clearEntity();
                }
                // With null durations nothing is copied, and the running statistics carry over
                // into the next window.
                if (durations != null) {
                    Iterator<Map.Entry<String, AnalysisEntity>> it = entities.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, AnalysisEntity> next = it.next();
                        // Keys with no samples in this window are removed from entities, so a key
                        // that stops arriving stops being reported.
                        if ((next.getValue() instanceof SecondAnalysisEntity && ((SecondAnalysisEntity) next.getValue()).getRenderIntervalList().size() == 0)
                                || (!(next.getValue() instanceof SecondAnalysisEntity) && next.getValue().getCount() == 0)) {
                            it.remove();
                            continue;
                        }

                        AnalysisEntity analysisEntity;
                        String key = next.getKey();
                        if (currentEntities.containsKey(key)) {
                            analysisEntity = currentEntities.get(key);
                        } else {
                            if ("frame_render_interval".equals(key)) {
                                analysisEntity = new SecondAnalysisEntity();
                            } else {
                                analysisEntity = new AnalysisEntity();
                            }
                            currentEntities.put(key, analysisEntity);
                        }
                        // The window's values go into the report map, and the running entity is
                        // reset so the next window starts empty.
                        analysisEntity.copy(next.getValue());
                        next.getValue().clearEntity();
                    }
                }
                // An existing "txsz" entry is reused and has to be a StringAnalysisEntity for the
                // cast.
                if (!TextUtils.isEmpty(txsz)) {
                    AnalysisEntity analysisEntity = currentEntities.get("txsz");
                    if (analysisEntity == null) {
                        analysisEntity = new StringAnalysisEntity();
                    }
                    ((StringAnalysisEntity) analysisEntity).setStrValue(txsz);
                    currentEntities.put("txsz", analysisEntity);
                }
                // Drops entries without data, such as emptied leftovers from a reused map.
                Iterator<Map.Entry<String, AnalysisEntity>> it = currentEntities.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, AnalysisEntity> next = it.next();
                    if (!next.getValue().hasData()) {
                        it.remove();
                    }
                }
            }
            if (fpsUpdateListener != null) {
                fpsUpdateListener.onFpsUpdate(fps, currentEntities);
            }
            // The window restarts, but lastFrameTime is kept, so the next gap is measured from
            // this call.
            frameCount = 0;
            elapsedNanos = 0;
            return fps;
        } else {
            // Inside a window the frame is only counted and its durations accumulated, with no
            // window length.
            accumulate(durations, 0L);
        }
        return -1;
    }

    public void setOnFpsUpdateListener(FpsUpdateListener listener) {
        this.fpsUpdateListener = listener;
    }


    public FpsSampler(String tag) {
        this.tag = tag;
    }

    /**
     * Running sum, count, min and max of durations for one key. min starts at Long.MAX_VALUE and
     * max at 0, so the first sample sets both.
     */
    public static class AnalysisEntity implements Serializable {
        public long sumTimeConsuming;
        public int count;
        public long maxTimeConsuming = 0L;
        public long minTimeConsuming = Long.MAX_VALUE;
        public String reportMainKey;
        public String reportCountKey;
        public String reportMaxKey;

        public void clearEntity() {
            sumTimeConsuming = 0;
            count = 0;
            minTimeConsuming = Long.MAX_VALUE;
            maxTimeConsuming = 0L;
        }

        /**
         * Copies only the four statistics, not the report keys; a null argument leaves this entity
         * unchanged.
         */
        public void copy(AnalysisEntity entity) {
            if (entity != null) {
                this.count = entity.count;
                this.sumTimeConsuming = entity.sumTimeConsuming;
                this.maxTimeConsuming = entity.maxTimeConsuming;
                this.minTimeConsuming = entity.minTimeConsuming;
            }
        }

        /**
         * Example: "Face_Detect" gives "Face_Detect_count" and "Face_Detect_max".
         */
        public void generateReportKey(String mainKey) {
            this.reportMainKey = mainKey;
            this.reportCountKey = mainKey + "_count";
            this.reportMaxKey = mainKey + "_max";
        }

        public int getCount() {
            return count;
        }

        public long getMaxTimeConsuming() {
            return maxTimeConsuming;
        }

        public long getMinTimeConsuming() {
            return minTimeConsuming;
        }

        public String getReportCountKey() {
            return reportCountKey;
        }

        public String getReportMainKey() {
            return reportMainKey;
        }

        public String getReportMaxKey() {
            return reportMaxKey;
        }

        public long getSumTimeConsuming() {
            return sumTimeConsuming;
        }

        public boolean hasData() {
            return count > 0;
        }

        /**
         * Merging an empty entity (count 0) changes nothing: its MAX_VALUE min and 0 max never
         * replace existing values.
         */
        public void plus(AnalysisEntity entity) {
            this.sumTimeConsuming += entity.sumTimeConsuming;
            this.count += entity.count;
            if (entity.maxTimeConsuming >= this.maxTimeConsuming) {
                this.maxTimeConsuming = entity.maxTimeConsuming;
            }
            if (entity.minTimeConsuming < this.minTimeConsuming) {
                this.minTimeConsuming = entity.minTimeConsuming;
            }
        }

        public void refreshTime(long duration) {
            refreshTime(duration, 1);
        }

        /**
         * Example: the samples 12, 8 and 15 give sum 35, count 3, min 8 and max 15.
         */
        public void refreshTime(long duration, int count) {
            this.sumTimeConsuming += duration;
            this.count++;
            if (duration >= this.maxTimeConsuming) {
                this.maxTimeConsuming = duration;
            }
            if (duration < this.minTimeConsuming) {
                this.minTimeConsuming = duration;
            }
        }

        /**
         * Overwrites the sum and sets count to 1 without touching min or max, so the entity
         * reports a single value.
         */
        public void setSumTimeConsuming(long sumTimeConsuming) {
            this.sumTimeConsuming = sumTimeConsuming;
            this.count = 1;
        }

    }

    /**
     * Called once per window with the frame count and the report map. That map is null or
     * unchanged from the last report when analysis is off.
     */
    public interface FpsUpdateListener {
        void onFpsUpdate(long fps, Map<String, AnalysisEntity> entities);
    }
}

/*
 * Entity for "frame_render_interval" that keeps every interval in a list instead of summing them.
 * clearEntity, copy and hasData all include the list, so intervals with a zero count still count
 * as data.
 */
package com.ralvifen.camera.preview.arch.input.camerainput;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录帧渲染间隔
 */
public class SecondAnalysisEntity extends FpsSampler.AnalysisEntity {

    public List<Long> renderIntervals = new ArrayList<>();

    public void addRenderInterval(Long renderInterval) {
        renderIntervals.add(renderInterval);
    }

    @Override
    public void clearEntity() {
        super.clearEntity();
        renderIntervals.clear();
    }

    @Override
    public void copy(FpsSampler.AnalysisEntity entity) {
        super.copy(entity);
        if (entity instanceof SecondAnalysisEntity) {
            // Copies the values rather than sharing the list, so resetting the source afterwards
            // leaves the copy intact.
            this.renderIntervals.clear();
            this.renderIntervals.addAll(((SecondAnalysisEntity) entity).renderIntervals);
        }
    }

    public List<Long> getRenderIntervalList() {
        return renderIntervals;
    }

    @Override
    public boolean hasData() {
        if (renderIntervals.size() > 0) {
            return true;
        }
        return super.hasData();
    }
}

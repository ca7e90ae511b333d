/*
 * Extends AnalysisEntity with a list of raw values. FpsSampler uses it for frame_render_interval
 * so that each interval is kept instead of only being summed.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import java.util.ArrayList;
import java.util.List;

public class SecondAnalysisEntity extends FpsSampler.AnalysisEntity {
    private List<Long> renderIntervals = new ArrayList<>();

    public void addRenderInterval(Long valueEntry) {
        renderIntervals.add(valueEntry);
    }

    @Override
    public void clearEntity() {
        super.clearEntity();
        renderIntervals.clear();
    }

    @Override
    public void copy(FpsSampler.AnalysisEntity entity) {
        super.copy(entity);
        // The list is replaced only when the source is of the same type, so copying from a plain
        // entity leaves the existing intervals in place.
        if (entity instanceof SecondAnalysisEntity) {
            renderIntervals.clear();
            renderIntervals.addAll(((SecondAnalysisEntity) entity).renderIntervals);
        }
    }

    public List<Long> getRenderIntervalList() {
        return renderIntervals;
    }

    @Override
    public boolean hasData() {
        return renderIntervals.size() > 0 || super.hasData();
    }
}

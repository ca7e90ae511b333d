/*
 * Extends AnalysisEntity with one text value, which FpsSampler uses for txsz. It counts as having
 * data when the text is non-empty or the base count is positive.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.text.TextUtils;

public class StringAnalysisEntity extends FpsSampler.AnalysisEntity{
    private String strValue;

    @Override
    public void clearEntity() {
        super.clearEntity();
        strValue = null;
    }

    @Override
    public void copy(FpsSampler.AnalysisEntity entity) {
        super.copy(entity);
        // The text is taken only from another StringAnalysisEntity.
        if (entity instanceof StringAnalysisEntity) {
            strValue = ((StringAnalysisEntity) entity).strValue;
        }
    }

    public String getStrValue() {
        return strValue;
    }

    @Override
    public boolean hasData() {
        return !TextUtils.isEmpty(strValue) || super.hasData();
    }

    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }
}

/*
 * Entity that carries one string beside the inherited statistics. It counts as having data when
 * the string is non-empty, and clearing sets the string to null, so a cleared reused entry is
 * dropped from the next report.
 */
package com.ralvifen.camera.preview.arch.input.camerainput;

import android.text.TextUtils;

public class StringAnalysisEntity extends FpsSampler.AnalysisEntity {
    public String strValue;
    @Override
    public void clearEntity() {
        super.clearEntity();
        strValue = null;
    }
    @Override
    public void copy(FpsSampler.AnalysisEntity entity) {
        super.copy(entity);
        if (entity instanceof StringAnalysisEntity) {
            this.strValue = ((StringAnalysisEntity) entity).strValue;
        }
    }

    public String getStrValue() {
        return strValue;
    }

    @Override
    public boolean hasData() {
        if (!TextUtils.isEmpty(strValue)) { return true; }
        return super.hasData();
    }
    public void setStrValue(String strValue) {
        this.strValue = strValue;
    }
}

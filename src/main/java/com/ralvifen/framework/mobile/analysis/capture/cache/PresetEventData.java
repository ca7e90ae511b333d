/*
 * Single-method contract that supplies a map of preset event properties.
 */
package com.ralvifen.framework.mobile.analysis.capture.cache;

import java.util.Map;

public interface PresetEventData {
    public abstract Map<String, Object> getPresetEventData();
}

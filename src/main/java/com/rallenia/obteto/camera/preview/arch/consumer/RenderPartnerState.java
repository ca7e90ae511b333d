/*
 * Holds the two string state constants; DrawFrameTask returns frames undrawn unless its owner's
 * state equals STATE_PREPARE_FINISH.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention discards the annotation itself, but its constants remain usable compile-time
 * strings.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RenderPartnerState {
    String STATE_NOT_PREPARED="STATE_NOT_PREPARED";
    String STATE_PREPARE_FINISH="STATE_PREPARE_FINISH";
}

/*
 * Page event carrying one flag set at construction: true enables the button, false disables it.
 */
package com.rallenia.obteto.local.chat.event.uievent;

/**
 * 设置按钮状态
 */
public class SubmitButtonEvent implements PageEvent {
    public final boolean enabled;

    public SubmitButtonEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

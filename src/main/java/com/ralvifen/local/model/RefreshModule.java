/*
 * Carries one RefreshState value, fixed at construction and never reassigned.
 */
package com.ralvifen.local.model;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public class RefreshModule {
    public final RefreshState state;
    public RefreshModule(RefreshState state) {
        this.state = state;
    }
}

package com.ralvifen.framework.mobile.analysis.capture;

public final class R {
    private R() {
    }
}

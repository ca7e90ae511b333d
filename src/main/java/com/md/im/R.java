package com.md.im;

public final class R {
    private R() {
    }
}

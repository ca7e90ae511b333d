package com.md.core;

public final class R {
    private R() {
    }
}

package com.md.im.wrapper;

public final class R {
    private R() {
    }

}

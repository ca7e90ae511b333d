package com.md.im.mars;

public final class R {

    private R() {
    }
}

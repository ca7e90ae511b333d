package com.rallenia.obteto.xarc.xstorage;

public final class R {
    private R() {
        // empty
    }
}

package com.rallenia.obteto.mdtrtc;

public final class R {

    private R() {

    }

}

package com.rallenia.obteto.mdlive;

public final class R {

    private R() {

    }

}

package com.rallenia.obteto.ftvideopreloader;

public final class R {
  private R() {
  }
}

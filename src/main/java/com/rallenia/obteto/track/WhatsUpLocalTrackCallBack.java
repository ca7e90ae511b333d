/*
 * Callback contract with two events: a press that carries a position, and a plain click.
 */
package com.rallenia.obteto.track;

/**
 * @Description 本地动态埋点回调
 */
public interface WhatsUpLocalTrackCallBack {

    void onWhatsUpPress(int position);

    void onWhatsUpClick();
}

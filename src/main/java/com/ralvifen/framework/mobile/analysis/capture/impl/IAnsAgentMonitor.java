/*
 * Callback that receives each upload's url, two longs and two int codes.
 */
package com.ralvifen.framework.mobile.analysis.capture.impl;

public interface IAnsAgentMonitor {

    void onUploadFinish(String url, long uploadSize, long size, int resultCode, int logCount);
}

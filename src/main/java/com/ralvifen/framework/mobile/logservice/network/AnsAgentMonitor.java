package com.ralvifen.framework.mobile.logservice.network;

/**
 * Told by MsgHttpHelp.notifyUploadFinish when a log upload finishes; set through
 * ProjectConfig.setAnsAgentMonitor.
 */
public interface AnsAgentMonitor {

  void onUploadFinish(String url, long startTime, long endTime, int logCount, int resultCode);
}

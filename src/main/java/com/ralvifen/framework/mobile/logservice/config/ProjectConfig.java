package com.ralvifen.framework.mobile.logservice.config;

import android.text.TextUtils;

import com.ralvifen.framework.mobile.logservice.network.AnsAgentMonitor;

/**
 * Process wide settings of the log SDK: version, debug and test flags, the log host events are
 * uploaded to, and the upload monitor.
 */
public class ProjectConfig {

  public static String sdkVersion = "";

  public static boolean debug = false;

  public static boolean testEnv = false;

  private static String logHost = "";

  private static AnsAgentMonitor ansAgentMonitor;

  /**
   * Keeps the current host when the given one is empty.
   */
  public static void configLogHost(String host) {
    if (!TextUtils.isEmpty(host)) {
      logHost = host;
    }
  }

  public static void setLogHost(String host) {
    logHost = host;
  }

  public static String getLogHost() {
    return logHost;
  }

  /**
   * The upload address used for events that carry no server url of their own.
   */
  public static String getServerUrl() {
    return logHost;
  }

  public static void setAnsAgentMonitor(AnsAgentMonitor monitor) {
    ansAgentMonitor = monitor;
  }

  public static AnsAgentMonitor getUploadListener() {
    return ansAgentMonitor;
  }
}

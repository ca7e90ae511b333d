package com.ralvifen.framework.mobile.analysis.capture.utils;

import com.ralvifen.framework.mobile.logservice.utils.BasicUitls;

/**
 * The app session id sent with every event: a new one starts when the app comes to the foreground
 * after having been stopped in the background, or when it is reset.
 */
public final class SessionGenerator {

  public static final SessionGenerator INSTANCE = new SessionGenerator();

  private String sessionId;
  private boolean active;

  private SessionGenerator() {
  }

  public synchronized String getSessionId() {
    if (sessionId == null) {
      resetSession();
    }
    return sessionId;
  }

  public synchronized void startSession() {
    if (!active) {
      resetSession();
    }
  }

  public synchronized void stopSession() {
    active = false;
  }

  public synchronized void resetSession() {
    sessionId = BasicUitls.generateUuid();
    active = true;
  }
}

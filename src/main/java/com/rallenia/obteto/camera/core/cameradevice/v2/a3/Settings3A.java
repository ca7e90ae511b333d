package com.rallenia.obteto.camera.core.cameradevice.v2.a3;

public class Settings3A {

  /**
   * Scale factor for the 3A regions.
   */
  public static float getScaleFactor() {
    return 0.1225f;
  }

  /**
   * Scale factor expressed in milliseconds.
   */
  public static int getScaleFactorMillis() {
    // Worked example: 0.1225 * 1000 = 122.5, and the int cast truncates it to 122.
    return (int) ( 0 + Settings3A.getScaleFactor() * 1000 );
  }
}

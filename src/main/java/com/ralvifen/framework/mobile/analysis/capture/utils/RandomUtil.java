package com.ralvifen.framework.mobile.analysis.capture.utils;

import java.util.Random;

public class RandomUtil {

  private static final Random RANDOM = new Random();

  /**
   * A random positive int of exactly the given number of digits (1 to 9), used as the _track_id
   * of an event.
   */
  public static int randomInt(int digits) {
    int low = 1;
    for (int i = 1; i < digits; i++) {
      low *= 10;
    }
    return low + RANDOM.nextInt(low * 9);
  }
}

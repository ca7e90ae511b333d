/*
 * Names which body a message holds, CREATE_REQ as 3 or PROGRESS as 4, with BODY_NOT_SET as 0 when
 * neither is set, and converts between these numbers and constants.
 */
package com.elvaren.momercury.proto;

public enum Httpf$HttpfMessage$BodyCase {
    CREATE_REQ(3),
    PROGRESS(4),
    BODY_NOT_SET(0);
    public final int value;
    private Httpf$HttpfMessage$BodyCase(int value) {
      this.value = value;
    }
    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Httpf$HttpfMessage$BodyCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * 0 maps to BODY_NOT_SET rather than null. Any number other than 0, 3 and 4, such as 5, gives
     * null.
     */
    public static Httpf$HttpfMessage$BodyCase forNumber(int value) {
      switch (value) {
        case 3: return CREATE_REQ;
        case 4: return PROGRESS;
        case 0: return BODY_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

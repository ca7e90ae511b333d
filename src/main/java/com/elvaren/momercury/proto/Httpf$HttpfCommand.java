/*
 * Turns the HttpfCommand numbers 0 to 10 into Java constants, plus UNRECOGNIZED, and converts
 * between constants and numbers in both directions. getNumber reads a constant's number. forNumber
 * turns a number back into a constant, or null when no constant has that number. The value map and
 * the verifier both answer through forNumber, so all three lookups accept exactly the same
 * numbers. Callers must not call getNumber on UNRECOGNIZED, because it throws.
 */
package com.elvaren.momercury.proto;

/**
 * <pre>
 * 操作
 * </pre>
 *
 * <p>Protobuf enum {@code HttpfCommand}
 */
public enum Httpf$HttpfCommand implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>HttpfCommand_Download = 0;</code>
   */
  HttpfCommand_Download(0),
  /**
   * <code>HttpfCommand_Upload = 1;</code>
   */
  HttpfCommand_Upload(1),
  /**
   * <code>HttpfCommand_Create = 2;</code>
   */
  HttpfCommand_Create(2),
  /**
   * <code>HttpfCommand_Cancel = 3;</code>
   */
  HttpfCommand_Cancel(3),
  /**
   * <code>HttpfCommand_Pause = 4;</code>
   */
  HttpfCommand_Pause(4),
  /**
   * <code>HttpfCommand_Resume = 5;</code>
   */
  HttpfCommand_Resume(5),
  /**
   * <code>HttpfCommand_On_Start = 6;</code>
   */
  HttpfCommand_On_Start(6),
  /**
   * <code>HttpfCommand_On_Cancel = 7;</code>
   */
  HttpfCommand_On_Cancel(7),
  /**
   * <code>HttpfCommand_On_Pause = 8;</code>
   */
  HttpfCommand_On_Pause(8),
  /**
   * <code>HttpfCommand_On_Resume = 9;</code>
   */
  HttpfCommand_On_Resume(9),
  /**
   * <code>HttpfCommand_On_Progress = 10;</code>
   */
  HttpfCommand_On_Progress(10),
  /**
   * Holds -1, which is outside the named range. forNumber never returns this constant, and
   * getNumber throws for it, but the public value field still reads -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>HttpfCommand_Download = 0;</code>
   */
  public static final int HttpfCommand_Download_VALUE = 0;
  /**
   * <code>HttpfCommand_Upload = 1;</code>
   */
  public static final int HttpfCommand_Upload_VALUE = 1;
  /**
   * <code>HttpfCommand_Create = 2;</code>
   */
  public static final int HttpfCommand_Create_VALUE = 2;
  /**
   * <code>HttpfCommand_Cancel = 3;</code>
   */
  public static final int HttpfCommand_Cancel_VALUE = 3;
  /**
   * <code>HttpfCommand_Pause = 4;</code>
   */
  public static final int HttpfCommand_Pause_VALUE = 4;
  /**
   * <code>HttpfCommand_Resume = 5;</code>
   */
  public static final int HttpfCommand_Resume_VALUE = 5;
  /**
   * <code>HttpfCommand_On_Start = 6;</code>
   */
  public static final int HttpfCommand_On_Start_VALUE = 6;
  /**
   * <code>HttpfCommand_On_Cancel = 7;</code>
   */
  public static final int HttpfCommand_On_Cancel_VALUE = 7;
  /**
   * <code>HttpfCommand_On_Pause = 8;</code>
   */
  public static final int HttpfCommand_On_Pause_VALUE = 8;
  /**
   * <code>HttpfCommand_On_Resume = 9;</code>
   */
  public static final int HttpfCommand_On_Resume_VALUE = 9;
  /**
   * <code>HttpfCommand_On_Progress = 10;</code>
   */
  public static final int HttpfCommand_On_Progress_VALUE = 10;


  /**
   * Returns the number each constant was built with. For UNRECOGNIZED it throws
   * IllegalArgumentException instead of returning -1.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static Httpf$HttpfCommand valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Maps each number from 0 to 10 to its constant. Any other number, -1 included, gives null
   * rather than UNRECOGNIZED, so callers must check for null. For example, forNumber(4) returns
   * HttpfCommand_Pause and forNumber(11) returns null.
   */
  public static Httpf$HttpfCommand forNumber(int value) {
    switch (value) {
      case 0: return HttpfCommand_Download;
      case 1: return HttpfCommand_Upload;
      case 2: return HttpfCommand_Create;
      case 3: return HttpfCommand_Cancel;
      case 4: return HttpfCommand_Pause;
      case 5: return HttpfCommand_Resume;
      case 6: return HttpfCommand_On_Start;
      case 7: return HttpfCommand_On_Cancel;
      case 8: return HttpfCommand_On_Pause;
      case 9: return HttpfCommand_On_Resume;
      case 10: return HttpfCommand_On_Progress;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<Httpf$HttpfCommand>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup object that the protobuf library can use to turn numbers into constants. It
   * delegates to forNumber, so it also yields null for unknown numbers.
   */
  public static final com.google.protobuf.Internal.EnumLiteMap<
      Httpf$HttpfCommand> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<Httpf$HttpfCommand>() {
          public Httpf$HttpfCommand findValueByNumber(int number) {
            return Httpf$HttpfCommand.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return HttpfCommandVerifier.INSTANCE;
  }

  /**
   * Stateless range check backed by forNumber: isInRange(10) is true, while isInRange(-1) and
   * isInRange(11) are false.
   */
  public static final class HttpfCommandVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new HttpfCommandVerifier();
          public boolean isInRange(int number) {
            return Httpf$HttpfCommand.forNumber(number) != null;
          }
        };

  /**
   * Public and final, so reading it directly on UNRECOGNIZED gives -1 without the check that
   * getNumber makes.
   */
  public final int value;

  private Httpf$HttpfCommand(int value) {
    this.value = value;
  }
}

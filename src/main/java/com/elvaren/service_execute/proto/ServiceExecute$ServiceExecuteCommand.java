/*
 * Turns the ServiceExecuteCommand numbers into Java constants: one named command,
 * ServiceExecuteCommand_Push with number 0, plus UNRECOGNIZED. forNumber is the single lookup from
 * number to constant. The value map and the verifier both call it, so they accept only 0.
 * getNumber goes the other way and throws for UNRECOGNIZED.
 */
package com.elvaren.service_execute.proto;

/**
 * <pre>
 * 操作
 * </pre>
 *
 * <p>Protobuf enum {@code ServiceExecuteCommand}
 */
public enum ServiceExecute$ServiceExecuteCommand implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ServiceExecuteCommand_Push = 0;</code>
   */
  ServiceExecuteCommand_Push(0),
  /**
   * Carries -1. forNumber never returns it, and getNumber throws for it, though the public value
   * field still reads -1.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>ServiceExecuteCommand_Push = 0;</code>
   */
  public static final int ServiceExecuteCommand_Push_VALUE = 0;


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
  @java.lang.Deprecated
  public static ServiceExecute$ServiceExecuteCommand valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Only 0 yields a constant, and every other number, -1 included, yields null. So isInRange(0) is
   * true and isInRange(1) is false.
   */
  public static ServiceExecute$ServiceExecuteCommand forNumber(int value) {
    switch (value) {
      case 0: return ServiceExecuteCommand_Push;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<ServiceExecute$ServiceExecuteCommand>
      internalGetValueMap() {
    return internalValueMap;
  }
  public static final com.google.protobuf.Internal.EnumLiteMap<
      ServiceExecute$ServiceExecuteCommand> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ServiceExecute$ServiceExecuteCommand>() {
          public ServiceExecute$ServiceExecuteCommand findValueByNumber(int number) {
            return ServiceExecute$ServiceExecuteCommand.forNumber(number);
          }
        };

  public static com.google.protobuf.Internal.EnumVerifier 
      internalGetVerifier() {
    return ServiceExecuteCommandVerifier.INSTANCE;
  }

  public static final class ServiceExecuteCommandVerifier implements 
       com.google.protobuf.Internal.EnumVerifier { 
          /**
           * Single stateless instance, since the check depends only on forNumber.
           */
          public static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ServiceExecuteCommandVerifier();
          public boolean isInRange(int number) {
            return ServiceExecute$ServiceExecuteCommand.forNumber(number) != null;
          }
        };

  public final int value;

  private ServiceExecute$ServiceExecuteCommand(int value) {
    this.value = value;
  }
}

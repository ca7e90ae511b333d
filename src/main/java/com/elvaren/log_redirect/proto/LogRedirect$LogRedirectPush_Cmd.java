/*
 * Maps the single protobuf enum number 0 to its named constant and back, with UNRECOGNIZED
 * standing for any other number. forNumber is the one lookup: valueOf, the value map and the
 * verifier all delegate to it, so extending its switch updates all of them. getNumber converts
 * back and refuses UNRECOGNIZED.
 */
package com.elvaren.log_redirect.proto;

/**
 * Protobuf enum {@code LogRedirect.LogRedirectPush_Cmd}
 */
public enum LogRedirect$LogRedirectPush_Cmd
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>LogRedirectPush_Cmd_Log = 0;</code>
     */
    LogRedirectPush_Cmd_Log(0),
    /**
     * The -1 here is not a valid number, and forNumber never returns this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>LogRedirectPush_Cmd_Log = 0;</code>
     */
    public static final int LogRedirectPush_Cmd_Log_VALUE = 0;


    @Override
    public final int getNumber() {
        // Throwing keeps the -1 placeholder from being used as a real enum number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static LogRedirect$LogRedirectPush_Cmd valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(0) gives LogRedirectPush_Cmd_Log, while forNumber(1) or forNumber(-1)
     * gives null, so callers must handle null.
     */
    public static LogRedirect$LogRedirectPush_Cmd forNumber(int value) {
        switch (value) {
            case 0:
                return LogRedirectPush_Cmd_Log;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<LogRedirect$LogRedirectPush_Cmd>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<
            LogRedirect$LogRedirectPush_Cmd> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<LogRedirect$LogRedirectPush_Cmd>() {
                @Override
                public LogRedirect$LogRedirectPush_Cmd findValueByNumber(int number) {
                    return LogRedirect$LogRedirectPush_Cmd.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return LogRedirectPushCmdVerifier.verifier;
    }

    public static final class LogRedirectPushCmdVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier verifier = new LogRedirectPushCmdVerifier();

        @Override
        public boolean isInRange(int number) {
            // The range is exactly {0}, since only that number makes forNumber return a constant.
            return LogRedirect$LogRedirectPush_Cmd.forNumber(number) != null;
        }
    }

    public final int value;

    LogRedirect$LogRedirectPush_Cmd(int value) {
        this.value = value;
    }
}

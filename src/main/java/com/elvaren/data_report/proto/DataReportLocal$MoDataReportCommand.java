/*
 * Maps the numbers 0 and 1 of a protobuf enum to named constants and back, with UNRECOGNIZED
 * standing for any number outside that set. forNumber is the single lookup: valueOf, the value map
 * and the verifier all call it, so a new case added to its switch reaches all three at once.
 * getNumber goes the other way and refuses UNRECOGNIZED.
 */
package com.elvaren.data_report.proto;

/**
 * Protobuf enum {@code DataReportLocal.MoDataReportCommand}
 */
public enum DataReportLocal$MoDataReportCommand
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>MoDataReportCommand_Init = 0;</code>
     */
    MoDataReportCommand_Init(0),
    /**
     * <code>MoDataReportCommand_Report = 1;</code>
     */
    MoDataReportCommand_Report(1),
    /**
     * Its -1 is never a real enum number, and forNumber never returns this constant, so it is only
     * reached by code that picks it directly.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>MoDataReportCommand_Init = 0;</code>
     */
    public static final int MoDataReportCommand_Init_VALUE = 0;
    /**
     * <code>MoDataReportCommand_Report = 1;</code>
     */
    public static final int MoDataReportCommand_Report_VALUE = 1;


    @Override
    public final int getNumber() {
        // Throws rather than returning -1, so a placeholder number never leaks out as if it were a
        // valid value.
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
    public static DataReportLocal$MoDataReportCommand valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Example: forNumber(1) gives MoDataReportCommand_Report, while forNumber(2) or forNumber(-1)
     * gives null, not UNRECOGNIZED, so callers must check for null.
     */
    public static DataReportLocal$MoDataReportCommand forNumber(int value) {
        switch (value) {
            case 0:
                return MoDataReportCommand_Init;
            case 1:
                return MoDataReportCommand_Report;
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<DataReportLocal$MoDataReportCommand>
    internalGetValueMap() {
        return internalValueMap;
    }

    public static final com.google.protobuf.Internal.EnumLiteMap<
            DataReportLocal$MoDataReportCommand> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DataReportLocal$MoDataReportCommand>() {
                @Override
                public DataReportLocal$MoDataReportCommand findValueByNumber(int number) {
                    return DataReportLocal$MoDataReportCommand.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return MoDataReportCommandVerifier.verifier;
    }

    public static final class MoDataReportCommandVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        public static final com.google.protobuf.Internal.EnumVerifier verifier = new MoDataReportCommandVerifier();

        @Override
        public boolean isInRange(int number) {
            // Only 0 and 1 pass, because in-range means forNumber found a constant; -1 fails even
            // though UNRECOGNIZED carries it.
            return DataReportLocal$MoDataReportCommand.forNumber(number) != null;
        }
    }

    public final int value;

    DataReportLocal$MoDataReportCommand(int value) {
        this.value = value;
    }
}

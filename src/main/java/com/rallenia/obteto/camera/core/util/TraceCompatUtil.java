package com.rallenia.obteto.camera.core.util;

import androidx.core.os.TraceCompat;

public class TraceCompatUtil {
    /**
     * Read on every begin and end call. Changing it between a beginTrace and its matching endTrace
     * leaves one side unwritten and unbalances the section stack.
     */
    public static boolean ENABLED = true;
    /**
     * Writes a trace message to indicate that a given section of code has begun. This call must be
     * followed by a corresponding call to {@link #endTrace()} on the same thread. Traces are
     * merged by name to form a single stream of slices across processes.
     * <p>The {@code traceName} argument is a string containing the method name to show in the
     * trace for this section. Compilers may include a limited amount of information in trace
     * labels. To ensure that your trace labels are propagated correctly, use only alphanumeric
     * characters.
     * </p>
     * @param traceName The method name to appear in the trace.
     */
    public static void beginTrace(String traceName){
        // When disabled, nothing is written and the call costs only this check.
        if(ENABLED){
            TraceCompat.beginSection(traceName);
        }
    }
    /**
     * Writes a trace message to indicate that the current method has ended. Must be called
     * exactly once for each call to {@link #beginTrace(String)}.
     */
    public static void endTrace(){
        if(ENABLED){
            TraceCompat.endSection();
        }
    }
}

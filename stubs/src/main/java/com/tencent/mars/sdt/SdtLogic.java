// Stand-in for Tencent Mars (com.tencent.mars, not served): signal detection; the stand-in runs no probes.
package com.tencent.mars.sdt;

public class SdtLogic {
    public interface ICallBack {
        void reportSignalDetectResults(String resultsJson);
    }

    private static ICallBack callBack;

    public static void setCallBack(ICallBack cb) { callBack = cb; }
}

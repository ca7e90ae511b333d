// Stand-in for Tencent TRTC's TRTCStatistics (the RTC SDK, here under com.whyrtc, is not served): the figures
// TRTCStream reads, plain fields only.
package com.whyrtc.trtc;

import java.util.ArrayList;

public class TRTCStatistics {
    public int appCpu;
    public int systemCpu;
    public int rtt;
    public int gatewayRtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    public ArrayList<TRTCLocalStatistics> localArray = new ArrayList<>();
    public ArrayList<TRTCRemoteStatistics> remoteArray = new ArrayList<>();

    public static class TRTCLocalStatistics {
        public int audioSampleRate;
        public int audioBitrate;
        public int audioCaptureState;
    }

    public static class TRTCRemoteStatistics {
        public String userId = "";
        public int audioPacketLoss;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioBlockRate;
    }
}

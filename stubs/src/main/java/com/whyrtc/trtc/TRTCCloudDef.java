// Stand-in for Tencent TRTC's TRTCCloudDef (the RTC SDK, here under com.whyrtc, is not served): the constants and
// parameter holders that TRTCStream uses, plain fields only.
package com.whyrtc.trtc;

import java.util.ArrayList;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_AUDIOCALL = 2;
    public static final int TRTC_APP_SCENE_VOICE_CHATROOM = 3;

    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static final int TRTC_AUDIO_QUALITY_SPEECH = 1;
    public static final int TRTC_AUDIO_QUALITY_DEFAULT = 2;
    public static final int TRTC_AUDIO_QUALITY_MUSIC = 3;

    public static final int TRTC_LOG_LEVEL_WARN = 3;
    public static final int TRTC_LOG_LEVEL_ERROR = 4;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId = "";
        public String userSig = "";
        public int roomId;
        public String strRoomId = "";
        public int role = TRTCRoleAnchor;
        public String streamId = "";
    }

    public static class TRTCQuality {
        public String userId = "";
        public int quality;
    }

    public static class TRTCVolumeInfo {
        public String userId = "";
        public int volume;
        public int vad;
        public float pitch;
        public float[] spectrumData;
    }

    public static class TRTCAudioVolumeEvaluateParams {
        public int interval = 300;
        public boolean enableVadDetection;
        public boolean enablePitchCalculation;
        public boolean enableSpectrumCalculation;
    }

    public static class TRTCStreamEncoderParam {
        public int audioEncodedSampleRate;
        public int audioEncodedChannelNum;
        public int audioEncodedKbps;
        public int audioEncodedCodecType;
    }

    public static class TRTCPublishCdnUrl {
        public String rtmpUrl;
        public boolean isInternalLine;

        public TRTCPublishCdnUrl() {
            this("", true);
        }

        public TRTCPublishCdnUrl(String rtmpUrl, boolean isInternalLine) {
            this.rtmpUrl = rtmpUrl;
            this.isInternalLine = isInternalLine;
        }
    }

    public static class TRTCPublishTarget {
        public int mode;
        public ArrayList<TRTCPublishCdnUrl> cdnUrlList = new ArrayList<>();
    }

    public static class TRTCStreamMixingConfig {
    }
}

// Stand-in for Tencent TRTC's TRTCCloud (the RTC SDK, here under com.whyrtc, is not served): one shared instance
// that keeps the room, role, mute and route state it is given and answers enterRoom/exitRoom through its
// listeners, posted to the main thread as the SDK does; no media is sent or received.
package com.whyrtc.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.whyrtc.liteav.audio.TXAudioEffectManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static TRTCCloud sharedInstance;

    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Boolean> remoteMutes = new HashMap<>();
    private TRTCCloudDef.TRTCParams params;
    private boolean inRoom;
    private boolean localAudio;
    private boolean localMute;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int systemVolumeType;
    private int publishTaskCount;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        sharedInstance = null;
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }

    public static void setLogDirPath(String path) {
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.role = params.role;
        inRoom = true;
        notifyListeners(listener -> listener.onEnterRoom(0));
    }

    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        params = null;
        notifyListeners(listener -> listener.onExitRoom(0));
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
        if (inRoom) {
            notifyListeners(TRTCCloudListener::onSendFirstLocalAudioFrame);
        }
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localMute = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        remoteMutes.put(userId, mute);
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
    }

    public void startPublishMediaStream(TRTCCloudDef.TRTCPublishTarget target, TRTCCloudDef.TRTCStreamEncoderParam params,
                                        TRTCCloudDef.TRTCStreamMixingConfig config) {
        String taskId = "task_" + (++publishTaskCount);
        notifyListeners(listener -> listener.onStartPublishMediaStream(taskId, 0, "", null));
    }

    public void updatePublishMediaStream(String taskId, TRTCCloudDef.TRTCPublishTarget target,
                                         TRTCCloudDef.TRTCStreamEncoderParam params, TRTCCloudDef.TRTCStreamMixingConfig config) {
    }

    public void stopPublishMediaStream(String taskId) {
    }

    /** Callbacks reach the listeners registered when they run, on the main thread. */
    private void notifyListeners(Callback callback) {
        mainHandler.post(() -> {
            for (TRTCCloudListener listener : listeners) {
                callback.call(listener);
            }
        });
    }

    private interface Callback {
        void call(TRTCCloudListener listener);
    }
}

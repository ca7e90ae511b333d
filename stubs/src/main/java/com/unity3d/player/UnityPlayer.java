// Stand-in for Unity's com.unity3d.player.UnityPlayer (the Unity engine is not served): a plain FrameLayout with
// the members the app calls or reflects on (mGlView, m_Events, m_MainThread, mContext, queueGLThreadEvent, ...).
// No engine runs: GL-thread events run on the main looper, and each request the native side sends to Unity
// ("invokeService") is answered as done and loaded through the app's own receiver, as the engine would.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final IUnityPlayerLifecycleEvents mLifecycleEvents;
    private Context mContext;
    private SurfaceView mGlView;
    private final ConcurrentLinkedQueue<Runnable> m_Events = new ConcurrentLinkedQueue<>();
    private final Thread m_MainThread = Looper.getMainLooper().getThread();
    private boolean mPaused = true;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        mContext = context;
        mLifecycleEvents = lifecycleEvents;
        mGlView = new SurfaceView(context);
        addView(mGlView);
    }

    /** Unity's native message entry: a request from the native side is answered as done (scene loaded). */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        if (message == null) return;
        try {
            JSONObject json = new JSONObject(message);
            if (!"invokeService".equals(json.optString("type"))) return;
            JSONObject body = new JSONObject();
            body.put("code", 0);
            body.put("msg", "success");
            body.put("tips", "");
            body.put("result", new JSONObject().put("loaded", true));
            JSONObject reply = new JSONObject();
            reply.put("ver", json.optString("ver"));
            reply.put("seq", json.optString("seq"));
            reply.put("count", 1);
            reply.put("index", 0);
            reply.put("type", "invokeCallback");
            reply.put("body", body.toString());
            final String replyText = reply.toString();
            MAIN.post(() -> {
                try {
                    Class<?> receiver = Class.forName("com.rallenia.obteto.local.unity.UnityReceiver");
                    Method m = receiver.getMethod("UnityCallNativeWithJson", String.class);
                    m.invoke(null, replyText);
                } catch (ReflectiveOperationException ignored) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void queueGLThreadEvent(Runnable runnable) {
        m_Events.add(runnable);
        MAIN.post(() -> {
            Runnable r = m_Events.poll();
            if (r != null) r.run();
        });
    }

    private void sendSurfaceChangedEvent() {
    }

    private boolean IsWindowTranslucent() {
        return false;
    }

    private void hidePreservedContent() {
    }

    private void updateGLDisplay(int index, Surface surface) {
    }

    public void disableLogger() {
    }

    public boolean injectEvent(KeyEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void addPhoneCallListener() {
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        mPaused = false;
    }

    public void lowMemory() {
    }

    public void quit() {
        if (mLifecycleEvents != null) mLifecycleEvents.onUnityPlayerQuitted();
    }

    public void unload() {
        if (mLifecycleEvents != null) mLifecycleEvents.onUnityPlayerUnloaded();
    }

    public void windowFocusChanged(boolean focus) {
    }

    public void showSoftInput(String text, int keyboardType, boolean autocorrection, boolean multiline,
                              boolean secure, boolean alert, String placeholder, int characterLimit,
                              boolean done, boolean suspendable) {
    }
}

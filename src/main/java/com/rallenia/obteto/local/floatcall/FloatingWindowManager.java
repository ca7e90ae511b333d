package com.rallenia.obteto.local.floatcall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rallenia.obteto.common.utils.DensityUtil;
import com.rallenia.obteto.common.utils.ScreenUtils;
import com.rallenia.obteto.common.utils.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import service.routePath.PageRouteHelperKt;

/**
 * Holds the state of the current voice call (window state, call id, peer info) and shows the
 * small floating call window over other apps while the call page is closed. Tapping the window
 * opens the call page again; dragging it snaps it to a side and stores its centre as
 * "CenterX"/"CenterY", from where the call page grows back.
 */
public class FloatingWindowManager {

    private static volatile FloatingWindowManager instance;

    public static FloatingWindowManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private final Context context;
    private final WindowManager windowManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<FloatingWindowStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private View floatView;
    private ImageView avatarView;
    private TextView tipView;

    private FloatingWindowState currentState = FloatingWindowState.INIT;
    private String currentVoiceCallId;
    private FloatInfo floatInfo = new FloatInfo();
    /** True while the full-screen call page is open. */
    private boolean showingFullCallPage;
    /** True while the floating window is added and visible. */
    private boolean showingFloatingWindow;

    private FloatingWindowManager(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // In a call the window shows the running call time.
        GlobalCallTimer.INSTANCE.addListener((formattedTime, isCountdown, time) -> {
            if (currentState == FloatingWindowState.IN_CALL && tipView != null) {
                tipView.setText(formattedTime);
            }
            return Unit.INSTANCE;
        });
    }

    public FloatingWindowState getCurrentStateValue() {
        return currentState;
    }

    public String getCurrentVoiceCallIdValue() {
        return currentVoiceCallId;
    }

    public void setCurrentVoiceCallIdValue(String voiceCallId) {
        currentVoiceCallId = voiceCallId;
    }

    public FloatInfo getFloatInfoValue() {
        return floatInfo;
    }

    public void setFloatInfoValue(FloatInfo floatInfo) {
        this.floatInfo = floatInfo;
    }

    public boolean isShowingFullCallPage() {
        return showingFullCallPage;
    }

    public void setShowingFullCallPage(boolean showing) {
        showingFullCallPage = showing;
    }

    public boolean isShowingFloatingWindow() {
        return showingFloatingWindow;
    }

    /** A call is being set up or running. */
    public boolean isVoiceCallInUse() {
        return currentState == FloatingWindowState.INVITE
                || currentState == FloatingWindowState.WAITING_ACCEPTING
                || currentState == FloatingWindowState.IN_CALL;
    }

    public void addStateListener(FloatingWindowStateListener listener) {
        stateListeners.addIfAbsent(listener);
    }

    public void removeStateListener(FloatingWindowStateListener listener) {
        stateListeners.remove(listener);
    }

    public void switchToState(FloatingWindowState state) {
        currentState = state;
        floatInfo.setFloatState(state.getType());
        runOnMain(() -> {
            if (state != FloatingWindowState.IN_CALL && tipView != null) {
                tipView.setText(state.getFullScreenText());
            }
            for (FloatingWindowStateListener listener : stateListeners) {
                listener.onStateChanged(state);
            }
        });
    }

    /** The caller has sent the invite and waits for the answer. */
    public void switchToInviteState() {
        switchToState(FloatingWindowState.INVITE);
    }

    /** An invite came in and waits to be accepted. */
    public void switchToWaitingState() {
        switchToState(FloatingWindowState.WAITING_ACCEPTING);
    }

    public void switchToInCallState() {
        switchToState(FloatingWindowState.IN_CALL);
    }

    public void switchToEndedState() {
        switchToState(FloatingWindowState.ENDED);
    }

    /**
     * A call message from the other side: an accept puts the window in the call, every ending
     * message ends it and takes the window away.
     */
    public void messageStateChange(CallMessageType type) {
        switch (type) {
            case CALL_INITIATED:
                return;
            case CALL_ACCEPTED:
                switchToInCallState();
                return;
            case CALL_REJECTED:
                switchToState(FloatingWindowState.REFUSE);
                break;
            case CALL_CANCEL:
                switchToState(FloatingWindowState.CANCEL);
                break;
            default:
                switchToState(FloatingWindowState.ENDED);
                break;
        }
        resetFloatInfo();
        removeFloatingWindow();
    }

    public void resetFloatInfo() {
        floatInfo = new FloatInfo();
    }

    /** Shows the floating window for this call; needs the overlay permission. */
    public void showFloatingWindow(FloatInfo info) {
        info.setFloatState(currentState.getType());
        floatInfo = info;
        if (!Settings.canDrawOverlays(context)) {
            return;
        }
        runOnMain(() -> {
            if (floatView == null) {
                addFloatView(createFloatView());
            }
            Glide.with(context).load(info.getProfile()).circleCrop().into(avatarView);
            if (currentState != FloatingWindowState.IN_CALL) {
                tipView.setText(currentState.getFullScreenText());
            }
            floatView.setVisibility(View.VISIBLE);
            showingFloatingWindow = true;
        });
    }

    public void removeFloatingWindow() {
        runOnMain(() -> {
            if (floatView != null && floatView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(floatView);
            }
            floatView = null;
            avatarView = null;
            tipView = null;
            showingFloatingWindow = false;
        });
    }

    /** Hides the window while the call page is on top, without removing it. */
    public void goneFloatingWindow() {
        runOnMain(() -> {
            if (floatView != null) {
                floatView.setVisibility(View.GONE);
            }
            showingFloatingWindow = false;
        });
    }

    public void visibleFloatingWindow() {
        runOnMain(() -> {
            if (floatView != null) {
                floatView.setVisibility(View.VISIBLE);
                showingFloatingWindow = true;
            }
        });
    }

    private View createFloatView() {
        int padding = DensityUtil.INSTANCE.dp2px(8);
        int avatarSize = DensityUtil.INSTANCE.dp2px(48);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.INSTANCE.dp2px(12));
        layout.setBackground(background);

        ImageView avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(avatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));

        TextView tip = new TextView(context);
        tip.setTextSize(11f);
        tip.setTextColor(Color.BLACK);
        tip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = DensityUtil.INSTANCE.dp2px(4);
        layout.addView(tip, tipParams);

        avatarView = avatar;
        tipView = tip;
        floatView = layout;
        return layout;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addFloatView(View view) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.gravity = Gravity.TOP | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        params.x = ScreenUtils.INSTANCE.getScreenWidth(context) - view.getMeasuredWidth();
        // Starts near the call page's default pivot ("CenterY" 400).
        params.y = 400;
        view.setOnTouchListener(new FloatViewDragListener(params, windowManager, isMoved -> {
            if (isMoved) {
                saveCenter(view, params);
            } else {
                openCallPage();
            }
        }));
        windowManager.addView(view, params);
        view.post(() -> saveCenter(view, params));
    }

    /** The centre the call page grows from and shrinks to. */
    private void saveCenter(View view, WindowManager.LayoutParams params) {
        int screenWidth = ScreenUtils.INSTANCE.getScreenWidth(context);
        int centerX = params.x + view.getWidth() / 2 >= screenWidth / 2
                ? screenWidth - view.getWidth() / 2
                : view.getWidth() / 2;
        SpUtil.INSTANCE.with().put("CenterX", String.valueOf(centerX));
        SpUtil.INSTANCE.with().put("CenterY", String.valueOf(params.y + view.getHeight() / 2));
    }

    private void openCallPage() {
        JSONObject params = new JSONObject();
        try {
            params.put("peer_uid", floatInfo.getPeerUid());
            params.put("profile", floatInfo.getProfile());
            params.put("name", floatInfo.getName());
            params.put("display_model", "full");
            params.put("state", floatInfo.getState());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PageRouteHelperKt.openPage("voice_call_page", params, null);
    }

    private void runOnMain(Runnable block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
        } else {
            mainHandler.post(block);
        }
    }
}

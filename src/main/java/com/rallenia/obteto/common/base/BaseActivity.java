package com.rallenia.obteto.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's activities: applies the status bar config on create, and hides the keyboard
 * when the content area is tapped.
 */
public class BaseActivity extends AppCompatActivity {

    /** Set by subclasses that draw under the system bars. */
    private boolean needFullScreen = false;

    public boolean isNeedFullScreen() {
        return needFullScreen;
    }

    public void setNeedFullScreen(boolean needFullScreen) {
        this.needFullScreen = needFullScreen;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFullScreenConfig();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        hideKeyboardWhenClickContent();
    }

    /**
     * Base config: content drawn under a transparent status bar. Subclasses override it to hide
     * the bars or keep them.
     */
    public void initFullScreenConfig() {
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    /**
     * A tap on the content area that no child consumes hides the soft keyboard.
     */
    public void hideKeyboardWhenClickContent() {
        View content = findViewById(android.R.id.content);
        if (content == null) return;
        content.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = getCurrentFocus();
            if (imm != null && focus != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        });
    }

    /**
     * Starts the activity itself; subclasses override it to change how their starts go.
     */
    public void realStartActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Whether this page shows the Unity view; when it comes back to the front the Unity player is
     * attached to it again. Pages that need Unity return true.
     */
    public boolean isLoadUnity() {
        return needLoadUnity;
    }

    /** Set by a page's fragment when the page does (true) or does not (false) show Unity. */
    private boolean needLoadUnity = false;

    public void needLoadUnity(boolean needLoadUnity) {
        this.needLoadUnity = needLoadUnity;
    }

    /** Values handed from one page to the next one it opens (e.g. a screenshot), kept until cleaned. */
    private static final Map<String, Object> cacheExtras = new HashMap<>();

    public static void putCacheExtra(String key, Object value) {
        cacheExtras.put(key, value);
    }

    @Nullable
    public static Object getCacheExtra(String key) {
        return cacheExtras.get(key);
    }

    public static void cleanCacheExtra() {
        cacheExtras.clear();
    }

    /** Closes the activity itself (SceneOperateV2 ends a scene's activity with it; written from its callers). */
    public void realFinish() {
        super.finish();
    }
}

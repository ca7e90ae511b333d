/*
 * Tracks whether the soft keyboard is shown by comparing the root view's height with the window's
 * visible display frame on every global layout pass. attachToActivity or attachToView registers
 * the layout listener, and setVisibilityListener supplies the callback. Both return this, so they
 * can be chained in either order, since the callback field is read again at each layout pass. The
 * callback fires only when the inferred state flips.
 */
package com.rallenia.obteto.editor.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘监听工具类
 */
public class KeyboardStatusDetector {
    /**
     * Last inferred state. The layout listener compares against it to suppress repeated
     * notifications and updates it on each change.
     */
    public boolean keyboardVisible = false;
    public KeyboardVisibilityListener visibilityListener;

    public KeyboardStatusDetector attachToActivity(Activity activity) {
        //界面的根布局
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return attachToView(contentView);
    }

    public KeyboardStatusDetector attachToView(View rootView) {
        final View view = rootView;
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                view.getWindowVisibleDisplayFrame(r);
                //计算根布局和显示界面布局的底部区域
                int heightDiff = view.getRootView().getHeight() - (r.bottom-r.top);
                // More than 300 pixels hidden counts as the keyboard being shown. A 2000-pixel
                // root with a visible frame from 0 to 1200 gives 800, so the keyboard is visible;
                // a frame from 0 to 1950 gives 50, so it is hidden.
                if (heightDiff > 300) {
                    if (!keyboardVisible) {
                        keyboardVisible = true;
                        if (visibilityListener != null) {
                            visibilityListener.onVisibilityChanged(true);
                        }
                    }
                }
                else {
                    if (keyboardVisible) {
                        keyboardVisible = false;
                        if (visibilityListener != null) {
                            visibilityListener.onVisibilityChanged(false);
                        }
                    }
                }
            }
        };

        observer.addOnGlobalLayoutListener(listener);
        return this;
    }

    public KeyboardStatusDetector setVisibilityListener(KeyboardVisibilityListener listener) {
//设置键盘出现监听器
        visibilityListener = listener;
        return this;
    }

    //软键盘监听回调接口
    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}

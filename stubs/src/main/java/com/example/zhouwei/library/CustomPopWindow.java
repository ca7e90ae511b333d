// Stands in for CustomPopwindow (com.example.zhouwei.library; JitPack only, not served): a PopupWindow built from a
// view. Callers use both the library's names and its shrunk one-letter names, so both are here.
package com.example.zhouwei.library;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;
    private final View contentView;

    private CustomPopWindow(PopupWindowBuilder b) {
        contentView = b.view;
        int w = b.width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : b.width;
        int h = b.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : b.height;
        popupWindow = new PopupWindow(contentView, w, h);
        popupWindow.setFocusable(b.focusable);
        popupWindow.setOutsideTouchable(b.outsideTouchable);
        if (b.animationStyle != -1) popupWindow.setAnimationStyle(b.animationStyle);
        if (b.inputMethodMode != -1) popupWindow.setInputMethodMode(b.inputMethodMode);
        if (contentView != null) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
    }

    public PopupWindow getPopupWindow() { return popupWindow; }

    public PopupWindow popupWindow() { return popupWindow; }

    public PopupWindow q() { return popupWindow; }

    /** Width of the content as measured, or as laid out once shown. */
    public int getWidth() {
        return contentView == null ? 0 : Math.max(contentView.getWidth(), contentView.getMeasuredWidth());
    }

    public int r() { return getWidth(); }

    public int getHeight() {
        return contentView == null ? 0 : Math.max(contentView.getHeight(), contentView.getMeasuredHeight());
    }

    public int p() { return getHeight(); }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow s(View anchor, int xOff, int yOff) { return showAsDropDown(anchor, xOff, yOff); }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CustomPopWindow t(View parent, int gravity, int x, int y) { return showAtLocation(parent, gravity, x, y); }

    public void dissmiss() { popupWindow.dismiss(); }

    public void o() { dissmiss(); }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private int animationStyle = -1;
        private int inputMethodMode = -1;

        public PopupWindowBuilder(Context context) { this.context = context; }

        public PopupWindowBuilder setView(View view) { this.view = view; return this; }

        public PopupWindowBuilder contentView(View view) { return setView(view); }

        public PopupWindowBuilder f(View view) { return setView(view); }

        public PopupWindowBuilder size(int width, int height) { this.width = width; this.height = height; return this; }

        public PopupWindowBuilder g(int width, int height) { return size(width, height); }

        public PopupWindowBuilder setFocusable(boolean focusable) { this.focusable = focusable; return this; }

        public PopupWindowBuilder c(boolean focusable) { return setFocusable(focusable); }

        public PopupWindowBuilder setOutsideTouchable(boolean touchable) { this.outsideTouchable = touchable; return this; }

        public PopupWindowBuilder e(boolean touchable) { return setOutsideTouchable(touchable); }

        public PopupWindowBuilder setInputMethodMode(int mode) { this.inputMethodMode = mode; return this; }

        public PopupWindowBuilder d(int mode) { return setInputMethodMode(mode); }

        public PopupWindowBuilder setAnimationStyle(int style) { this.animationStyle = style; return this; }

        public PopupWindowBuilder animationStyle(int style) { return setAnimationStyle(style); }

        public CustomPopWindow create() { return new CustomPopWindow(this); }

        public CustomPopWindow a() { return create(); }
    }
}

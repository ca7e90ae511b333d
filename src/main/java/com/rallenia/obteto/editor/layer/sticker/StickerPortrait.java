package com.rallenia.obteto.editor.layer.sticker;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

/**
 * A sticker's life on the layer: shown (in front, editable), dismissed (drawn into the layer), removed; with the
 * callback its owner registers for those steps and for the touches on it. Written from its callers (StickerView,
 * StickerHelper, LayerContainsView, LayerManager): the members they override and call.
 */
public interface StickerPortrait {

    boolean show();

    boolean remove();

    boolean dismiss();

    boolean isShowing();

    RectF getFrame();

    void onSticker(Canvas canvas);

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    interface Callback {

        <V extends View & Sticker> void onDismiss(V stickerView);

        <V extends View & Sticker> void onShowing(V stickerView);

        <V extends View & Sticker> boolean onRemove(V stickerView);

        <V extends View & Sticker> void onTouchDown(V stickerView, float x, float y);

        <V extends View & Sticker> void onTouchPointerDown(V stickerView, float x, float y);

        <V extends View & Sticker> void onSingleFingerTouchUp(V stickerView, float x, float y);

        <V extends View & Sticker> void onTouchPointerUp(V stickerView, float x, float y);

        <V extends View & Sticker> void onTouchMove(V stickerView, float x, float y);

        <V extends View & Sticker> void onTouchUp(V stickerView, float x, float y);
    }
}

/*
 * Lays out a camera preview on a display and reports which part of the rendered surface is
 * visible. computeValidRect fits the preview aspect ratio inside the display minus margins, aligns
 * it and shifts it by an offset kept within the margins. computeSurfaceRect then scales the
 * preview size to cover that rectangle and places it around it. updateValidRectF expresses the
 * valid rectangle as fractions of the surface rectangle and reports to the callback. The setters
 * recompute and notify, and the surface step reads validRect, so it must run after the valid step.
 */
package com.rallenia.obteto.camera.core.cameraview;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.util.Logger;

public class CameraSurfaceRectHelper
{

    public static String TAG = "CameraSurfaceRectHelper";

    /**
     * Only the value 2 keeps the preview size's width and height as given; any other value,
     * including this default, swaps them in computeSurfaceRect.
     */
    public int rotation = 1;
    public int displayWidth;
    public int displayHeight;

    public BaseCamera.PreviewParams previewParams;
    public BaseCamera.PreviewSize previewSize;

    /**
     * When true, onValidRectChanged receives the fractional rect after each update; when false it
     * receives textureRect, the full unit rect, before any computation.
     */
    public boolean autoNotify = true;

    public interface SurfaceRectCallback
    {
        void onValidRectOnTextureChange (RectF validRect);

        void onValidRectChanged(RectF validRect, boolean validChanged, Rect validRectPixels,
                                boolean surfaceChanged, Rect surfaceRectPixels);
    }

    public SurfaceRectCallback callback;

    /**
     * The last results are used only to tell whether a recompute changed a rectangle.
     */
    public Rect lastSurfaceRect = new Rect();
    public Rect lastValidRect = new Rect();
    /**
     * validRect is the visible preview area in display pixels; surfaceRect is where the whole
     * scaled preview image lies in the same coordinates.
     */
    public Rect validRect = new Rect();
    public Rect surfaceRect = new Rect();

    /**
     * validRectF holds validRect as fractions of surfaceRect; textureRect is never changed from
     * the unit rectangle.
     */
    public RectF validRectF = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    public RectF textureRect= new RectF(0.0f, 0.0f, 1.0f, 1.0f);

    public CameraSurfaceRectHelper(@NonNull  SurfaceRectCallback callback)
    {
        this.callback = callback;
    }

    public void setRotation(int rotation)
    {
        this.rotation = rotation;
    }

    public void setDisplaySize(int width, int height)
    {
        displayWidth = width;
        displayHeight = height;
        // The valid rect is computed first because computeSurfaceRect sizes the surface from it.
        boolean validChanged = computeValidRect();
        boolean surfaceChanged = computeSurfaceRect();
        updateValidRect(validChanged, surfaceChanged);

    }

    public final void updateValidRect(boolean validChanged, boolean surfaceChanged)
    {

        updateValidRectF(validChanged, surfaceChanged, true);
    }

    public final void updateValidRectF(boolean validChanged, boolean surfaceChanged, boolean notifyImmediately)
    {
        if (!autoNotify && notifyImmediately)
        {
            callback.onValidRectChanged(textureRect, validChanged, validRect, surfaceChanged, surfaceRect);
        }

        // While either rect is still empty, the current validRectF is reported as it is, and
        // onValidRectOnTextureChange is not called.
        if ((surfaceRect.isEmpty() || validRect.isEmpty()) && notifyImmediately)
        {
            if (Logger.isEnabled())
            {
                Logger.logIfEnabled(TAG, "updateValidRectF but neither displayRect nor previewSizeRect is ready");
            }
            callback.onValidRectChanged(validRectF, validChanged, validRect, surfaceChanged, surfaceRect);
            return;
        }

        float left = 0.0f;
        float top = 0.0f;
        float right = 1.0f;
        float bottom = 1.0f;

        // Fractions are computed only when the surface encloses the valid rect; otherwise the full
        // unit rect is stored. Example: surface (0, -240, 1080, 1680) and valid (0, 0, 1080,
        // 1440): widths match, so left 0 and right 1; top = 240 / 1920 = 0.125 and bottom = 1680 /
        // 1920 = 0.875.
        if (surfaceRect.contains(validRect))
        {
            float surfaceWidth = (float) surfaceRect.width();
            float surfaceHeight = (float) surfaceRect.height();
            float validWidth = (float) validRect.width();
            float validHeight = (float) validRect.height();

            float widthOffset = (float) (validRect.left - surfaceRect.left);
            float heightOffset = (float) (validRect.top - surfaceRect.top);

            float validRight = widthOffset + validWidth;
            float validBottom = heightOffset + validHeight;
            if (validWidth != surfaceWidth)
            {
                left = widthOffset / surfaceWidth;
                right = validRight / surfaceWidth;
            }
            if (validHeight != surfaceHeight)
            {
                top = heightOffset / surfaceHeight;
                bottom = validBottom / surfaceHeight;
            }
        }

        validRectF.set(left, top, right, bottom);

        if (notifyImmediately)
        {
            callback.onValidRectOnTextureChange(validRectF);
            if (autoNotify)
            {
                callback.onValidRectChanged(validRectF, validChanged, validRect, surfaceChanged, surfaceRect);
            }
        }
    }

    public final boolean computeValidRect()
    {
        // Without params or with a zero display dimension, the previous validRect is kept and no
        // change is reported.
        if (previewParams == null || displayWidth == 0 || displayHeight == 0)
        {
            return false;
        }

        BaseCamera.AspectRatio aspectRatio = previewParams.aspectRatio;

        if (aspectRatio == null)
        {
            return false;
        }

        // display可见区域的上下左右,暂时不考虑屏幕翻转
        int rawLeft = previewParams.previewMarginLeft;
        int rawTop = previewParams.previewMarginTop;
        int rawRight = displayWidth - previewParams.previewMarginRight;
        int rawBottom = displayHeight - previewParams.previewMarginBottom;

        // 可见区域的尺寸
        int width = rawRight - rawLeft;
        int height = rawBottom - rawTop;

        // 计算留下的边距
        float aspectRatioValue = aspectRatio.getRatio();
        // When the area is not taller than it is wide, the ratio is inverted before being used as
        // height per width. Example: area 1080x2000 and ratio 1.333 give newHeight = 1080 * 1.333
        // + 0.5, which is 1440.
        if (height <= width)
        {
            aspectRatioValue = 1 / aspectRatioValue;
        }
        int newWidth = width;
        int newHeight = (int) (width * aspectRatioValue + 0.5f);
        // If the height derived from the full width overflows, the rect is fitted to the height
        // instead, so it fits inside the area.
        if (newHeight > height)
        {
            newHeight = height;
            newWidth = (int) (height / aspectRatioValue + 0.5f);
        }

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        int previewAlign = previewParams.previewAlign;
        // Alignment 1 pins the rect to the top margin, 2 to the bottom margin, and any other value
        // centres it vertically; it is centred horizontally in every case.
        switch (previewAlign)
        {
            case 1: //上
                left = (width - newWidth)/2 + rawLeft;
                right = left + newWidth;
                top = rawTop;
                bottom = top + newHeight;
                break;
            case 2: //下
                left = (width - newWidth)/2 + rawLeft;
                right = left + newWidth;
                top = rawBottom - newHeight;
                bottom = rawBottom;
                break;
            default: //中
                left = (width - newWidth)/2 + rawLeft;
                top = (height - newHeight)/2 + rawTop;
                right = left + newWidth;
                bottom = top + newHeight;
                break;
        }

        // 新位置
        top += previewParams.previewOffsetY;
        bottom += previewParams.previewOffsetY;
        // The shifted rect is pushed back inside the top and bottom margins, with the top checked
        // first.
        if (top < rawTop)
        {
            int off = rawTop - top;
            top += off;
            bottom += off;
        }
        else if (bottom > rawBottom)
        {
            int off = rawBottom - bottom;
            top += off;
            bottom += off;
        }
        validRect.set(left, top, right, bottom);
        // Only the first computation after a change returns true, because lastValidRect is updated
        // at that point.
        boolean changed  = !validRect.equals(lastValidRect);
        if (changed)
        {
            lastValidRect.set(validRect);
        }
        return changed;
    }

    public final boolean computeSurfaceRect()
    {
        int pictureWidth = 0;
        int pictureHeight = 0;

        BaseCamera.PreviewSize previewSize = this.previewSize;
        BaseCamera.PreviewParams previewParams = this.previewParams;

        if (previewParams == null)
        {
            return false;
        }
        Rect validRect = this.validRect;
        if (previewSize != null)
        {
            if (rotation == 2)
            {
                pictureWidth = previewSize.width;
                pictureHeight = previewSize.height;
            }
            else
            {
                pictureWidth = previewSize.height;
                pictureHeight = previewSize.width;
            }
        }

        // pixelScale is the smaller of the two ratios, so the scaled picture covers the valid rect
        // in both directions and overflows in one. Example: picture 1080x1920 and valid 1080x1440
        // give scales 1.0 and 1.333, so pixelScale is 1.0 and the surface is 1080x1920.
        float widthScale = (float) pictureWidth / validRect.width();
        float heightScale = (float) pictureHeight / validRect.height();
        float pixelScale = Math.min(widthScale, heightScale);

        int surfaceWidth = (int) (pictureWidth / pixelScale + 0.5f);
        int surfaceHeight = (int) (pictureHeight / pixelScale + 0.5f);

        int top = validRect.top;
        int bottom = top + surfaceHeight;
        int left = validRect.left;
        int right = left + surfaceWidth;

        // Horizontally, the surface is always centred on the valid rect.
        int surfaceToValidDx = (surfaceWidth - (validRect.right - validRect.left))/2;
        right -= surfaceToValidDx;
        left -= surfaceToValidDx;

        int surfaceAlignment = previewParams.surfaceAlign;

        // Alignment 1 lines up the tops, 2 lines up the bottoms, and other values centre. In the
        // example above, centring gives dy = (1920 - 1440) / 2 = 240, so the surface top is
        // valid.top - 240.
        int surfaceToValidDy = 0;
        switch (surfaceAlignment)
        {
            case 1: //上
                surfaceToValidDy = 0;
                break;
            case 2: //下
                surfaceToValidDy = surfaceHeight - (validRect.bottom - validRect.top);
                break;
            default: //中
                surfaceToValidDy = (surfaceHeight -(validRect.bottom - validRect.top))/2;
                break;
        }
        top -= surfaceToValidDy;
        bottom -= surfaceToValidDy;

        top += previewParams.surfaceOffsetY;
        bottom += previewParams.surfaceOffsetY;

        // The surface offset is undone only as far as needed for the surface to still reach the
        // valid rect's top and bottom edges.
        if (top > validRect.top)
        {
            int off = top - validRect.top;
            top -= off;
            bottom -= off;
        }
        else if (bottom < validRect.bottom)
        {
            int off = bottom - validRect.bottom;
            top -= off;
            bottom -= off;
        }
        surfaceRect.set(left, top, right, bottom);
        boolean changed = !surfaceRect.equals(lastSurfaceRect);
        if (changed)
        {
            lastSurfaceRect.set(surfaceRect);
        }

        return  changed;
    }

    /**
     * Clearing the last rects makes the next computation report a change. Display size, rotation,
     * autoNotify and the callback are kept.
     */
    public void reset()
    {
        previewParams = null;
        previewSize = null;

        lastSurfaceRect.set(0, 0, 0, 0);
        lastValidRect.set(0, 0, 0, 0);
        validRect.set(0, 0, 0, 0);
        surfaceRect.set(0, 0, 0, 0);
        validRectF.set(0.0f, 0.0f , 1.0f ,1.0f);
    }

    public void setAutoNotify (boolean autoNotify)
    {
        this.autoNotify = autoNotify;
    }

    public boolean setPreviewParams(BaseCamera.PreviewParams params)
    {
        return setPreviewParamsAndUpdate(params, true);
    }

    /**
     * With notifyImmediately false, validRectF is still recomputed but no callback fires. The
     * return value reports only whether validRect changed.
     */
    public boolean setPreviewParamsAndUpdate(BaseCamera.PreviewParams params, boolean notifyImmediately)
    {
        previewParams = params;
        boolean validChanged = computeValidRect();
        boolean surfaceChanged = computeSurfaceRect();
        updateValidRectF(validChanged, surfaceChanged, notifyImmediately);
        return validChanged;
    }

    public void setPreviewSize(BaseCamera.PreviewSize size)
    {
         previewSize = size;
         // A new preview size cannot move validRect, so only the surface is recomputed, and
         // validChanged is passed as false.
         boolean surfaceChanged = computeSurfaceRect();
         updateValidRect(false, surfaceChanged);
    }
}

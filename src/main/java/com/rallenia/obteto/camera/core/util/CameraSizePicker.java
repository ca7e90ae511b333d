/*
 * Supplies filters that narrow a list of camera sizes by aspect ratio, by width and height limits
 * taken from given values or from the display, and by pixel count. Each filter builds and returns
 * a new list without changing the input list, so the result of one filter can be passed straight
 * to the next. The filters field is a raw list for holding such filters.
 */
package com.rallenia.obteto.camera.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CameraSizePicker {

    /**
     * One filtering step returns the sizes that pass; the method is generic so the caller gets
     * back its own Size subtype.
     */
    public interface SizeFilter {
        <Size extends BaseCamera.Size> List<Size> filter(List<Size> sizes);
    }

    public List filters = new ArrayList();

    public static class ScreenAspectRatioFilter extends AspectRatioFilter {
        public ScreenAspectRatioFilter(Context context) {
            // EXACT mode never reads tolerance, so the 0 passed here has no effect.
            this(context, MatchMode.EXACT, 0);
        }
        public ScreenAspectRatioFilter(Context context, @MatchMode int matchMode, float fuzzyThreshold) {
            // super() runs the varargs constructor with no ratios, setting EXACT_FUZZY and 0.05;
            // all three fields are then overwritten below.
            super();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // A 1080x2400 portrait display gives 2400/1080 ≈ 2.222, the same value a 2400x1080
            // size yields as width/height in filter.
            ratios = new float[]{(float) dm.heightPixels / dm.widthPixels};
            this.matchMode = matchMode;
            this.tolerance = fuzzyThreshold;
        }
    }

    public static class AspectRatioFilter implements SizeFilter {

        /**
         * Source-retained int constants: EXACT keeps sizes whose ratio equals the target, FUZZY
         * keeps those within tolerance, and EXACT_FUZZY runs the exact pass first and the fuzzy
         * pass only if the exact pass found nothing.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface MatchMode {
            int EXACT = 0;
            int FUZZY = 1;
            int EXACT_FUZZY = 2;
        }
        /**
         * Each ratio is a width/height target; tolerance is read only in the FUZZY and EXACT_FUZZY
         * modes.
         */
        public float[] ratios;
        @MatchMode public int matchMode;
        public float tolerance;
        public AspectRatioFilter(float... ratios) {
            // Defaults to EXACT_FUZZY with a tolerance of 0.05.
            this(MatchMode.EXACT_FUZZY,0.05f, ratios);
        }
        public AspectRatioFilter(@MatchMode int matchMode, float tolerance, float... ratios) {
            this.matchMode = matchMode;
            this.tolerance = tolerance;
            this.ratios = ratios;
        }

        /**
         * The bound is inclusive: a difference equal to tolerance passes, and with tolerance 0
         * only equal floats pass.
         */
        public final boolean isRatioClose(float source, float target, float tolerance) {
            return Math.abs(source - target) <= tolerance;
        }

        @Override
        public <Size extends BaseCamera.Size> List<Size> filter(List<Size> sizes) {
            final List<Size> results = new ArrayList<>();
            // A null ratio array yields an empty list, not the input list.
            if (ratios == null) {
                return results;
            }

            boolean hasResult;
            // Ratios are tried in order and the loop stops at the first one that matches any size,
            // so results only ever hold the matches for a single ratio.
            for (float ratio : ratios) {
                if (matchMode == MatchMode.EXACT || matchMode == MatchMode.EXACT_FUZZY) {
                    for (Size size: sizes) {
                        // Float division, e.g. 1920x1080 gives about 1.7778.
                        final float ratioCurrent = size.width / (float) size.height;
                        if (isRatioClose(ratioCurrent, ratio, 0)) {
                            results.add(size);
                        }
                    }

                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("CameraSizePicker", "AspectRatioFilter exact match results: " + results);
                    }
                }
                if (matchMode == MatchMode.FUZZY || matchMode == MatchMode.EXACT_FUZZY) {
                    // The fuzzy pass runs only while results is still empty, so exact and near
                    // matches are never mixed. With tolerance 0.05 and target 1.7778, 1280x736
                    // (about 1.7391) is off by about 0.0387 and is kept.
                    if (results.isEmpty())
                        for (Size size: sizes)
                            if (isRatioClose(size.width / (float) size.height, ratio, tolerance))
                                results.add(size);
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("CameraSizePicker", "AspectRatioFilter fuzzy match results: " + results);
                    }
                }

                hasResult = !results.isEmpty();
                if (hasResult) {
                    break;
                }
            }

            return results;
        }
    }

    /**
     * Keeps sizes at or above the limits in mode 0, or at or below them in any other mode.
     */
    public static class SizeLimitFilter implements SizeFilter {
        public int minWidth;
        public int minHeight;
        /**
         * <p>mode 为 0 时，大于等于 minSize 的才为有效 size</p>
         * <p>否则，小于等于 minSize 的才为有效 size</p>
         */
        public int mode;

        public SizeLimitFilter(int minWidth, int minHeight, int mode) {
            this.minWidth = minWidth;
            this.minHeight = minHeight;
            this.mode = mode;
        }

        @Override
        public <Size extends BaseCamera.Size> List<Size> filter(List<Size> sizes) {
            // With minWidth 720, minHeight 1280 and mode 0, 1920x1080 and 1280x720 pass, while
            // 960x540 fails because 960 < 1280.
            List<Size> results = new ArrayList<>();
            // size 的宽高与限制的宽高交叉比较
            for (Size size : sizes)
                if (mode == 0 ? size.width >= minHeight && size.height >= minWidth :
                        size.width <= minHeight && size.height <= minWidth)
                    results.add(size);
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraSizePicker", "SizeLimitFilter match results: " + results);
            }
            return results;
        }
    }

    /**
     * Uses the same crossed comparison as SizeLimitFilter, but against display pixels read once in
     * the constructor, so later display changes are not picked up.
     */
    public static class ScreenSizeLimitFilter implements SizeFilter {
        public int screenWidth;
        public int screenHeight;
        /**
         * <p>mode 为 0 时，大于等于 screen 的才为有效 size</p>
         * <p>否则，小于等于 screen 的才为有效 size</p>
         */
        public int mode;

        public ScreenSizeLimitFilter(Context context, int mode) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            this.mode = mode;
        }

        @Override
        public <Size extends BaseCamera.Size> List<Size> filter(List<Size> sizes) {
            // For a 1080x2400 display in mode 0, sizes must be at least 2400 wide and 1080 high;
            // 1920x1080 fails.
            List<Size> results = new ArrayList<>();
            for (Size size : sizes)
                if (mode == 0 ? size.width >= screenHeight && size.height >= screenWidth :
                        size.width <= screenHeight && size.height <= screenWidth)
                    results.add(size);
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraSizePicker", "ScreenSizeLimitFilter match results: " + results);
            }
            return results;
        }
    }

    /**
     * Compares the area width*height with pixels: at least pixels in mode 0, at most pixels in any
     * other mode.
     */
    public static class PixelsFilter implements SizeFilter {
        public int pixels;
        /**
         * <p>mode 为 0 时，大于等于的才为有效 size</p>
         * <p>否则，小于等于的才为有效 size</p>
         */
        public int mode;

        public PixelsFilter(int pixels, int mode) {
            this.pixels = pixels;
            this.mode = mode;
        }

        @Override
        public <Size extends BaseCamera.Size> List<Size> filter(List<Size> sizes) {
            List<Size> results = new ArrayList<>();
            // With pixels 2,073,600 and mode 0, 1920x1080 is kept and 1280x720 (921,600) is
            // dropped.
            for (Size size : sizes)
                if (mode == 0 ? size.width * size.height >= pixels :
                        size.width * size.height <= pixels)
                    results.add(size);
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraSizePicker", "PixelsFilter match results: " + results);
            }
            return results;
        }
    }

}

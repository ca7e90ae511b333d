/*
 * Keeps a VerticalSeekBar, its first child, running along the group's height. A rotated bar gets
 * its length set to the inner height, is turned 90 or 270 degrees about a corner, and is then
 * translated back inside and centered horizontally. An upright bar is instead centered with a left
 * margin. onMeasure sizes the group from the bar, swapping axes when rotated, and onSizeChanged
 * picks which layout path runs.
 */
package com.rallenia.obteto.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.core.view.ViewCompat;

public class VerticalSeekBarGroup extends FrameLayout {
    public VerticalSeekBarGroup(Context context) {
        this(context, null, 0);
    }

    public VerticalSeekBarGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBarGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first child counts. This returns null when that child is absent or is not a
     * VerticalSeekBar, and every caller then skips the bar.
     */
    private VerticalSeekBar getChildSeekBar() {
        View view = getChildCount() > 0 ? getChildAt(0) : null;
        return view instanceof VerticalSeekBar ? (VerticalSeekBar) view : null;
    }

    /**
     * Reapplies the rotation at the current size without remeasuring, so it uses the bar's last
     * measured size.
     */
    public void refreshLayout() {
        applyRotationTransform(getWidth(), getHeight());
    }

    public final void applyRotationTransform(int w, int h) {
        VerticalSeekBar seekBar = getChildSeekBar();
        if (seekBar == null) return;
        // direction 0 is left-to-right
        boolean ltr = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR;
        int rotationAngle = seekBar.getRotationAngle();
        int seekBarWidth = seekBar.getMeasuredWidth();
        int seekBarHeight = seekBar.getMeasuredHeight();
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        // This gap centers the rotated bar, whose thickness is its measured height: w = 100,
        // horizontal padding 20 and height 40 give (80 - 40) * 0.5 = 20.
        float translationToCenter = (Math.max(0, w - paddingX) - seekBarHeight) * 0.5f;
        ViewGroup.LayoutParams sp = seekBar.getLayoutParams();
        sp.width = Math.max(0, h - paddingY);
        sp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        seekBar.setLayoutParams(sp);
        // The pivot is the bar's top-left corner in LTR and its top-right corner in RTL, and the
        // translations below assume these pivots.
        seekBar.setPivotX(ltr ? 0 : Math.max(0, h - paddingY));
        seekBar.setPivotY(0);
        switch (rotationAngle) {
            case 90: {
                seekBar.setRotation(90);
                if (ltr) {
                    // Turning 90 degrees clockwise about the top-left corner puts the bar at x
                    // from -height to 0. Shifting it by its height plus the gap places it at 20 to
                    // 60 in the example above.
                    seekBar.setTranslationX(seekBarHeight + translationToCenter);
                    seekBar.setTranslationY(0);
                } else {
                    seekBar.setTranslationX(-1 * translationToCenter);
                    seekBar.setTranslationY(seekBarWidth);
                }
                break;
            }
            case 270: {
                seekBar.setRotation(270);
                if (ltr) {
                    seekBar.setTranslationX(translationToCenter);
                    // At 270 degrees the bar lies above the pivot, with y from -width to 0, so it
                    // moves down by its width.
                    seekBar.setTranslationY(seekBarWidth);
                } else {
                    seekBar.setTranslationX(-1 * (seekBarHeight + translationToCenter));
                    seekBar.setTranslationY(0);
                }
                break;
            }
        }
    }

    /**
     * Measures the bar unconstrained to learn its natural width, then again with width at most the
     * inner width and height exactly the inner height, and centers it. For example, w = 100,
     * horizontal padding 20 and natural width 30 give leftMargin (80 - 30) / 2 = 25.
     */
    public final void layoutUnrotatedSeekBar(int w, int h, int oldW, int oldH) {
        SeekBar seekBar = getChildSeekBar();
        if (seekBar != null) {
            int paddingX = getPaddingLeft() + getPaddingRight();
            int paddingY = getPaddingTop() + getPaddingBottom();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) seekBar.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = Math.max(0, h - paddingY);
            seekBar.setLayoutParams(lp);
            seekBar.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int seekBarWidth = seekBar.getMeasuredWidth();
            seekBar.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, w - paddingX), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - paddingY), MeasureSpec.EXACTLY)
            );
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.leftMargin = (Math.max(0, w - paddingX) - seekBarWidth) / 2;
            seekBar.setLayoutParams(lp);
        }
        // FrameLayout's version is called directly, because calling the override would route back
        // here without end.
        super.onSizeChanged(w, h, oldW, oldH);
    }

    public final void layoutRotatedSeekBar(int w, int h, int oldW, int oldH) {
        SeekBar seekBar = getChildSeekBar();
        if (seekBar != null) {
            int paddingX = getPaddingLeft() + getPaddingRight();
            int paddingY = getPaddingTop() + getPaddingBottom();
            // The specs are swapped because, before rotation, the bar's length must match the
            // inner height.
            seekBar.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - paddingY), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, w - paddingX), MeasureSpec.AT_MOST)
            );
        }
        applyRotationTransform(w, h);
        super.onSizeChanged(w, h, oldW, oldH);
    }

    public final boolean isSeekBarRotated() {
        VerticalSeekBar seekBar = getChildSeekBar();
        return seekBar != null && seekBar.isRotated();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mw, mh;
        SeekBar seekBar = getChildSeekBar();
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specModeH = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeW = MeasureSpec.getSize(widthMeasureSpec);
        int specSizeH = MeasureSpec.getSize(heightMeasureSpec);
        // With an exact width, FrameLayout measures as usual; otherwise the group wraps the bar.
        if (seekBar != null && specModeW != MeasureSpec.EXACTLY) {
            int paddingX = getPaddingLeft() + getPaddingRight();
            int paddingY = getPaddingTop() + getPaddingBottom();
            // When rotated, the height spec bounds the bar's length and the width spec bounds its
            // thickness, and the results swap back. A bar measured 580 by 40 makes the group 40
            // plus padding wide and 580 plus padding tall.
            if (isSeekBarRotated()) {
                seekBar.measure(
                        MeasureSpec.makeMeasureSpec(Math.max(0, specSizeH - paddingY), specModeH),
                        MeasureSpec.makeMeasureSpec(Math.max(0, specSizeW - paddingX), specModeW)
                );
                mw = seekBar.getMeasuredHeight();
                mh = seekBar.getMeasuredWidth();
            } else {
                seekBar.measure(
                        MeasureSpec.makeMeasureSpec(Math.max(0, specSizeW - paddingX), specModeW),
                        MeasureSpec.makeMeasureSpec(Math.max(0, specSizeH - paddingY), specModeH)
                );
                mw = seekBar.getMeasuredWidth();
                mh = seekBar.getMeasuredHeight();
            }
            setMeasuredDimension(
                    resolveSizeAndState(mw + paddingX, widthMeasureSpec, 0),
                    resolveSizeAndState(mh + paddingY, heightMeasureSpec, 0)
            );
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (isSeekBarRotated()) {
            layoutRotatedSeekBar(w, h, oldW, oldH);
        } else {
            layoutUnrotatedSeekBar(w, h, oldW, oldH);
        }
    }
}

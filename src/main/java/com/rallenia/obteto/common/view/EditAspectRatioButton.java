/*
 * An image button that steps a camera aspect ratio through three fixed values on each click, shows
 * a background drawable chosen for the current ratio, and reports each click-driven change to an
 * optional listener. The ratio field is the only state: the constructor, onClick and
 * setAspectRatio all write or read it and redraw from the map, while only onClick notifies the
 * listener.
 */
package com.rallenia.obteto.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.common.R;

import java.util.HashMap;
import java.util.Map;

public class EditAspectRatioButton extends AppCompatImageButton implements View.OnClickListener {

    /**
     * Holds one drawable per supported ratio and is filled in the constructor; every ratio stored
     * in mAspectAspectRatio must be a key here, because a missing key returns null and unboxing it
     * for setBackgroundResource throws.
     */
    private final Map<BaseCamera.AspectRatio, Integer> ASPECT_MAPPING = new HashMap<>();
    /**
     * Starts at 3:4, so the first click moves to 1:1.
     */
    private BaseCamera.AspectRatio mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio3to4;
    private OnAspectRatioChangeListener mOnAspectRatioChangeListener;

    public EditAspectRatioButton(Context context) {
        this(context, null);
    }

    public EditAspectRatioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditAspectRatioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The view is its own click handler, so a later external setOnClickListener call would
        // replace the cycling.
        setOnClickListener(this);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ASPECT_MAPPING.put(BaseCamera.AspectRatioGroup.ratio3to4, R.drawable.ic_publish_ratio_3_4);
        ASPECT_MAPPING.put(BaseCamera.AspectRatioGroup.ratio1to1, R.drawable.ic_publish_ratio_1_1);
        ASPECT_MAPPING.put(BaseCamera.AspectRatioGroup.ratio4to3, R.drawable.ic_publish_ratio_4_3);
        // Must come after the puts, or the lookup would return null.
        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
    }

    @Override
    public void onClick(View v) {
        // Cycle 3:4 -> 1:1 -> 4:3 -> 3:4
        if (mAspectAspectRatio == BaseCamera.AspectRatioGroup.ratio3to4) {
            mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio1to1;
        } else if (mAspectAspectRatio == BaseCamera.AspectRatioGroup.ratio1to1) {
            mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio4to3;
        } else if (mAspectAspectRatio == BaseCamera.AspectRatioGroup.ratio4to3) {
            mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio3to4;
        }

        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
        if (mOnAspectRatioChangeListener != null)
            mOnAspectRatioChangeListener.onAspectRatioChanged(mAspectAspectRatio);
    }

    public BaseCamera.AspectRatio getAspectRatio() {
        return mAspectAspectRatio;
    }

    /**
     * Changes the ratio and drawable without calling the listener; the value must be one of the
     * three mapped ratios.
     */
    public void setAspectRatio(BaseCamera.AspectRatio aspectRatio) {
        mAspectAspectRatio = aspectRatio;
        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
    }

    public void setOnAspectRatioChangeListener(OnAspectRatioChangeListener listener) {
        mOnAspectRatioChangeListener = listener;
    }

    public interface OnAspectRatioChangeListener {
        void onAspectRatioChanged(BaseCamera.AspectRatio ratio);
    }
}

/*
 * An image button that steps through three frame ratios on each tap, in the order 4:3, 1:1, 3:4
 * and back, starting from 4:3. The current ratio is held in one field. onClick advances it,
 * redraws the background from ASPECT_MAPPING and reports the new ratio to the listener, while
 * setAspectRatio redraws without reporting.
 */
package com.ralvifen.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralvifen.camera.core.camerabase.BaseCamera;
import com.ralvifen.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击时循环切换画面比例的按钮
 */
public class PublishAspectRatioButton extends AppCompatImageButton implements View.OnClickListener {
    public OnAspectRatioChangeListener mOnAspectRatioChangeListener;
    /**
     * The 4:3 ratio maps to the drawable named ratio_3_4 and 3:4 to the one named ratio_4_3; the
     * shown icon follows this map, not the ratio names.
     */
    public final Map<BaseCamera.FrameSize, Integer> ASPECT_MAPPING = new HashMap<>();
    /**
     * Default 4:3, whose mapped drawable is the same one the constructor sets as the first
     * background.
     */
    public BaseCamera.FrameSize mAspectAspectRatio = BaseCamera.AspectRatio2.RATIO_4_3;

    public PublishAspectRatioButton(Context context) {
        this(context, null);
    }

    public PublishAspectRatioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishAspectRatioButton(Context context, AttributeSet attrs, int defStyleArr) {
        super(context, attrs, defStyleArr);
        // The button listens to its own clicks, so a later call to setOnClickListener replaces the
        // ratio cycling.
        setOnClickListener(this);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ASPECT_MAPPING.put(BaseCamera.AspectRatio2.RATIO_1_1, R.drawable.ic_publish_ratio_1_1);
        ASPECT_MAPPING.put(BaseCamera.AspectRatio2.RATIO_4_3, R.drawable.ic_publish_ratio_3_4);
        ASPECT_MAPPING.put(BaseCamera.AspectRatio2.RATIO_3_4, R.drawable.ic_publish_ratio_4_3);

        setBackgroundResource(R.drawable.ic_publish_ratio_3_4);
    }

    public BaseCamera.FrameSize getAspectRatio() {
        return mAspectAspectRatio;
    }

    @Override
    public void onClick(View v) {
        // Compared by reference: 3:4 goes to 4:3, 4:3 to 1:1, and 1:1 to 3:4. Any other value
        // keeps the field as it is.
        if (mAspectAspectRatio == BaseCamera.AspectRatio2.RATIO_3_4) {
            mAspectAspectRatio = BaseCamera.AspectRatio2.RATIO_4_3;
        } else if (mAspectAspectRatio == BaseCamera.AspectRatio2.RATIO_1_1) {
            mAspectAspectRatio = BaseCamera.AspectRatio2.RATIO_3_4;
        } else if (mAspectAspectRatio == BaseCamera.AspectRatio2.RATIO_4_3) {
            mAspectAspectRatio = BaseCamera.AspectRatio2.RATIO_1_1;
        }
        // A ratio missing from the map makes get return null, and unboxing it to int throws
        // NullPointerException.
        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
        if (mOnAspectRatioChangeListener != null) {
            mOnAspectRatioChangeListener.onAspectRatioChanged(mAspectAspectRatio);
        }
    }

    /**
     * Changes the ratio and background without notifying the listener; the argument must be one of
     * the three mapped ratios, or the lookup fails as in onClick.
     */
    public void setAspectRatio(BaseCamera.FrameSize aspectAspectRatio) {
        mAspectAspectRatio = aspectAspectRatio;
        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
    }

    public void setOnAspectRatioChangeListener(OnAspectRatioChangeListener onAspectRatioChangeListener) {
        mOnAspectRatioChangeListener = onAspectRatioChangeListener;
    }

    public interface OnAspectRatioChangeListener {
        void onAspectRatioChanged(BaseCamera.FrameSize aspectRatioEnum);
    }
}

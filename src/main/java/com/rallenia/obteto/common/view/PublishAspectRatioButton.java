/*
 * An image button that cycles a camera aspect ratio through three fixed values on each click,
 * redraws its background from a ratio-to-drawable map, and passes each click-driven change to an
 * optional listener. The single ratio field is written by the constructor default, onClick and
 * setAspectRatio, and each write is followed by a redraw from the map; only onClick notifies the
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

public class PublishAspectRatioButton extends AppCompatImageButton implements View.OnClickListener {

    /**
     * Filled once in the constructor with exactly the three ratios onClick can produce; looking up
     * any other ratio gives null, which throws when unboxed for setBackgroundResource.
     */
    private final Map<BaseCamera.AspectRatio, Integer> ASPECT_MAPPING = new HashMap<>();
    /**
     * Starts at 4:3, so the first click moves to 1:1, then 3:4, then back.
     */
    private BaseCamera.AspectRatio mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio4to3;
    private OnAspectRatioChangeListener mOnAspectRatioChangeListener;

    public PublishAspectRatioButton(Context context) {
        this(context, null);
    }

    public PublishAspectRatioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishAspectRatioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registering itself means an outside setOnClickListener call would replace this cycling.
        setOnClickListener(this);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ASPECT_MAPPING.put(BaseCamera.AspectRatioGroup.ratio1to1, R.drawable.ic_publish_ratio_1_1);
        ASPECT_MAPPING.put(BaseCamera.AspectRatioGroup.ratio4to3, R.drawable.ic_publish_ratio_3_4);
        ASPECT_MAPPING.put(BaseCamera.AspectRatioGroup.ratio3to4, R.drawable.ic_publish_ratio_4_3);
        // Runs only after the map is filled, so the default ratio finds its drawable.
        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
    }

    @Override
    public void onClick(View v) {
        // Cycle 4:3 -> 1:1 -> 3:4 -> 4:3
        if (mAspectAspectRatio == BaseCamera.AspectRatioGroup.ratio3to4) {
            mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio4to3;
        } else if (mAspectAspectRatio == BaseCamera.AspectRatioGroup.ratio1to1) {
            mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio3to4;
        } else if (mAspectAspectRatio == BaseCamera.AspectRatioGroup.ratio4to3) {
            mAspectAspectRatio = BaseCamera.AspectRatioGroup.ratio1to1;
        }

        setBackgroundResource(ASPECT_MAPPING.get(mAspectAspectRatio));
        if (mOnAspectRatioChangeListener != null)
            mOnAspectRatioChangeListener.onAspectRatioChanged(mAspectAspectRatio);
    }

    public BaseCamera.AspectRatio getAspectRatio() {
        return mAspectAspectRatio;
    }

    /**
     * Sets the ratio silently, without the listener; callers must pass one of the three mapped
     * ratios.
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

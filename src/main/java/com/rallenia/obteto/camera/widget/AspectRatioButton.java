/*
 * Image button that flips between a 4:3 and a 1:1 aspect ratio on each click. Each click swaps the
 * background drawable taken from ratioIcons and then reports the new ratio to the registered
 * listener, while setAspectRatio changes the ratio and icon without notifying it.
 */
package com.rallenia.obteto.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatio;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatioGroup;

import java.util.HashMap;
import java.util.Map;

public class AspectRatioButton extends AppCompatImageButton implements View.OnClickListener {

    public interface OnAspectRatioChangeListener {
        void onAspectRatioChanged(AspectRatio aspectRatio);
    }

    public AspectRatio aspectRatio;
    /**
     * Keyed only by the two ratio constants, so any ratio shown must be one of them: the looked-up
     * Integer is unboxed for setBackgroundResource.
     */
    public final Map ratioIcons = new HashMap();

    public OnAspectRatioChangeListener listener;

    public AspectRatioButton(Context context) {
        this(context, null);
    }

    public AspectRatioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Starts at 4:3, matching the background set below.
        aspectRatio = AspectRatioGroup.ratio4to3;
        setOnClickListener(this);

        setScaleType(ScaleType.CENTER_INSIDE);
        ratioIcons.put(AspectRatioGroup.ratio1to1, R.drawable.ic_camera_aspect_1_1);
        ratioIcons.put(AspectRatioGroup.ratio4to3, R.drawable.ic_camera_aspect_3_4);
        setBackgroundResource(R.drawable.ic_camera_aspect_3_4);
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onClick(View v) {
        // Identity comparison against the group constants; a ratio that is neither stays unchanged
        // before the icon lookup.
        if (aspectRatio == AspectRatioGroup.ratio4to3) {
            aspectRatio = AspectRatioGroup.ratio1to1;
        } else if (aspectRatio == AspectRatioGroup.ratio1to1) {
            aspectRatio = AspectRatioGroup.ratio4to3;
        }

        setBackgroundResource((Integer) ratioIcons.get(aspectRatio));
        if (listener != null) listener.onAspectRatioChanged(aspectRatio);
    }

    public void setAspectRatio(AspectRatio ratio) {
        this.aspectRatio = ratio;

        // No listener call here, so programmatic changes are not reported as user changes.
        setBackgroundResource((Integer) ratioIcons.get(aspectRatio));
    }

    public void setOnAspectRatioChangeListener(OnAspectRatioChangeListener l) {
        this.listener = l;
    }

}

/*
 * An image button that toggles the camera frame ratio between 3:4 and 1:1 on each click. Each
 * click swaps the background to the icon mapped for the new ratio and reports the change to an
 * optional listener. setAspectRatio sets the ratio from outside without notifying the listener.
 */
package com.ralvifen.camera.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ralvifen.camera.R;
import com.ralvifen.camera.core.camerabase.BaseCamera;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc   : 画幅比例切换按钮
 * </pre>
 *
 */
public class AspectRatioButton extends AppCompatImageButton implements View.OnClickListener {
    public BaseCamera.FrameSize aspectRatio  = BaseCamera.AspectRatio2.RATIO_3_4; // 默认3:4
    /**
     * Only the two ratios put here in the constructor have an icon, so any ratio looked up must be
     * one of them, because the lookup result is unboxed to an int.
     */
    public final Map<BaseCamera.FrameSize, Integer> iconResByRatio = new HashMap<>();
    public AspectRatioChangeListener aspectRatioChangeListener;

    public AspectRatioButton(Context context) {
        this(context, null);
    }

    public AspectRatioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnClickListener(this);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconResByRatio.put(BaseCamera.AspectRatio2.RATIO_1_1, R.drawable.ic_camera_aspect_1_1);
        iconResByRatio.put(BaseCamera.AspectRatio2.RATIO_3_4, R.drawable.ic_camera_aspect_3_4);

        // Shows the 3:4 icon to match the default ratio.
        setBackgroundResource(R.drawable.ic_camera_aspect_3_4);
    }

    public BaseCamera.FrameSize getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void onClick(View v) {
        // Turns 3:4 into 1:1 and 1:1 into 3:4; any other ratio stays unchanged.
        if(aspectRatio == BaseCamera.AspectRatio2.RATIO_3_4) {
            aspectRatio = BaseCamera.AspectRatio2.RATIO_1_1;
        }else if(aspectRatio == BaseCamera.AspectRatio2.RATIO_1_1) {
            aspectRatio = BaseCamera.AspectRatio2.RATIO_3_4;
        }

        setBackgroundResource(iconResByRatio.get(aspectRatio));

        if(aspectRatioChangeListener != null) {
            aspectRatioChangeListener.onAspectRatioChanged(aspectRatio);
        }
    }

    public void setAspectRatio(BaseCamera.FrameSize ratio) {
        aspectRatio = ratio;
        setBackgroundResource(iconResByRatio.get(ratio));
    }

    public void setOnAspectRatioChangeListener(AspectRatioChangeListener listener) {
        aspectRatioChangeListener = listener;
    }

    public interface AspectRatioChangeListener {
        void onAspectRatioChanged(BaseCamera.FrameSize ratio);
    }
}

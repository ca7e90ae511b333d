/*
 * Image view that toggles the camera flash between off and torch, shows an on or off icon, and
 * reports each user change to a listener. Drawable ids come from styled attributes with fallbacks
 * and can be replaced later. Clicks are ignored until setSupportedFlashModes records a camera
 * facing, and apart from its initial "off", flashMode changes only through clicks or setFlashMode.
 */
package com.rallenia.obteto.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.common.utils.ViewKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FlashButton extends AppCompatImageView implements View.OnClickListener {

    public interface OnFlashModeChangeListener {
        void onFlashModeChanged(String flashMode);
    }

    public String facing, flashMode;
    /**
     * Maps the mode strings "on", "off" and "torch" to drawable ids; its key set also decides
     * which mode strings updateIcon accepts.
     */
    public final LinkedHashMap flashIcons = new LinkedHashMap();
    public final List supportedModes = new ArrayList();

    public OnFlashModeChangeListener flashModeListener;

    public FlashButton(Context context) {
        this(context, null);
    }

    public FlashButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlashButton);
        int flashOnId = a.getResourceId(R.styleable.FlashButton_flashOnDrawable, R.drawable.ic_camera_flash_on_black);
        int flashOffId = a.getResourceId(R.styleable.FlashButton_flashOffDrawable, R.drawable.ic_camera_flash_off_black);
        int flashTorchId = a.getResourceId(R.styleable.FlashButton_flashTorchDrawable, R.drawable.ic_camera_flash_auto);
        a.recycle();

        flashIcons.put("on", flashOnId);
        flashIcons.put("off", flashOffId);
        flashIcons.put("torch", flashTorchId);

        setOnClickListener(this);

        flashMode = "off";
        updateIcon();
    }

    private Integer getFlashOffIconId() {
        return (Integer) flashIcons.get("off");
    }

    private Integer getFlashOnIconId() {
        return (Integer) flashIcons.get("on");
    }

    /**
     * Two-state cycle: "on" or "torch" goes to "off", and "off" or any other string goes to
     * "torch".
     */
    private String getNextFlashMode() {
        return isFlashOn() ? "off" : "torch";
    }

    public final boolean isFlashOn() {
        return "on".equals(flashMode) ||
                "torch".equals(flashMode);
    }

    /**
     * Both "on" and "torch" show the on icon. An empty mode, or one that is not a key in
     * flashIcons, returns early and leaves the previous image in place.
     */
    public final void updateIcon() {
        if (TextUtils.isEmpty(flashMode)) return;
        if (!flashIcons.containsKey(flashMode)) return;

        Integer drawable;
        if (isFlashOn()) {
            drawable = getFlashOnIconId();
        } else {
            drawable = getFlashOffIconId();
        }

        if (drawable != null) setImageResource(drawable);
    }

    public String getFacing() {
        return facing;
    }

    public String getFlashMode() {
        return flashMode;
    }

    @Override
    public void onClick(View v) {
        // facing is set only by setSupportedFlashModes, so taps before that call do nothing.
        if (TextUtils.isEmpty(facing)) return;

        ViewKt.longPressFeedbackLight(v);

        flashMode = getNextFlashMode();
        updateIcon();

        if (flashModeListener != null) flashModeListener.onFlashModeChanged(flashMode);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // While disabled the off icon is shown whatever flashMode holds; enabling restores the
        // icon for the current mode, without the key checks of updateIcon.
        super.setEnabled(enabled);

        Integer drawable;

        if (enabled) {
            if (isFlashOn()) {
                drawable = getFlashOnIconId();
            } else {
                drawable = getFlashOffIconId();
            }
        } else {
            drawable = getFlashOffIconId();
        }

        if (drawable != null) setImageResource(drawable);
    }

    public void setFlashImageRes(@IdRes int onDrawableRes, @IdRes int offDrawableRes, int torchDrawableRes) {
        flashIcons.put("on", onDrawableRes);
        flashIcons.put("off", offDrawableRes);
        flashIcons.put("torch", torchDrawableRes);
        // Reapplies the icon with the new ids, because setEnabled(true) picks the on or off id for
        // the current mode.
        setEnabled(true);
    }

    public void setFlashMode(String newMode) {
        this.flashMode = newMode;
        updateIcon();
    }

    public void setOnFlashModeChangeListener(OnFlashModeChangeListener l) {
        this.flashModeListener = l;
    }

    public void setSupportedFlashModes(String currentFacing, List<String> availableModes) {
        this.facing = currentFacing;
        supportedModes.clear();

        // An empty list falls back to all three modes, so supportedModes is never empty here and
        // the button always ends up enabled.
        if (!availableModes.isEmpty()) {
            supportedModes.addAll(availableModes);
        } else {
            supportedModes.add("on");
            supportedModes.add("off");
            supportedModes.add("torch");
        }
        setEnabled(!supportedModes.isEmpty());
    }

}

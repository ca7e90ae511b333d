/*
 * An image view that switches the camera flash between off and torch on each click and shows an on
 * or off icon for the current mode. Icons come from XML attributes or setFlashImageRes and are
 * kept per mode in a map. Clicks do nothing until setSupportedFlashModes has supplied a facing;
 * after a change the new mode is passed to an optional listener. setFlashMode and setEnabled also
 * refresh the icon, and a disabled button shows the off icon.
 */
package com.ralvifen.camera.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.camera.R;
import com.ralvifen.common.utils.ViewKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FlashButton extends AppCompatImageView implements View.OnClickListener {
    /**
     * Starts as FLASH_MODE_OFF and may hold any string passed to setFlashMode.
     */
    public String flashMode; // 闪光灯当前模式
    public String facing;  //前置或后置

    public FlashModeListener flashModeListener;
    public final LinkedHashMap<String, Integer> iconResByMode = new LinkedHashMap<>();
    public final List<String> supportedModes = new ArrayList<>();


    public FlashButton(Context context) {
        this(context, null);
    }

    public FlashButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //读取xml配置的资源
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FlashButton);
        int flashOnRes = ta.getResourceId(R.styleable.FlashButton_flashOnDrawable,
                R.drawable.ic_camera_flash_on_black);
        int flashOffRes = ta.getResourceId(R.styleable.FlashButton_flashOffDrawable,
                R.drawable.ic_camera_flash_off_black);
        // The torch mode's icon comes from the flashTorchDrawable attribute and defaults to the
        // auto drawable.
        int flashAutoRes = ta.getResourceId(R.styleable.FlashButton_flashTorchDrawable,
                R.drawable.ic_camera_flash_auto);
        ta.recycle();

        iconResByMode.put(Camera.Parameters.FLASH_MODE_ON, flashOnRes);
        iconResByMode.put(Camera.Parameters.FLASH_MODE_OFF, flashOffRes);
        iconResByMode.put(Camera.Parameters.FLASH_MODE_TORCH, flashAutoRes);

        setOnClickListener(this);

        flashMode = Camera.Parameters.FLASH_MODE_OFF;
        updateIcon();
    }

    public String getFacing() {
        return facing;
    }

    public String getFlashMode() {
        return flashMode;
    }

    /**
     * On or torch goes to off; anything else, including off, goes to torch. Clicking therefore
     * alternates off and torch and never reaches FLASH_MODE_ON.
     */
    private String getNextFlashMode(){
        if(isFlashOn()){
            return Camera.Parameters.FLASH_MODE_OFF;
        }
        return Camera.Parameters.FLASH_MODE_TORCH;
    }

    private Integer getFlashOnIconId(){
        return iconResByMode.get(Camera.Parameters.FLASH_MODE_ON);
    }

    private Integer getFlashOffIconId(){
        return iconResByMode.get(Camera.Parameters.FLASH_MODE_OFF);
    }

    public final boolean isFlashOn() {
        return Camera.Parameters.FLASH_MODE_ON.equals(flashMode) ||
                Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
    }

    public final void updateIcon(){
        // Torch and on both show the on icon. An empty mode or one missing from the map leaves the
        // current image.
        if(!TextUtils.isEmpty(flashMode) && iconResByMode.containsKey(flashMode)){
            Integer resId = isFlashOn() ? getFlashOnIconId() : getFlashOffIconId();
            if(resId != null){
                setImageResource(resId);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Facing is only set by setSupportedFlashModes, so clicks are ignored before that call.
        if(TextUtils.isEmpty(facing)) return;

        ViewKt.longPressFeedbackLight(v);

        flashMode = getNextFlashMode();
        updateIcon();

        if(flashModeListener != null) {
            flashModeListener.onFlashModeChanged(flashMode);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // When disabled, the off icon shows whatever the mode. The mode itself is kept, so
        // re-enabling shows the on icon again for on or torch.
        Integer resId = enabled ?
                (isFlashOn() ? getFlashOnIconId() : getFlashOffIconId()) :
                getFlashOffIconId();

        if(resId != null) {
            setImageResource(resId);
        }
    }

    /**
     * 指定各flash mode对应的图标id
     */
    public void setFlashImageRes(int flashOnId, int flashOffId, int flashAutoId) {
        iconResByMode.put(Camera.Parameters.FLASH_MODE_ON, flashOnId);
        iconResByMode.put(Camera.Parameters.FLASH_MODE_OFF, flashOffId);
        iconResByMode.put(Camera.Parameters.FLASH_MODE_TORCH, flashAutoId);
        // Enabling redraws the icon with the new resources for the current mode.
        setEnabled(true);
    }

    public void setFlashMode(String mode) {
        flashMode = mode;
        updateIcon();
    }

    public void setOnFlashModeChangeListener(FlashModeListener listener) {
        flashModeListener = listener;
    }

    /**
     * 设置支持的模式
     */
    public void setSupportedFlashModes(String facing, List<String> supportedModes){
        this.facing = facing;
        this.supportedModes.clear();

        // An empty list falls back to on, off and torch, so the list is never empty here and the
        // button ends up enabled.
        if(!supportedModes.isEmpty()){
            this.supportedModes.addAll(supportedModes);
        }else{//默认设置为这几个模式
            this.supportedModes.add(Camera.Parameters.FLASH_MODE_ON);
            this.supportedModes.add(Camera.Parameters.FLASH_MODE_OFF);
            this.supportedModes.add(Camera.Parameters.FLASH_MODE_TORCH);
        }
        setEnabled(!this.supportedModes.isEmpty());
    }

    public interface FlashModeListener {
        void onFlashModeChanged(String mode);
    }

}

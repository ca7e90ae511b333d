/*
 * A compound option tile that inflates a fixed layout into itself and styles it from XML
 * attributes. The constructor reads an optional top image, an optional caption and a selected
 * flag, which defaults to true, from `autoSelectWriteWashStyle`. It then applies them to the
 * inflated children. `setSelectedState` later toggles between a rounded background with
 * full-strength caption colour and no background with the faded caption colour.
 */
package com.ralvifen.local.spaceprop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

public class AutoSelectWriteWashView extends FrameLayout {
    public Context context;
    public RelativeLayout containerLayout;
    public TextView bottomText;

    /**
     * Only the two- and three-argument constructors inflate the layout and assign `context`,
     * `containerLayout` and `bottomText`, which `setSelectedState` relies on.
     */
    public AutoSelectWriteWashView(@NonNull Context context) {
        super(context);
    }

    public AutoSelectWriteWashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.autoSelectWriteWashStyle);
    }

    public AutoSelectWriteWashView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The style attribute supplies defaults that the XML attributes override; no default style
        // resource is given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.autoSelectWriteWashView, defStyleAttr, 0);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable topDrawable = typedArray.getDrawable(R.styleable.autoSelectWriteWashView_topDrawable);
        String bottomMessage = typedArray.getString(R.styleable.autoSelectWriteWashView_bottomMessage);
        boolean isSelected = typedArray.getBoolean(R.styleable.autoSelectWriteWashView_isSelected, true);
        // All three values have been copied out, so the array can be returned to the pool before
        // inflation.
        typedArray.recycle();

        // Passing this as root attaches the inflated children directly to the frame.
        LayoutInflater.from(context).inflate(R.layout.view_select_wash_position, this);

        AppCompatImageView topImage = findViewById(R.id.top_image);
        bottomText = findViewById(R.id.bottom_text);
        containerLayout = findViewById(R.id.rl_contain_background);
        // This must follow the `findViewById` calls, because it writes to the fields they fill.
        setSelectedState(isSelected);
        if (topDrawable != null) {
            topImage.setBackgroundDrawable(topDrawable);
        }
        if (!TextUtils.isEmpty(bottomMessage)) {
            bottomText.setText(bottomMessage);
        }
    }

    public void setSelectedState(boolean isSelected) {
        if (isSelected) {
            containerLayout.setBackgroundResource(R.drawable.bg_000000_solid_radius_15_rect);
            bottomText.setTextColor(context.getResources().getColor(R.color.color_0b0b0b, context.getTheme()));
        } else {
            // Resource id 0 clears the background entirely.
            containerLayout.setBackgroundResource(0);
            bottomText.setTextColor(context.getResources().getColor(R.color.color_0b0b0b_40, context.getTheme()));
        }

    }
}

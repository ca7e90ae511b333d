/*
 * Inflates or wraps a layout with a FrameLayout root and one required RelativeLayout child, and
 * exposes both as fields. Each inflate call ends in bind, which looks the child up by id and fails
 * fast with the resource name if it is absent, so a returned binding never holds a null view.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * 录音太短toast
 */
public final class LayoutImVoiceShortBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout layoutFlag;

    private LayoutImVoiceShortBinding(@NonNull FrameLayout rootView,
                                      @NonNull RelativeLayout layoutFlag) {
        this.rootView = rootView;
        this.layoutFlag = layoutFlag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImVoiceShortBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImVoiceShortBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_im_voice_short, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutImVoiceShortBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            // id is set before the lookup so that, if the view is missing, the code after the
            // block still knows which id to report.
            id = R.id.layout_flag;
            RelativeLayout layoutFlag = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlag == null) {
                break missingId;
            }

            return new LayoutImVoiceShortBinding((FrameLayout) rootView, layoutFlag);
        }
        // Turns the id into its full resource name, of the form package:id/layout_flag, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps a RelativeLayout-rooted layout with four required children: two plain
 * TextViews, an inner RelativeLayout and a StrokeTextView from this module's widget package. bind
 * looks them up in field order and throws on the first missing one, naming its resource, so a
 * returned binding has all four set. Both inflate overloads delegate to bind after building the
 * view tree.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.StrokeTextView;

public final class LayoutTextShakeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSendMock;

    @NonNull
    public final RelativeLayout layoutShake;

    /**
     * Declared as StrokeTextView, so the layout must place that widget under tv_shake; a plain
     * TextView there fails when the lookup result is assigned.
     */
    @NonNull
    public final StrokeTextView tvShake;

    @NonNull
    public final TextView tvTips;

    private LayoutTextShakeBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView btnSendMock,
                                   @NonNull RelativeLayout layoutShake,
                                   @NonNull StrokeTextView tvShake,
                                   @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnSendMock = btnSendMock;
        this.layoutShake = layoutShake;
        this.tvShake = tvShake;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTextShakeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTextShakeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here keeps the returned view as the layout root rather than parent.
        View root = inflater.inflate(R.layout.layout_text_shake, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTextShakeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks to the throw after this block; reaching the return means all four
        // views were found.
        missingId:
        {
            id = R.id.btn_send_mock;
            TextView btnSendMock = ViewBindings.findChildViewById(rootView, id);
            if (btnSendMock == null) {
                break missingId;
            }

            id = R.id.layout_shake;
            RelativeLayout layoutShake = ViewBindings.findChildViewById(rootView, id);
            if (layoutShake == null) {
                break missingId;
            }

            id = R.id.tv_shake;
            // The lookup's generic result is cast to StrokeTextView on assignment, which throws
            // ClassCastException if the view has another type.
            StrokeTextView tvShake = ViewBindings.findChildViewById(rootView, id);
            if (tvShake == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, otherwise ClassCastException.
            return new LayoutTextShakeBinding((RelativeLayout) rootView, btnSendMock, layoutShake,
                    tvShake, tvTips);
        }
        // Example: if btn_send_mock and layout_shake exist but tv_shake does not, id holds
        // R.id.tv_shake and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

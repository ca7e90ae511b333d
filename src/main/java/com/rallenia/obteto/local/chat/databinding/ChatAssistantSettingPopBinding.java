/*
 * Binds the chat_assistant_setting_pop layout to a holder for its ConstraintLayout root, a
 * SwitchButton and three text views. Callers get an instance from inflate, which builds the views
 * and forwards the root to bind, or from bind directly. bind resolves the four children in field
 * order and stops at the first one it cannot find. It then reports that id in a
 * NullPointerException instead of returning a holder with a gap. Once constructed, the holder
 * keeps the same view references for its lifetime, because every field is final.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class ChatAssistantSettingPopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchButton swDNSSettingtoggle;

    @NonNull
    public final TextView tvDNSSetDesc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTopTitle;

    @NonNull
    public static ChatAssistantSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and left detached. The caller is responsible for
        // adding getRoot() to a container, for example as dialog or popup content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatAssistantSettingPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, only supplies layout params here. The inflater is never asked
        // to attach, because that is done explicitly below.
        View root = inflater.inflate(R.layout.chat_assistant_setting_pop, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, otherwise addView throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Reached only from bind, after all four lookups have succeeded.
     */
    private ChatAssistantSettingPopBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchButton swDNSSettingtoggle, @NonNull TextView tvDNSSetDesc,
            @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTopTitle) {
        this.rootView = rootView;
        this.swDNSSettingtoggle = swDNSSettingtoggle;
        this.tvDNSSetDesc = tvDNSSetDesc;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @NonNull
    public static ChatAssistantSettingPopBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.swDNSSettingtoggle;
            // The generic result is cast to SwitchButton on assignment. If the layout puts a
            // different view type under this id, this line throws ClassCastException.
            SwitchButton swDNSSettingtoggle = ViewBindings.findChildViewById(rootView, id);
            if (swDNSSettingtoggle == null) {
                break missingId;
            }

            id = R.id.tvDNSSetDesc;
            TextView tvDNSSetDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDNSSetDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // If the three earlier lookups succeed but this one fails, id still holds
            // R.id.tvTopTitle, and the thrown message names tvTopTitle.
            id = R.id.tvTopTitle;
            AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless bind was given a ConstraintLayout.
            return new ChatAssistantSettingPopBinding((ConstraintLayout) rootView,
                    swDNSSettingtoggle, tvDNSSetDesc, tvTitle, tvTopTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

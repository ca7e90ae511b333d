/*
 * Binds an item layout rooted at a LinearLayout that holds a button, two edit fields and a text
 * view. inflate produces the tree and calls bind. bind looks the four children up by id in the
 * order btnStart, etEffect, etTime, tvType and fails on the first absent one. The binding only
 * holds references and sets no text or listeners.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViribratioinTestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final EditText etEffect;

    @NonNull
    public final EditText etTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public static ViribratioinTestItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root, so the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViribratioinTestItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The manual addView below keeps bind working on the
        // layout root either way.
        View root = inflater.inflate(R.layout.viribratioin_test_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ViribratioinTestItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
                                        @NonNull EditText etEffect, @NonNull EditText etTime,
                                        @NonNull TextView tvType) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.etEffect = etEffect;
        this.etTime = etTime;
        this.tvType = tvType;
    }

    @NonNull
    public static ViribratioinTestItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if etTime is missing, btnStart and etEffect are found, then id becomes
        // R.id.etTime and the break skips the constructor. The exception names etTime, and tvType
        // is left unsearched.
        missingId:
        {
            id = R.id.btnStart;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.etEffect;
            EditText etEffect = ViewBindings.findChildViewById(rootView, id);
            if (etEffect == null) {
                break missingId;
            }

            id = R.id.etTime;
            EditText etTime = ViewBindings.findChildViewById(rootView, id);
            if (etTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // All four children were found. The root cast throws ClassCastException if bind was
            // given something other than a LinearLayout.
            return new ViribratioinTestItemBinding((LinearLayout) rootView, btnStart, etEffect,
                    etTime, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the cancel, confirm and content TextViews of the
 * purse_dialog_charge_forbid_age layout, whose root is a RelativeLayout. inflate builds the layout
 * and hands its root to bind. bind looks up tv_cancel, tv_confirm and tv_content in that order. At
 * the first one it cannot find, it throws a NullPointerException carrying that view's resource
 * name, so no binding with a null field is ever built.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

/**
 * Every field is final and set once in the private constructor, so the references stay fixed for
 * the life of the binding.
 */
public final class PurseDialogChargeForbidAgeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvContent;

    /**
     * Three TextView parameters of one type follow each other, so swapping arguments in bind would
     * compile but wire the wrong views.
     */
    private PurseDialogChargeForbidAgeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogChargeForbidAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogChargeForbidAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout root comes back and the parent only provides
        // layout params. Attaching is done by addView afterwards.
        View root = inflater.inflate(R.layout.purse_dialog_charge_forbid_age, parent, false)
                ;
        // When attachToParent is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root)
                ;
    }

    @NonNull
    public static PurseDialogChargeForbidAgeBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // ID, skipping the return. For example, if tv_confirm is absent, tv_content is never
        // searched and the message names tv_confirm.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvContent == null) {
                break missingId;
            }

            // All three views are non-null here. The root is cast to RelativeLayout, and a root of
            // any other class throws a ClassCastException.
            return new PurseDialogChargeForbidAgeBinding((RelativeLayout) rootView, tvCancel,
                    tvConfirm, tvContent);
        }
        // Reached only through a break; getResourceName turns the failing integer ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

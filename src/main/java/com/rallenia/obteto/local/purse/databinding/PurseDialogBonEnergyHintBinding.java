/*
 * Gives typed access to the three required views of the purse_dialog_bon_energy_hint layout under
 * a RelativeLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * iv_dialogClose, lly_card and tv_recharge in that order and throws a NullPointerException naming
 * the first ID it cannot find. Only a complete set reaches the private constructor.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

/**
 * Every field is final and set once, so the references stay fixed for the life of the binding.
 */
public final class PurseDialogBonEnergyHintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivDialogClose;

    @NonNull
    public final LinearLayout llyCard;

    @NonNull
    public final TextView tvRecharge;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after every view
     * is found.
     */
    private PurseDialogBonEnergyHintBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivDialogClose, @NonNull LinearLayout llyCard,
            @NonNull TextView tvRecharge) {
        this.rootView = rootView;
        this.ivDialogClose = ivDialogClose;
        this.llyCard = llyCard;
        this.tvRecharge = tvRecharge;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PurseDialogBonEnergyHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurseDialogBonEnergyHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the layout's own root comes back and the parent
        // only supplies layout params. Attaching happens below.
        View root = inflater.inflate(R.layout.purse_dialog_bon_energy_hint, parent, false)
                ;
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root)
                ;
    }

    @NonNull
    public static PurseDialogBonEnergyHintBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block with id still set to the ID whose lookup returned null, and
        // control goes to the throw below.
        missingId: {
            id = R.id.iv_dialogClose;
            AppCompatImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.lly_card;
            LinearLayout llyCard = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (llyCard == null) {
                break missingId;
            }

            id = R.id.tv_recharge;
            TextView tvRecharge = ViewBindings.findChildViewById(rootView, id)
                    ;
            if (tvRecharge == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; any other root class fails here with a
            // ClassCastException.
            return new PurseDialogBonEnergyHintBinding((RelativeLayout) rootView, ivDialogClose,
                    llyCard, tvRecharge);
        }
        // The integer ID becomes its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to a tip dialog laid out in a ConstraintLayout, with a LinearLayout
 * btnDialogSure and two AppCompatTextViews, tvDialogContent and tvDialogTitle. inflate builds the
 * tree from layout_common_tip_dialog and passes the root to bind. bind looks up the three views in
 * a fixed order and throws a NullPointerException naming the first id it does not find. Callers
 * set the title and content text and react to btnDialogSure through the public final fields.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.yac.common.R;

public final class LayoutCommonTipDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnDialogSure;

    @NonNull
    public final AppCompatTextView tvDialogContent;

    @NonNull
    public final AppCompatTextView tvDialogTitle;

    /**
     * Private, so instances come only from bind, once all three views were found.
     */
    private LayoutCommonTipDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnDialogSure, @NonNull AppCompatTextView tvDialogContent,
            @NonNull AppCompatTextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnDialogSure = btnDialogSure;
        this.tvDialogContent = tvDialogContent;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonTipDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the root's layout params can be built; attaching is left to the
        // step below.
        View root = inflater.inflate(R.layout.layout_common_tip_dialog, parent, false);
        // When true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonTipDialogBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so the error can name the missing one.
        int id;
        // The lookup order is btn_dialog_sure, then tv_dialog_content, then tv_dialog_title. If
        // both text views are missing, the break at tv_dialog_content happens first, so only that
        // id is reported.
        missingId: {
            id = R.id.btn_dialog_sure;
            LinearLayout btnDialogSure = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogSure == null) {
                break missingId;
            }

            id = R.id.tv_dialog_content;
            // findChildViewById is generic, so the cast to AppCompatTextView happens at this
            // assignment and throws ClassCastException if the view at this id is of another type.
            AppCompatTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_title;
            AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutCommonTipDialogBinding((ConstraintLayout) rootView, btnDialogSure,
                    tvDialogContent, tvDialogTitle);
        }
        // Converts the int id to a package:id/entry resource name so the message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

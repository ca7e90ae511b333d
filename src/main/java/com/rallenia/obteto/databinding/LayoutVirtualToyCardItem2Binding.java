/*
 * Binds the views of the layout_virtual_toy_card_item2 layout to typed fields, so callers can
 * reach the card's root, images, join-date texts, name and progress frame without doing their own
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind finds each
 * required child by id and passes them all to the private constructor. bind either returns a
 * binding with every field set or throws, so no caller ever gets a partly filled binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.SingleLineTextView;

public final class LayoutVirtualToyCardItem2Binding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found by searching below the root for cl_virtual_toy_card_root, so this is a descendant
     * separate from rootView, not the root itself.
     */
    @NonNull
    public final ConstraintLayout clVirtualToyCardRoot;
    @NonNull
    public final ImageView ivVirtualToyCard;
    @NonNull
    public final ImageView ivVirtualToyCardPhoto;
    @NonNull
    public final ImageView ivVirtualToyCardQr;
    @NonNull
    public final ImageView ivVirtualToyCardQrBg;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeDay;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeDiv1;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeDiv2;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeMonth;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeYear;
    /**
     * Typed as the app's SingleLineTextView, so the view under tv_virtual_toy_card_name must be
     * that class or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final SingleLineTextView tvVirtualToyCardName;
    @NonNull
    public final FrameLayout virtualIdProgress;

    /**
     * Private, so instances come only from bind, which calls this only after checking that no
     * looked-up view is null.
     */
    private LayoutVirtualToyCardItem2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVirtualToyCardRoot, @NonNull ImageView ivVirtualToyCard,
            @NonNull ImageView ivVirtualToyCardPhoto, @NonNull ImageView ivVirtualToyCardQr,
            @NonNull ImageView ivVirtualToyCardQrBg,
            @NonNull TextView tvVirtualToyCardJoinTimeDay,
            @NonNull TextView tvVirtualToyCardJoinTimeDiv1,
            @NonNull TextView tvVirtualToyCardJoinTimeDiv2,
            @NonNull TextView tvVirtualToyCardJoinTimeMonth,
            @NonNull TextView tvVirtualToyCardJoinTimeYear,
            @NonNull SingleLineTextView tvVirtualToyCardName,
            @NonNull FrameLayout virtualIdProgress) {
        this.rootView = rootView;
        this.clVirtualToyCardRoot = clVirtualToyCardRoot;
        this.ivVirtualToyCard = ivVirtualToyCard;
        this.ivVirtualToyCardPhoto = ivVirtualToyCardPhoto;
        this.ivVirtualToyCardQr = ivVirtualToyCardQr;
        this.ivVirtualToyCardQrBg = ivVirtualToyCardQrBg;
        this.tvVirtualToyCardJoinTimeDay = tvVirtualToyCardJoinTimeDay;
        this.tvVirtualToyCardJoinTimeDiv1 = tvVirtualToyCardJoinTimeDiv1;
        this.tvVirtualToyCardJoinTimeDiv2 = tvVirtualToyCardJoinTimeDiv2;
        this.tvVirtualToyCardJoinTimeMonth = tvVirtualToyCardJoinTimeMonth;
        this.tvVirtualToyCardJoinTimeYear = tvVirtualToyCardJoinTimeYear;
        this.tvVirtualToyCardName = tvVirtualToyCardName;
        this.virtualIdProgress = virtualIdProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVirtualToyCardItem2Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied, and the view
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVirtualToyCardItem2Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; with true, LayoutInflater
        // would return parent instead and bind would search the wrong tree. A non-null parent
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_virtual_toy_card_item2, parent, false);
        // parent is used directly here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutVirtualToyCardItem2Binding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; a failed lookup breaks out with id still set to
        // the missing view, which the exception message then names.
        int id;
        // Any null lookup jumps past the return to the throw below; the constructor is reached
        // only when all twelve children are found.
        missingId: {
            id = R.id.cl_virtual_toy_card_root;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // yields null when none has this id.
            ConstraintLayout clVirtualToyCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (clVirtualToyCardRoot == null) {
                break missingId;
            }

            id = R.id.iv_virtual_toy_card;
            ImageView ivVirtualToyCard = ViewBindings.findChildViewById(rootView, id);
            if (ivVirtualToyCard == null) {
                break missingId;
            }

            id = R.id.iv_virtual_toy_card_photo;
            ImageView ivVirtualToyCardPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivVirtualToyCardPhoto == null) {
                break missingId;
            }

            id = R.id.iv_virtual_toy_card_qr;
            ImageView ivVirtualToyCardQr = ViewBindings.findChildViewById(rootView, id);
            if (ivVirtualToyCardQr == null) {
                break missingId;
            }

            id = R.id.iv_virtual_toy_card_qr_bg;
            ImageView ivVirtualToyCardQrBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVirtualToyCardQrBg == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_join_time_day;
            TextView tvVirtualToyCardJoinTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardJoinTimeDay == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_join_time_div1;
            TextView tvVirtualToyCardJoinTimeDiv1 = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardJoinTimeDiv1 == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_join_time_div2;
            TextView tvVirtualToyCardJoinTimeDiv2 = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardJoinTimeDiv2 == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_join_time_month;
            TextView tvVirtualToyCardJoinTimeMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardJoinTimeMonth == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_join_time_year;
            TextView tvVirtualToyCardJoinTimeYear = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardJoinTimeYear == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_name;
            SingleLineTextView tvVirtualToyCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardName == null) {
                break missingId;
            }

            id = R.id.virtual_id_progress;
            FrameLayout virtualIdProgress = ViewBindings.findChildViewById(rootView, id);
            if (virtualIdProgress == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the view passed in is not a
            // ConstraintLayout; because it comes after the lookups, a missing child is reported
            // first.
            return new LayoutVirtualToyCardItem2Binding((ConstraintLayout) rootView, clVirtualToyCardRoot,
                    ivVirtualToyCard, ivVirtualToyCardPhoto, ivVirtualToyCardQr, ivVirtualToyCardQrBg,
                    tvVirtualToyCardJoinTimeDay, tvVirtualToyCardJoinTimeDiv1,
                    tvVirtualToyCardJoinTimeDiv2, tvVirtualToyCardJoinTimeMonth,
                    tvVirtualToyCardJoinTimeYear, tvVirtualToyCardName, virtualIdProgress);
        }
        // Example: if the first four lookups succeed and iv_virtual_toy_card_qr_bg is absent, id
        // still holds R.id.iv_virtual_toy_card_qr_bg, and the message ends with that id's full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

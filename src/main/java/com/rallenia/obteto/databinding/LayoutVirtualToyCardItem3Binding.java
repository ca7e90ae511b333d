/*
 * Binds the views of the layout_virtual_toy_card_item3 layout to typed fields for the card's root,
 * images, name, progress frame and join-date views. Here the day part of the date uses a
 * MaterialButton and a RelativeLayout alongside its text view, and there are no divider text
 * views. inflate builds the tree and calls bind. bind resolves each child by id in a fixed order
 * and either throws on the first one missing or builds the binding through the private
 * constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.SingleLineTextView;

public final class LayoutVirtualToyCardItem3Binding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A descendant found under cl_virtual_toy_card_root, distinct from rootView, because the
     * lookup searches only below the root.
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
    /**
     * bind casts the lookup result to MaterialButton, so the view under
     * mb_virtual_toy_card_join_time_day must be a MaterialButton or a subclass of it.
     */
    @NonNull
    public final MaterialButton mbVirtualToyCardJoinTimeDay;
    /**
     * Each of the three day views is looked up by its own id anywhere under the root, so bind does
     * not require the text view or button to sit inside this RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlVirtualToyCardJoinTimeDay;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeDay;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeMonth;
    @NonNull
    public final TextView tvVirtualToyCardJoinTimeYear;
    /**
     * The view under tv_virtual_toy_card_name must be the app's SingleLineTextView or a subclass,
     * or the cast in bind throws.
     */
    @NonNull
    public final SingleLineTextView tvVirtualToyCardName;
    @NonNull
    public final FrameLayout virtualIdProgress;

    /**
     * Only bind calls this, and only once every argument has been checked against null.
     */
    private LayoutVirtualToyCardItem3Binding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clVirtualToyCardRoot, @NonNull ImageView ivVirtualToyCard,
            @NonNull ImageView ivVirtualToyCardPhoto, @NonNull ImageView ivVirtualToyCardQr,
            @NonNull ImageView ivVirtualToyCardQrBg,
            @NonNull MaterialButton mbVirtualToyCardJoinTimeDay,
            @NonNull RelativeLayout rlVirtualToyCardJoinTimeDay,
            @NonNull TextView tvVirtualToyCardJoinTimeDay,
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
        this.mbVirtualToyCardJoinTimeDay = mbVirtualToyCardJoinTimeDay;
        this.rlVirtualToyCardJoinTimeDay = rlVirtualToyCardJoinTimeDay;
        this.tvVirtualToyCardJoinTimeDay = tvVirtualToyCardJoinTimeDay;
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
    public static LayoutVirtualToyCardItem3Binding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, the XML root's layout params are dropped, and the caller must attach
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVirtualToyCardItem3Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, comes back and goes to
        // bind; parent, if given, is used only to build layout params.
        View root = inflater.inflate(R.layout.layout_virtual_toy_card_item3, parent, false);
        // When attachToParent is true, parent must not be null, because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attachment happens before binding, so a missing view throws after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutVirtualToyCardItem3Binding bind(@NonNull View rootView) {
        // Records which id is being resolved, so that after a break the throw below can report the
        // exact view that was absent.
        int id;
        // Every failed lookup breaks to the throw; the return is reached only when all twelve
        // views are found.
        missingId: {
            id = R.id.cl_virtual_toy_card_root;
            // Searches the descendants of rootView and returns null when no view carries the id.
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

            id = R.id.mb_virtual_toy_card_join_time_day;
            MaterialButton mbVirtualToyCardJoinTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (mbVirtualToyCardJoinTimeDay == null) {
                break missingId;
            }

            id = R.id.rl_virtual_toy_card_join_time_day;
            RelativeLayout rlVirtualToyCardJoinTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (rlVirtualToyCardJoinTimeDay == null) {
                break missingId;
            }

            id = R.id.tv_virtual_toy_card_join_time_day;
            TextView tvVirtualToyCardJoinTimeDay = ViewBindings.findChildViewById(rootView, id);
            if (tvVirtualToyCardJoinTimeDay == null) {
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

            // rootView is cast only here, after the lookups; a non-ConstraintLayout root therefore
            // surfaces as ClassCastException only when every child was present.
            return new LayoutVirtualToyCardItem3Binding((ConstraintLayout) rootView, clVirtualToyCardRoot,
                    ivVirtualToyCard, ivVirtualToyCardPhoto, ivVirtualToyCardQr, ivVirtualToyCardQrBg,
                    mbVirtualToyCardJoinTimeDay, rlVirtualToyCardJoinTimeDay, tvVirtualToyCardJoinTimeDay,
                    tvVirtualToyCardJoinTimeMonth, tvVirtualToyCardJoinTimeYear, tvVirtualToyCardName,
                    virtualIdProgress);
        }
        // Example: if the button lookup fails, id equals R.id.mb_virtual_toy_card_join_time_day,
        // and the message is the fixed prefix followed by that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

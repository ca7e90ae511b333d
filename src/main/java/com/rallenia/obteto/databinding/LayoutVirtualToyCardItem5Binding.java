/*
 * Binds the views of the layout_virtual_toy_card_item5 layout to typed fields for the card's root,
 * images, join-date day, month, year and two divider texts, name and progress frame. Its fields,
 * lookup order and error handling match the item2 binding, and only the inflated layout differs.
 * inflate creates the tree and calls bind. bind finds every child by id before calling the private
 * constructor, or throws naming the first id it could not find.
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

public final class LayoutVirtualToyCardItem5Binding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout and handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found below the root by id, so this is a child view and not rootView itself.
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
     * The cast in bind requires the view under tv_virtual_toy_card_name to be the app's
     * SingleLineTextView or a subclass.
     */
    @NonNull
    public final SingleLineTextView tvVirtualToyCardName;
    @NonNull
    public final FrameLayout virtualIdProgress;

    /**
     * Reached only through bind, after each of the twelve child lookups has returned a non-null
     * view.
     */
    private LayoutVirtualToyCardItem5Binding(@NonNull ConstraintLayout rootView,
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
    public static LayoutVirtualToyCardItem5Binding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root's XML layout params are not applied until
        // the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVirtualToyCardItem5Binding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result as the layout's own root for bind to search; a non-null parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.layout_virtual_toy_card_item5, parent, false);
        // A true attachToParent needs a non-null parent, which is used directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached to parent when bind runs, so a failure here leaves it in
        // parent.
        return bind(root);
    }

    @NonNull
    public static LayoutVirtualToyCardItem5Binding bind(@NonNull View rootView) {
        // Left at the failing id when a lookup breaks out, so the throw can name that view.
        int id;
        // A null result from any lookup skips the return and falls through to the throw.
        missingId: {
            id = R.id.cl_virtual_toy_card_root;
            // Looks only among rootView's descendants and returns null when the id is absent.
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

            // Casting the root comes after all lookups, so a missing child is reported before a
            // root of the wrong type.
            return new LayoutVirtualToyCardItem5Binding((ConstraintLayout) rootView, clVirtualToyCardRoot,
                    ivVirtualToyCard, ivVirtualToyCardPhoto, ivVirtualToyCardQr, ivVirtualToyCardQrBg,
                    tvVirtualToyCardJoinTimeDay, tvVirtualToyCardJoinTimeDiv1,
                    tvVirtualToyCardJoinTimeDiv2, tvVirtualToyCardJoinTimeMonth,
                    tvVirtualToyCardJoinTimeYear, tvVirtualToyCardName, virtualIdProgress);
        }
        // Example: if only virtual_id_progress is absent, the eleven lookups before it succeed, id
        // ends as R.id.virtual_id_progress, and the message names it by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

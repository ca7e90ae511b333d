/*
 * Inflates or wraps a LinearLayout-rooted layout built from three parallel sets named All,
 * Published and Reservation, each with a check-flag image, a RelativeLayout and a text view, for
 * nine required children in total. bind looks them up in field order and throws on the first one
 * it cannot find, naming it by resource name, so a returned binding has no null fields. inflate
 * always creates the views first and then calls bind, and getRoot returns the same LinearLayout
 * that bind received.
 */
package com.rallenia.obteto.local.chat.databinding;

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

import com.rallenia.obteto.local.chat.R;

public final class LayoutLetsbonListPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields come in matching triples for All, Published and Reservation, so each option has its
     * own image, container and text.
     */
    @NonNull
    public final AppCompatImageView ivCheckFlagAll;

    @NonNull
    public final AppCompatImageView ivCheckFlagPublished;

    @NonNull
    public final AppCompatImageView ivCheckFlagReservation;

    @NonNull
    public final RelativeLayout rlAllBon;

    @NonNull
    public final RelativeLayout rlPublishedBon;

    @NonNull
    public final RelativeLayout rlReservationBon;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvPublished;

    @NonNull
    public final TextView tvReservation;

    private LayoutLetsbonListPopBinding(@NonNull LinearLayout rootView,
                                        @NonNull AppCompatImageView ivCheckFlagAll,
                                        @NonNull AppCompatImageView ivCheckFlagPublished,
                                        @NonNull AppCompatImageView ivCheckFlagReservation,
                                        @NonNull RelativeLayout rlAllBon,
                                        @NonNull RelativeLayout rlPublishedBon,
                                        @NonNull RelativeLayout rlReservationBon,
                                        @NonNull TextView tvAll,
                                        @NonNull TextView tvPublished,
                                        @NonNull TextView tvReservation) {
        this.rootView = rootView;
        this.ivCheckFlagAll = ivCheckFlagAll;
        this.ivCheckFlagPublished = ivCheckFlagPublished;
        this.ivCheckFlagReservation = ivCheckFlagReservation;
        this.rlAllBon = rlAllBon;
        this.rlPublishedBon = rlPublishedBon;
        this.rlReservationBon = rlReservationBon;
        this.tvAll = tvAll;
        this.tvPublished = tvPublished;
        this.tvReservation = tvReservation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLetsbonListPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLetsbonListPopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root rather than parent;
        // the code below adds it when requested.
        View root = inflater.inflate(R.layout.layout_letsbon_list_pop, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLetsbonListPopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each failed lookup breaks out to the throw after this block; the return inside it runs
        // only when every view was found.
        missingId:
        {
            // Lookups run in field order, so when several views are missing, the first one in this
            // order is reported.
            id = R.id.iv_check_flag_all;
            AppCompatImageView ivCheckFlagAll = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckFlagAll == null) {
                break missingId;
            }

            id = R.id.iv_check_flag_published;
            AppCompatImageView ivCheckFlagPublished = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckFlagPublished == null) {
                break missingId;
            }

            id = R.id.iv_check_flag_reservation;
            AppCompatImageView ivCheckFlagReservation = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckFlagReservation == null) {
                break missingId;
            }

            id = R.id.rl_all_bon;
            // Example: if the three images are found but rl_all_bon is absent, id is
            // R.id.rl_all_bon when the break happens, and the message names it.
            RelativeLayout rlAllBon = ViewBindings.findChildViewById(rootView, id);
            if (rlAllBon == null) {
                break missingId;
            }

            id = R.id.rl_published_bon;
            RelativeLayout rlPublishedBon = ViewBindings.findChildViewById(rootView, id);
            if (rlPublishedBon == null) {
                break missingId;
            }

            id = R.id.rl_reservation_bon;
            RelativeLayout rlReservationBon = ViewBindings.findChildViewById(rootView, id);
            if (rlReservationBon == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_published;
            TextView tvPublished = ViewBindings.findChildViewById(rootView, id);
            if (tvPublished == null) {
                break missingId;
            }

            id = R.id.tv_reservation;
            TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
            if (tvReservation == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type fails here with
            // ClassCastException.
            return new LayoutLetsbonListPopBinding((LinearLayout) rootView, ivCheckFlagAll,
                    ivCheckFlagPublished, ivCheckFlagReservation, rlAllBon, rlPublishedBon,
                    rlReservationBon, tvAll, tvPublished, tvReservation);
        }
        // id still holds the id of the view that was not found, because every lookup stores its id
        // before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

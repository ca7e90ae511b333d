/*
 * Turns the root of the fragment_superbon_details_sheet layout into one object of typed, non-null
 * view references. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required ID in a fixed order and wraps the cl_current_user_rank subtree in its own
 * SuperbonRankingListMeStyleBottonLayoutBinding. It stops at the first lookup that returns null
 * and throws rather than returning a partly filled object. On success every field points into the
 * single tree under root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.landmark.view.SuperBonAvatarLayout;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSuperbonDetailsSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    /**
     * A nested binding over the subtree found at cl_current_user_rank, so the views it holds sit
     * inside this root rather than in a separate tree.
     */
    @NonNull
    public final SuperbonRankingListMeStyleBottonLayoutBinding currentUserRank;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final SuperBonAvatarLayout avatarLayout;

    @NonNull
    public final ImageView queryIcon;

    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView blackBgText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView landmarkNameText;

    @NonNull
    public final TextView locationNameText;

    @NonNull
    public final TextView rankingText;

    @NonNull
    public final View dividerLine;

    /**
     * Stores the references as given and checks none of them; bind is the path that ensures each
     * one is non-null and comes from the same root.
     */
    public FragmentSuperbonDetailsSheetBinding(@NonNull CoordinatorLayout root,
            @NonNull SuperbonRankingListMeStyleBottonLayoutBinding currentUserRank,
            @NonNull ImageView locationIcon, @NonNull SuperBonAvatarLayout avatarLayout,
            @NonNull ImageView queryIcon, @NonNull NestedScrollView rootScrollView,
            @NonNull RecyclerView contentList, @NonNull TextView blackBgText,
            @NonNull TextView countdownText, @NonNull TextView landmarkNameText,
            @NonNull TextView locationNameText, @NonNull TextView rankingText,
            @NonNull View dividerLine) {
        this.root = root;
        this.currentUserRank = currentUserRank;
        this.locationIcon = locationIcon;
        this.avatarLayout = avatarLayout;
        this.queryIcon = queryIcon;
        this.rootScrollView = rootScrollView;
        this.contentList = contentList;
        this.blackBgText = blackBgText;
        this.countdownText = countdownText;
        this.landmarkNameText = landmarkNameText;
        this.locationNameText = locationNameText;
        this.rankingText = rankingText;
        this.dividerLine = dividerLine;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * With no parent the inflated root gets no layout params from a container and is not attached,
     * so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentSuperbonDetailsSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSuperbonDetailsSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means parent only supplies layout params here; attaching, when asked for,
        // happens in the addView below, and bind then runs on the same root either way.
        View root = inflater.inflate(R.layout.fragment_superbon_details_sheet, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSuperbonDetailsSheetBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so when control leaves the block early
        // it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only a complete
        // set of views reaches the return.
        missingId: {
            id = R.id.cl_current_user_rank;
            View clCurrentUserRank = rootView.findViewById(id);
            // A missing cl_current_user_rank skips this whole branch and falls through to the
            // throw with id still set to it, so that ID is reported even if later ones are missing
            // too.
            if (clCurrentUserRank != null) {
                // Built as soon as the subtree is found; the lookups that follow still search from
                // rootView, not from inside this subtree.
                SuperbonRankingListMeStyleBottonLayoutBinding binding_clCurrentUserRank = SuperbonRankingListMeStyleBottonLayoutBinding.bind(clCurrentUserRank);
                id = R.id.im_location;
                // The cast assumes the view under this ID is an ImageView; a view of another type
                // fails with ClassCastException instead of the missing-view message.
                ImageView imLocation = (ImageView) rootView.findViewById(id);
                if (imLocation == null) {
                    break missingId;
                }

                id = R.id.im_superbon_avatar_sbal;
                SuperBonAvatarLayout imSuperbonAvatarSbal = (SuperBonAvatarLayout) rootView.findViewById(id);
                if (imSuperbonAvatarSbal == null) {
                    break missingId;
                }

                id = R.id.im_superbon_query;
                ImageView imSuperbonQuery = (ImageView) rootView.findViewById(id);
                if (imSuperbonQuery == null) {
                    break missingId;
                }

                id = R.id.nsv_root;
                NestedScrollView nsvRoot = (NestedScrollView) rootView.findViewById(id);
                if (nsvRoot == null) {
                    break missingId;
                }

                id = R.id.rv_content;
                RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
                if (rvContent == null) {
                    break missingId;
                }

                id = R.id.tv_black_bg;
                TextView tvBlackBg = (TextView) rootView.findViewById(id);
                if (tvBlackBg == null) {
                    break missingId;
                }

                id = R.id.tv_countdown;
                TextView tvCountdown = (TextView) rootView.findViewById(id);
                if (tvCountdown == null) {
                    break missingId;
                }

                id = R.id.tv_landmark_name;
                TextView tvLandmarkName = (TextView) rootView.findViewById(id);
                if (tvLandmarkName == null) {
                    break missingId;
                }

                id = R.id.tv_location_name;
                TextView tvLocationName = (TextView) rootView.findViewById(id);
                if (tvLocationName == null) {
                    break missingId;
                }

                id = R.id.tv_ranking;
                TextView tvRanking = (TextView) rootView.findViewById(id);
                if (tvRanking == null) {
                    break missingId;
                }

                id = R.id.v_line;
                View vLine = rootView.findViewById(id);
                if (vLine == null) {
                    break missingId;
                }

                // Casting the root means bind accepts only a tree whose top view is a
                // CoordinatorLayout.
                return new FragmentSuperbonDetailsSheetBinding((CoordinatorLayout) rootView, binding_clCurrentUserRank, imLocation, imSuperbonAvatarSbal, imSuperbonQuery, nsvRoot, rvContent, tvBlackBg, tvCountdown, tvLandmarkName, tvLocationName, tvRanking, vLine);
            }
        }
        // Converts the integer ID into its resource name for the message, so a missing tv_ranking,
        // for example, is reported by that name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here surfaces a layout that lacks a required view at bind time instead of later
        // through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fragment_ranking_list_sheet layout under a
 * CoordinatorLayout root: a location icon and name, a ranking text, a content list, and a nested
 * binding for the cl_current_user_rank view. inflate builds the layout and passes the root to
 * bind. bind finds cl_current_user_rank first and binds its contents through
 * SuperbonRankingListMeStyleBottonLayoutBinding.bind. It then looks up the four remaining ids, and
 * the first one missing makes it throw a NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentRankingListSheetBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Not a view but a nested binding; the views inside cl_current_user_rank are reached through
     * this object.
     */
    @NonNull
    public final SuperbonRankingListMeStyleBottonLayoutBinding currentUserRank;

    @NonNull
    public final ImageView locationIcon;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView locationName;

    @NonNull
    public final TextView ranking;

    public FragmentRankingListSheetBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final SuperbonRankingListMeStyleBottonLayoutBinding currentUserRank,
            @NonNull final ImageView locationIcon, @NonNull final RecyclerView contentList,
            @NonNull final TextView locationName, @NonNull final TextView ranking) {
        this.rootView = rootView;
        this.currentUserRank = currentUserRank;
        this.locationIcon = locationIcon;
        this.contentList = contentList;
        this.locationName = locationName;
        this.ranking = ranking;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRankingListSheetBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankingListSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the return value is this layout's top view; a parent, if
        // any, still supplies layout parameters.
        final View root = inflater.inflate(R.layout.fragment_ranking_list_sheet, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankingListSheetBinding bind(@NonNull final View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // A break leaves id on the failed lookup; with cl_current_user_rank missing, the error
        // names it and none of the four later ids are searched.
        missingId: {
            id = R.id.cl_current_user_rank;
            // Looked up as a plain View because the nested bind below handles its children.
            final View clCurrentUserRank = rootView.findViewById(id);
            if (clCurrentUserRank == null) {
                break missingId;
            }
            // Called only after the null check, so the nested bind always receives a found view.
            final SuperbonRankingListMeStyleBottonLayoutBinding binding =
                    SuperbonRankingListMeStyleBottonLayoutBinding.bind(clCurrentUserRank);

            id = R.id.im_location;
            final ImageView locationIcon = rootView.findViewById(id);
            if (locationIcon == null) {
                break missingId;
            }

            id = R.id.rv_content;
            final RecyclerView contentList = rootView.findViewById(id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            final TextView locationName = rootView.findViewById(id);
            if (locationName == null) {
                break missingId;
            }

            id = R.id.tv_ranking;
            final TextView ranking = rootView.findViewById(id);
            if (ranking == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
            return new FragmentRankingListSheetBinding((CoordinatorLayout) rootView, binding,
                    locationIcon, contentList, locationName, ranking);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

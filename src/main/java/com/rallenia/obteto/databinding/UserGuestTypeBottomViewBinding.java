/*
 * Gives typed, final references to the nine views of the user_guest_type_bottom_view layout, so
 * callers never look them up by hand. Both inflate overloads lead to bind, which resolves every
 * child by ID, casts the root to LinearLayout and builds the instance. bind can also be called
 * directly on a tree inflated elsewhere. Construction is all-or-nothing: one absent ID makes bind
 * throw, so a returned binding has every field set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class UserGuestTypeBottomViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView applyFriendLine;

  @NonNull
  public final AppCompatImageView iconSendFriendRequest;

  @NonNull
  public final LinearLayout llUserGuestRecycler;

  @NonNull
  public final TextView tvGuideFrom;

  @NonNull
  public final TextView tvGuideTips;

  @NonNull
  public final TextView tvRecommendReason;

  @NonNull
  public final RecyclerView useGuestRecyclerView;

  @NonNull
  public final View userGuestTypeMask;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that ensures each argument
   * came from the same inflated tree.
   */
  public UserGuestTypeBottomViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView applyFriendLine,
      @NonNull AppCompatImageView iconSendFriendRequest,
      @NonNull LinearLayout llUserGuestRecycler, @NonNull TextView tvGuideFrom,
      @NonNull TextView tvGuideTips, @NonNull TextView tvRecommendReason,
      @NonNull RecyclerView useGuestRecyclerView, @NonNull View userGuestTypeMask) {
    this.rootView = rootView;
    this.applyFriendLine = applyFriendLine;
    this.iconSendFriendRequest = iconSendFriendRequest;
    this.llUserGuestRecycler = llUserGuestRecycler;
    this.tvGuideFrom = tvGuideFrom;
    this.tvGuideTips = tvGuideTips;
    this.tvRecommendReason = tvRecommendReason;
    this.useGuestRecyclerView = useGuestRecyclerView;
    this.userGuestTypeMask = userGuestTypeMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserGuestTypeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGuestTypeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching. The parent only supplies layout parameters for the
    // root, and the explicit addView does the attaching, so bind receives the inflated root rather
    // than the parent. When attachToParent is true, parent is dereferenced and must be non-null.
    View root = inflater.inflate(R.layout.user_guest_type_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserGuestTypeBottomViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // The lookups run in field order and only the first failure is reported. If both tv_guide_from
    // and tv_guide_tips were absent, id would still hold tv_guide_from when the break lands.
    missingId: {
      id = R.id.apply_friend_line;
      AppCompatImageView applyFriendLine = rootView.findViewById(id);
      if (applyFriendLine == null) {
        break missingId;
      }

      id = R.id.icon_send_friend_request;
      AppCompatImageView iconSendFriendRequest = rootView.findViewById(id);
      if (iconSendFriendRequest == null) {
        break missingId;
      }

      id = R.id.ll_user_guest_recycler;
      LinearLayout llUserGuestRecycler = rootView.findViewById(id);
      if (llUserGuestRecycler == null) {
        break missingId;
      }

      id = R.id.tv_guide_from;
      TextView tvGuideFrom = rootView.findViewById(id);
      if (tvGuideFrom == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = rootView.findViewById(id);
      if (tvGuideTips == null) {
        break missingId;
      }

      id = R.id.tv_recommend_reason;
      TextView tvRecommendReason = rootView.findViewById(id);
      if (tvRecommendReason == null) {
        break missingId;
      }

      id = R.id.use_guest_recyclerView;
      RecyclerView useGuestRecyclerView = rootView.findViewById(id);
      if (useGuestRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_guest_type_mask;
      View userGuestTypeMask = rootView.findViewById(id);
      if (userGuestTypeMask == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new UserGuestTypeBottomViewBinding((LinearLayout) rootView, applyFriendLine,
          iconSendFriendRequest, llUserGuestRecycler, tvGuideFrom, tvGuideTips, tvRecommendReason,
          useGuestRecyclerView, userGuestTypeMask);
    }
    // This line is reached only through a break. id is declared outside the labelled block, so it
    // still names the failed lookup, and getResourceName turns it into a package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

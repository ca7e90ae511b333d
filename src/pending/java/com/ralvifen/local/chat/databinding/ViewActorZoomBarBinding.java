/*
 * Binds the view_actor_zoom_bar layout, whose root is a RelativeLayout, to six typed child
 * references: two image views, two LinearLayouts, a nested RelativeLayout and a TextView. The
 * inflate overloads build the view tree and call bind. bind looks up the children one by one, in
 * the same order as the fields. The first lookup that returns null aborts the search, and an
 * exception names that ID; otherwise all six children and the root go into the final fields.
 */
package com.ralvifen.local.chat.databinding;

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

import com.ralvifen.local.chat.R;

public final class ViewActorZoomBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeZoom;

  @NonNull
  public final LinearLayout goChatLayout;

  @NonNull
  public final LinearLayout userContentLayout;

  @NonNull
  public final RelativeLayout topTitleLayout;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final AppCompatImageView userProfile;

  public ViewActorZoomBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeZoom, @NonNull LinearLayout goChatLayout,
      @NonNull LinearLayout userContentLayout, @NonNull RelativeLayout topTitleLayout,
      @NonNull TextView userNickname, @NonNull AppCompatImageView userProfile) {
    this.rootView = rootView;
    this.closeZoom = closeZoom;
    this.goChatLayout = goChatLayout;
    this.userContentLayout = userContentLayout;
    this.topTitleLayout = topTitleLayout;
    this.userNickname = userNickname;
    this.userProfile = userProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActorZoomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActorZoomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false applies the parent's layout params
    // while still returning this root; the later addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_actor_zoom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActorZoomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so id always names the view being sought at the
      // moment a break happens.
      id = R.id.close_zoom;
      AppCompatImageView closeZoom = rootView.findViewById(id);
      if (closeZoom == null) {
        break missingId;
      }

      id = R.id.ll_go_chat;
      LinearLayout goChatLayout = rootView.findViewById(id);
      if (goChatLayout == null) {
        break missingId;
      }

      // For example, if close_zoom and ll_go_chat are found but ll_user_content is not, the break
      // leaves id at R.id.ll_user_content, and top_title_rl, user_nickname and user_profile are
      // not searched.
      id = R.id.ll_user_content;
      LinearLayout userContentLayout = rootView.findViewById(id);
      if (userContentLayout == null) {
        break missingId;
      }

      id = R.id.top_title_rl;
      RelativeLayout topTitleLayout = rootView.findViewById(id);
      if (topTitleLayout == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = rootView.findViewById(id);
      if (userNickname == null) {
        break missingId;
      }

      // A view found under this ID that is not an AppCompatImageView makes the assignment throw
      // ClassCastException rather than break to the throw below.
      id = R.id.user_profile;
      AppCompatImageView userProfile = rootView.findViewById(id);
      if (userProfile == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root must be a RelativeLayout for
      // the cast.
      return new ViewActorZoomBarBinding((RelativeLayout) rootView, closeZoom, goChatLayout,
          userContentLayout, topTitleLayout, userNickname, userProfile);
    }
    // Resolving the ID to its resource name gives a message such as package:id/entry instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

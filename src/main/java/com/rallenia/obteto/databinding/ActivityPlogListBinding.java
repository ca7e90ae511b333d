/*
 * Binds the plog list layout: a RelativeLayout root plus buttons, a RecyclerView, two error views,
 * header widgets and a nested leave-message section. Both inflate overloads route through bind.
 * bind checks eleven child IDs in a fixed order and builds an IncludePlogLeaveMessageBinding from
 * the view found at pop_leave_container. It throws a NullPointerException naming the first ID that
 * is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.widget.AutoPageErrorView;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPlogListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView plogList;

  @NonNull
  public final AutoPageErrorView pageErrorView;

  @NonNull
  public final NetworkErrorView plogErrorView;

  @NonNull
  public final ImageView rightMoreButton;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final LinearLayout topHeaderLayout;

  @NonNull
  public final TextView finishManagerText;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userNameText;

  public ActivityPlogListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView plogList, @NonNull AutoPageErrorView pageErrorView,
      @NonNull NetworkErrorView plogErrorView, @NonNull IncludePlogLeaveMessageBinding include,
      @NonNull ImageView rightMoreButton, @NonNull RelativeLayout topBarLayout,
      @NonNull LinearLayout topHeaderLayout, @NonNull TextView finishManagerText,
      @NonNull ImageView userAvatar, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.plogList = plogList;
    this.pageErrorView = pageErrorView;
    this.plogErrorView = plogErrorView;
    this.rightMoreButton = rightMoreButton;
    this.topBarLayout = topBarLayout;
    this.topHeaderLayout = topHeaderLayout;
    this.finishManagerText = finishManagerText;
    this.userAvatar = userAvatar;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A fixed false keeps the inflater from attaching; the manual addView below then runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlogListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out reports exactly the view that was missing; when
    // several are absent, the one earliest in this order is named.
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.list_plog;
      RecyclerView plogList = (RecyclerView) rootView.findViewById(id);
      if (plogList == null) {
        break missingId;
      }

      id = R.id.page_error_view;
      // Cast to the exact widget class; a view with this ID of another type throws
      // ClassCastException rather than taking the missing-ID path.
      AutoPageErrorView pageErrorView = (AutoPageErrorView) rootView.findViewById(id);
      if (pageErrorView == null) {
        break missingId;
      }

      id = R.id.plog_error_layout;
      NetworkErrorView plogErrorView = (NetworkErrorView) rootView.findViewById(id);
      if (plogErrorView == null) {
        break missingId;
      }

      id = R.id.pop_leave_container;
      // Kept as a plain View with no cast; it is only passed on as the root of the nested binding
      // below.
      View popLeaveContainer = rootView.findViewById(id);
      if (popLeaveContainer == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested bind always receives the found
      // container, never null.
      IncludePlogLeaveMessageBinding include = IncludePlogLeaveMessageBinding.bind(popLeaveContainer);

      id = R.id.rightMore;
      ImageView rightMoreButton = (ImageView) rootView.findViewById(id);
      if (rightMoreButton == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarLayout = (RelativeLayout) rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.top_header_personal_view;
      LinearLayout topHeaderLayout = (LinearLayout) rootView.findViewById(id);
      if (topHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish_manager;
      TextView finishManagerText = (TextView) rootView.findViewById(id);
      if (finishManagerText == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userAvatar = (ImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userNameText = (TextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, after all
      // child lookups have already succeeded.
      return new ActivityPlogListBinding((RelativeLayout) rootView, backButton, plogList,
          pageErrorView, plogErrorView, include, rightMoreButton, topBarLayout, topHeaderLayout,
          finishManagerText, userAvatar, userNameText);
    }
    // getResourceName turns the numeric ID into a full name of the form package:id/entry, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

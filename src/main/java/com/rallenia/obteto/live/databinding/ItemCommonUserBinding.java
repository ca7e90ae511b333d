/*
 * Binds the item_common_user layout, a ConstraintLayout root with nine required children, to final
 * fields so a caller reaches each view without repeated lookups. The inflate methods inflate that
 * layout and pass it to bind. bind checks the children in declaration order, builds the binding
 * only when all nine exist, and otherwise throws naming the first missing id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ItemCommonUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserOnlineStatusHeaderView ivProfile;

  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final LinearLayout llNameIcons;

  @NonNull
  public final AppCompatImageView profileBff;

  @NonNull
  public final AppCompatImageView profileVip;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRoomOwner;

  @NonNull
  public final TextView tvUserName;

  /**
   * Argument order must match the call in bind; the four TextViews and the two AppCompatImageViews
   * share types, so swapping two of them would compile and bind the wrong views.
   */
  private ItemCommonUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserOnlineStatusHeaderView ivProfile, @NonNull ConstraintLayout llName,
      @NonNull LinearLayout llNameIcons, @NonNull AppCompatImageView profileBff,
      @NonNull AppCompatImageView profileVip, @NonNull TextView tvButton, @NonNull TextView tvDesc,
      @NonNull TextView tvRoomOwner, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llName = llName;
    this.llNameIcons = llNameIcons;
    this.profileBff = profileBff;
    this.profileVip = profileVip;
    this.tvButton = tvButton;
    this.tvDesc = tvDesc;
    this.tvRoomOwner = tvRoomOwner;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_common_user, parent, false);
    // Manual attach: true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivProfile;
      // The result is cast to the declared type at this assignment, so a view with this id but
      // another class throws ClassCastException here rather than being reported missing.
      UserOnlineStatusHeaderView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llName;
      ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llNameIcons;
      LinearLayout llNameIcons = ViewBindings.findChildViewById(rootView, id);
      if (llNameIcons == null) {
        break missingId;
      }

      id = R.id.profileBff;
      AppCompatImageView profileBff = ViewBindings.findChildViewById(rootView, id);
      if (profileBff == null) {
        break missingId;
      }

      id = R.id.profileVip;
      AppCompatImageView profileVip = ViewBindings.findChildViewById(rootView, id);
      if (profileVip == null) {
        break missingId;
      }

      // Order decides the message when several views are absent: if both tvButton and tvDesc are
      // missing, the block exits here with id equal to R.id.tvButton.
      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRoomOwner;
      TextView tvRoomOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomOwner == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all nine lookups succeed.
      return new ItemCommonUserBinding((ConstraintLayout) rootView, ivProfile, llName, llNameIcons,
          profileBff, profileVip, tvButton, tvDesc, tvRoomOwner, tvUserName);
    }
    // Reached only through a break, while id still names the failed lookup; getResourceName
    // renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

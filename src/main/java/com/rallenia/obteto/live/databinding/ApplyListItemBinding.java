/*
 * Binds the apply_list_item layout: a ConstraintLayout root with a profile header view, a name
 * container, two image views and four text views. Inflate builds the tree and calls bind, which
 * looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The first missing child ends the search with a NullPointerException naming that
 * resource, so no partial binding is returned.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ApplyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The assignment in bind casts to this custom header type, so the view with this id in the
   * layout must be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final UserOnlineStatusHeaderView ivProfile;

  /**
   * Typed as ConstraintLayout, so the view with this id in the layout must be one.
   */
  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final AppCompatImageView profileBff;

  @NonNull
  public final AppCompatImageView profileVip;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvUserName;

  private ApplyListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserOnlineStatusHeaderView ivProfile, @NonNull ConstraintLayout llName,
      @NonNull AppCompatImageView profileBff, @NonNull AppCompatImageView profileVip,
      @NonNull TextView tvAccept, @NonNull TextView tvDesc, @NonNull TextView tvRefuse,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.llName = llName;
    this.profileBff = profileBff;
    this.profileVip = profileVip;
    this.tvAccept = tvAccept;
    this.tvDesc = tvDesc;
    this.tvRefuse = tvRefuse;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break from this block skips the return below, so only a complete set of views reaches the
    // constructor.
    missingId: {
      id = R.id.ivProfile;
      UserOnlineStatusHeaderView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llName;
      ConstraintLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      // Example: if the four lookups above succeed but tvAccept is absent, id now holds
      // R.id.tvAccept, and the exception message ends with that view's resource name.
      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRefuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ApplyListItemBinding((ConstraintLayout) rootView, ivProfile, llName, profileBff,
          profileVip, tvAccept, tvDesc, tvRefuse, tvUserName);
    }
    // getResourceName gives the package:type/entry form of the id and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

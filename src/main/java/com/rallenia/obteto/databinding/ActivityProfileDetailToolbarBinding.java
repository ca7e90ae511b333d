/*
 * Binds the seven views of the profile detail toolbar layout to typed public fields. inflate
 * places the layout's views inside the given parent and calls bind on that parent. bind looks up
 * each id in turn and throws a NullPointerException naming the first id with no view. The private
 * constructor runs only after all seven lookups succeed, so each field is non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ActivityProfileDetailToolbarBinding implements ViewBinding {
  /**
   * The container the views were found in. After inflate it is the caller's parent, and getRoot
   * returns it as is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView back;

  @NonNull
  public final Group groupProfileInfo;

  @NonNull
  public final LinearLayout llUserExtraIcon;

  @NonNull
  public final ShapeableImageView moreOrSetting;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final UserOnlineStatusHeaderView userOnlineStatusHeaderView;

  @NonNull
  public final View viewRedPoint;

  private ActivityProfileDetailToolbarBinding(@NonNull View rootView,
      @NonNull ShapeableImageView back, @NonNull Group groupProfileInfo,
      @NonNull LinearLayout llUserExtraIcon, @NonNull ShapeableImageView moreOrSetting,
      @NonNull AppCompatTextView tvProfileName,
      @NonNull UserOnlineStatusHeaderView userOnlineStatusHeaderView, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.back = back;
    this.groupProfileInfo = groupProfileInfo;
    this.llUserExtraIcon = llUserExtraIcon;
    this.moreOrSetting = moreOrSetting;
    this.tvProfileName = tvProfileName;
    this.userOnlineStatusHeaderView = userOnlineStatusHeaderView;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it. If back, groupProfileInfo and
    // llUserExtraIcon resolve but moreOrSetting does not, the message names R.id.moreOrSetting.
    int id;
    missingId: {
      id = R.id.back;
      ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.groupProfileInfo;
      // A constraint Group is itself a view with an id, so the same lookup used for the visible
      // widgets finds it.
      Group groupProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileInfo == null) {
        break missingId;
      }

      id = R.id.llUserExtraIcon;
      LinearLayout llUserExtraIcon = ViewBindings.findChildViewById(rootView, id);
      if (llUserExtraIcon == null) {
        break missingId;
      }

      id = R.id.moreOrSetting;
      ShapeableImageView moreOrSetting = ViewBindings.findChildViewById(rootView, id);
      if (moreOrSetting == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.userOnlineStatusHeaderView;
      UserOnlineStatusHeaderView userOnlineStatusHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (userOnlineStatusHeaderView == null) {
        break missingId;
      }

      // This id uses underscores, unlike the camelCase field it fills.
      id = R.id.view_red_point;
      // Typed only as View, so any view class under this id is accepted.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      return new ActivityProfileDetailToolbarBinding(rootView, back, groupProfileInfo,
          llUserExtraIcon, moreOrSetting, tvProfileName, userOnlineStatusHeaderView, viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityProfileDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since the annotation does not stop a null parent from being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the inflated views to it. The lookups in bind then cover every
    // descendant of parent, not only the views added here.
    inflater.inflate(R.layout.activity_profile_detail_toolbar, parent);
    return bind(parent);
  }
}

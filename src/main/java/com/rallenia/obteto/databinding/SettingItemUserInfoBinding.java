/*
 * Binds R.layout.setting_item_user_info, a RelativeLayout that holds a rounded avatar, an edit
 * FrameLayout, and nickname and user id text views. inflate inflates and optionally attaches, then
 * bind resolves the four children in the order avatar, edit, nickName, userId. It constructs the
 * binding only if all four are present; otherwise it reports the first missing id in a
 * NullPointerException. getRoot returns the RelativeLayout root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class SettingItemUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Typed as FrameLayout, so the element with id edit must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout edit;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView userId;

  @NonNull
  public static SettingItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemUserInfoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.edit;
      FrameLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // nickName and userId are camel-case ids, so renaming them in the layout changes the R.id
      // constants referenced here and below.
      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      return new SettingItemUserInfoBinding((RelativeLayout) rootView, avatar, edit, nickName,
          userId);
    }
    // For example, a layout that has the other three views but lacks userId yields a message
    // ending in id/userId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SettingItemUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull FrameLayout edit, @NonNull TextView nickName,
      @NonNull TextView userId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.edit = edit;
    this.nickName = nickName;
    this.userId = userId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

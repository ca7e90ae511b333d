/*
 * Wraps the profile header layout so callers reach its five child views through typed final fields
 * instead of repeated view lookups. A caller either uses inflate, which builds the view tree and
 * hands it to bind, or calls bind on a tree it already holds. bind looks up each child by resource
 * ID in a fixed order and throws a NullPointerException naming the first ID it cannot find, so a
 * returned binding never holds a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderItemBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind fills it by casting the very view it was
   * given.
   */
  public final RelativeLayout rootView;

  public final TextView btnGoPlog;

  public final LinearLayout llProfileInfo;

  public final RoundedImageView profileImage;

  public final TextView profileName;

  public final TextView profilePublicTime;

  public ProfileHeaderItemBinding(RelativeLayout rootView, TextView btnGoPlog,
      LinearLayout llProfileInfo, RoundedImageView profileImage,
      TextView profileName, TextView profilePublicTime) {
    this.rootView = rootView;
    this.btnGoPlog = btnGoPlog;
    this.llProfileInfo = llProfileInfo;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profilePublicTime = profilePublicTime;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ProfileHeaderItemBinding inflate(LayoutInflater inflater) {
    // Builds a detached tree: with no parent, no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ProfileHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below, so the parent only supplies
    // layout params; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.profile_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileHeaderItemBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the failing ID.
    // Example: if profile_image is absent, the first two lookups succeed, the third breaks with id
    // equal to R.id.profile_image, and the message names that resource.
    missingId: {
      id = R.id.btn_go_plog;
      TextView btnGoPlog = (TextView) rootView.findViewById(id);
      if (btnGoPlog == null) {
        break missingId;
      }

      id = R.id.ll_profile_info;
      LinearLayout llProfileInfo = (LinearLayout) rootView.findViewById(id);
      if (llProfileInfo == null) {
        break missingId;
      }

      id = R.id.profile_image;
      RoundedImageView profileImage = (RoundedImageView) rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = (TextView) rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_public_time;
      TextView profilePublicTime = (TextView) rootView.findViewById(id);
      if (profilePublicTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ProfileHeaderItemBinding((RelativeLayout) rootView, btnGoPlog, llProfileInfo,
          profileImage, profileName, profilePublicTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

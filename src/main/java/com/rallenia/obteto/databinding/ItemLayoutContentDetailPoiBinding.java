/*
 * Binds the item_layout_content_detail_poi layout, whose root is a NestedScrollView, to typed
 * final fields so callers can reach its twelve child views and the root without repeated lookups.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding with one private
 * constructor call or throws. So a binding object exists only when every view it names was found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;

/**
 * item_layout_content_detail_poi.xml
 */
public final class ItemLayoutContentDetailPoiBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the same object as nsContentRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPoiHotIcon;

  @NonNull
  public final TextView ivPoiHotText;

  @NonNull
  public final ImageView ivPoiPic;

  @NonNull
  public final RoundImageView ivPoiSpaceIcon;

  @NonNull
  public final TextView ivPoiSpaceName;

  @NonNull
  public final IdProfileHeaderView ivPoiUserProfile;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout layoutPoiSpace;

  /**
   * Not a separate child: bind fills it by casting the root, so it and getRoot return the same
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nsContentRoot;

  @NonNull
  public final TextView tvPoiContent;

  @NonNull
  public final TextView tvPoiTime;

  @NonNull
  public final TextView tvPoiUserFollow;

  @NonNull
  public final TextView tvPoiUserName;

  private ItemLayoutContentDetailPoiBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPoiHotIcon, @NonNull TextView ivPoiHotText,
      @NonNull ImageView ivPoiPic, @NonNull RoundImageView ivPoiSpaceIcon,
      @NonNull TextView ivPoiSpaceName, @NonNull IdProfileHeaderView ivPoiUserProfile,
      @NonNull AppCompatImageView ivVip, @NonNull LinearLayout layoutPoiSpace,
      @NonNull NestedScrollView nsContentRoot, @NonNull TextView tvPoiContent,
      @NonNull TextView tvPoiTime, @NonNull TextView tvPoiUserFollow,
      @NonNull TextView tvPoiUserName) {
    this.rootView = rootView;
    this.ivPoiHotIcon = ivPoiHotIcon;
    this.ivPoiHotText = ivPoiHotText;
    this.ivPoiPic = ivPoiPic;
    this.ivPoiSpaceIcon = ivPoiSpaceIcon;
    this.ivPoiSpaceName = ivPoiSpaceName;
    this.ivPoiUserProfile = ivPoiUserProfile;
    this.ivVip = ivVip;
    this.layoutPoiSpace = layoutPoiSpace;
    this.nsContentRoot = nsContentRoot;
    this.tvPoiContent = tvPoiContent;
    this.tvPoiTime = tvPoiTime;
    this.tvPoiUserFollow = tvPoiUserFollow;
    this.tvPoiUserName = tvPoiUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailPoiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout params from a container;
    // the caller must add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because LayoutInflater returns the parent, not the inflated view, when
    // it attaches. Passing parent still lets the root's layout params be made for that container.
    View root = inflater.inflate(R.layout.item_layout_content_detail_poi, parent, false);
    // Attaching by hand after inflation keeps root as the inflated view itself, which bind needs
    // as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailPoiBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so at a break it still holds the id of the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code below,
    // skipping the remaining lookups and the constructor.
    missingId:

    {
      id = R.id.ivPoiHotIcon;
      // ViewBindings.findChildViewById searches under the root and returns null when no view has
      // this id, which the next line turns into a break.
      ImageView ivPoiHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiHotIcon == null) break missingId;

      id = R.id.ivPoiHotText;
      TextView ivPoiHotText = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiHotText == null) break missingId;

      id = R.id.ivPoiPic;
      ImageView ivPoiPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiPic == null) break missingId;

      id = R.id.ivPoiSpaceIcon;
      RoundImageView ivPoiSpaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiSpaceIcon == null) break missingId;

      id = R.id.ivPoiSpaceName;
      TextView ivPoiSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiSpaceName == null) break missingId;

      id = R.id.ivPoiUserProfile;
      IdProfileHeaderView ivPoiUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiUserProfile == null) break missingId;

      id = R.id.iv_vip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) break missingId;

      id = R.id.layoutPoiSpace;
      LinearLayout layoutPoiSpace = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoiSpace == null) break missingId;

      // The root itself serves as this view, so no lookup is done. A root that is not a
      // NestedScrollView fails here with ClassCastException rather than the missing-id error.
      NestedScrollView nsContentRoot = (NestedScrollView) rootView;

      id = R.id.tvPoiContent;
      TextView tvPoiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiContent == null) break missingId;

      id = R.id.tvPoiTime;
      TextView tvPoiTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiTime == null) break missingId;

      id = R.id.tvPoiUserFollow;
      TextView tvPoiUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiUserFollow == null) break missingId;

      id = R.id.tvPoiUserName;
      TextView tvPoiUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiUserName == null) break missingId;

      // Reached only after all twelve lookups returned non-null, which upholds the @NonNull marks
      // on the fields.
      return new ItemLayoutContentDetailPoiBinding((NestedScrollView) rootView, ivPoiHotIcon,
          ivPoiHotText, ivPoiPic, ivPoiSpaceIcon, ivPoiSpaceName, ivPoiUserProfile, ivVip,
          layoutPoiSpace, nsContentRoot, tvPoiContent, tvPoiTime, tvPoiUserFollow, tvPoiUserName);
    }
    // Turns the failing numeric id into its resource name, so the message names the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException: callers see a failed bind as an exception, never as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

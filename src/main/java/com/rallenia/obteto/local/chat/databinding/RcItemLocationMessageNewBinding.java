/*
 * Holds typed references to the views of the rc_item_location_message_new layout: a LinearLayout
 * root and thirteen required children. Besides the location card, hints and result icon, image and
 * text, these include a time row made of a RelativeLayout, an icon and a time text. Both inflate
 * overloads build the tree and pass its root to bind. bind resolves every child by id before
 * constructing the binding, so any instance it returns has all fields filled. getRoot returns the
 * root that callers attach to a container or list item.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.local.chat.R;

public final class RcItemLocationMessageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBubbleTail;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final FrameLayout rcLocationCard;

  @NonNull
  public final FrameLayout rcLocationCardLayout;

  @NonNull
  public final TextView rcLocationHint;

  @NonNull
  public final ImageView rcLocationResultIcon;

  @NonNull
  public final ImageView rcLocationResultImage;

  @NonNull
  public final RoundFrameLayout rcLocationResultLayout;

  @NonNull
  public final TextView rcLocationResultTxt;

  @NonNull
  public final ImageView rcLocationTimeIcon;

  @NonNull
  public final TextView rcLocationTopHint;

  @NonNull
  public final RelativeLayout rlLocationTime;

  @NonNull
  public final TextView tvLocationTime;

  /**
   * Only bind calls this constructor, after each child has been found. The argument order must
   * match the field list exactly, because several parameters share a type and a swap would still
   * compile.
   */
  private RcItemLocationMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBubbleTail, @NonNull LinearLayout rcLayout,
      @NonNull FrameLayout rcLocationCard, @NonNull FrameLayout rcLocationCardLayout,
      @NonNull TextView rcLocationHint, @NonNull ImageView rcLocationResultIcon,
      @NonNull ImageView rcLocationResultImage, @NonNull RoundFrameLayout rcLocationResultLayout,
      @NonNull TextView rcLocationResultTxt, @NonNull ImageView rcLocationTimeIcon,
      @NonNull TextView rcLocationTopHint, @NonNull RelativeLayout rlLocationTime,
      @NonNull TextView tvLocationTime) {
    this.rootView = rootView;
    this.ivBubbleTail = ivBubbleTail;
    this.rcLayout = rcLayout;
    this.rcLocationCard = rcLocationCard;
    this.rcLocationCardLayout = rcLocationCardLayout;
    this.rcLocationHint = rcLocationHint;
    this.rcLocationResultIcon = rcLocationResultIcon;
    this.rcLocationResultImage = rcLocationResultImage;
    this.rcLocationResultLayout = rcLocationResultLayout;
    this.rcLocationResultTxt = rcLocationResultTxt;
    this.rcLocationTimeIcon = rcLocationTimeIcon;
    this.rcLocationTopHint = rcLocationTopHint;
    this.rlLocationTime = rlLocationTime;
    this.tvLocationTime = tvLocationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent. The parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.rc_item_location_message_new, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view listed is mandatory. The method either returns a fully populated binding or throws,
   * and it never returns a partial one.
   */
  @NonNull
  public static RcItemLocationMessageNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first stores its id, so that when the block is left the id belongs to the
      // first view found missing. For example, with only tv_location_time absent, all twelve
      // earlier lookups pass and id ends at R.id.tv_location_time.
      id = R.id.iv_bubble_tail;
      ImageView ivBubbleTail = ViewBindings.findChildViewById(rootView, id);
      if (ivBubbleTail == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_card;
      FrameLayout rcLocationCard = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationCard == null) {
        break missingId;
      }

      id = R.id.rc_location_card_layout;
      FrameLayout rcLocationCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationCardLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_hint;
      TextView rcLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationHint == null) {
        break missingId;
      }

      id = R.id.rc_location_result_icon;
      ImageView rcLocationResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultIcon == null) {
        break missingId;
      }

      id = R.id.rc_location_result_image;
      ImageView rcLocationResultImage = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultImage == null) {
        break missingId;
      }

      id = R.id.rc_location_result_layout;
      RoundFrameLayout rcLocationResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_result_txt;
      TextView rcLocationResultTxt = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationResultTxt == null) {
        break missingId;
      }

      id = R.id.rc_location_time_icon;
      ImageView rcLocationTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationTimeIcon == null) {
        break missingId;
      }

      id = R.id.rc_location_top_hint;
      TextView rcLocationTopHint = ViewBindings.findChildViewById(rootView, id);
      if (rcLocationTopHint == null) {
        break missingId;
      }

      // The time row container and its text are looked up like any other child. A layout without
      // the time row cannot be bound and throws here.
      id = R.id.rl_location_time;
      RelativeLayout rlLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationTime == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a LinearLayout fails with
      // ClassCastException.
      return new RcItemLocationMessageNewBinding((LinearLayout) rootView, ivBubbleTail, rcLayout,
          rcLocationCard, rcLocationCardLayout, rcLocationHint, rcLocationResultIcon,
          rcLocationResultImage, rcLocationResultLayout, rcLocationResultTxt, rcLocationTimeIcon,
          rcLocationTopHint, rlLocationTime, tvLocationTime);
    }
    // The resource name gives the package-qualified id, so the exception message points at the
    // exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

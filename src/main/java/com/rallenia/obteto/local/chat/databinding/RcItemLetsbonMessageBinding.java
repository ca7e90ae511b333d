/*
 * Binds the letsbon message item: a LinearLayout root holding a shapeable picture, a status icon,
 * a time-and-status row, a friend name, a container, and text views for the title and time parts.
 * inflate builds the tree unattached and delegates to bind, which resolves nine children by ID in
 * a fixed order and casts the root for the tenth reference. Any missing child stops the lookup and
 * is reported by name in a NullPointerException, so the layout must keep every one of these IDs.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemLetsbonMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutTimeStatus;

  @NonNull
  public final TextView letsbonFriendName;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Not a separate child: it is the root itself, the same view getRoot() returns.
   */
  @NonNull
  public final LinearLayout llRootview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static RcItemLetsbonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLetsbonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. When attachToParent is true the view is added by
    // hand, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.rc_item_letsbon_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RcItemLetsbonMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView ivPic, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutTimeStatus, @NonNull TextView letsbonFriendName,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llRootview,
      @NonNull TextView tvTime, @NonNull TextView tvTimeDay, @NonNull TextView tvTimeTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivStatus = ivStatus;
    this.layoutTimeStatus = layoutTimeStatus;
    this.letsbonFriendName = letsbonFriendName;
    this.llContainer = llContainer;
    this.llRootview = llRootview;
    this.tvTime = tvTime;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeTime = tvTimeTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RcItemLetsbonMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves id set to the ID just tried. For example, with tv_time_day absent,
    // the six lookups before it pass, id becomes R.id.tv_time_day, and the break jumps straight to
    // the error path below.
    missingId: {
      id = R.id.iv_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_time_status;
      LinearLayout layoutTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStatus == null) {
        break missingId;
      }

      id = R.id.letsbon_friend_name;
      TextView letsbonFriendName = ViewBindings.findChildViewById(rootView, id);
      if (letsbonFriendName == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so it cannot be reported missing; a root of another
      // type throws ClassCastException instead.
      LinearLayout llRootview = (LinearLayout) rootView;

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_time;
      TextView tvTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RcItemLetsbonMessageBinding((LinearLayout) rootView, ivPic, ivStatus,
          layoutTimeStatus, letsbonFriendName, llContainer, llRootview, tvTime, tvTimeDay,
          tvTimeTime, tvTitle);
    }
    // Reached only via a break. The message is the prefix followed by the full package:type/entry
    // name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

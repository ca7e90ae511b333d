/*
 * Binds a layout that shows a user icon, a title, content text and a countdown row with a label
 * and time text. Unlike the other bindings, it has no standalone root. inflate puts the layout's
 * views straight into the given parent and binds against that parent, so getRoot returns the
 * parent itself. bind checks six children in order and throws NullPointerException naming the
 * first one not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.CountDownTextView;

public final class LayoutMapPartInfoBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given. After inflate, that is the
   * parent ViewGroup, not a new layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeableImageView ivUserIcon;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CountDownTextView tvTime;

  @NonNull
  public final TextView tvTimeKey;

  @NonNull
  public final TextView tvTitle;

  private LayoutMapPartInfoBinding(@NonNull View rootView, @NonNull ShapeableImageView ivUserIcon,
      @NonNull LinearLayout llCountDown, @NonNull TextView tvContent, @NonNull CountDownTextView tvTime,
      @NonNull TextView tvTimeKey, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUserIcon = ivUserIcon;
    this.llCountDown = llCountDown;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTimeKey = tvTimeKey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. It needs a parent and has no attachToParent choice, because the
   * views always go into that parent.
   */
  @NonNull
  public static LayoutMapPartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a plain "parent" message instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent. So
    // bind is run on parent, and the lookups search the whole parent, including any views it
    // already held.
    inflater.inflate(R.layout.layout_map_part_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMapPartInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Six lookups in a fixed order. If several ids are absent, only the first in this order is
      // reported.
      id = R.id.iv_user_icon;
      ShapeableImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // Assigned to the CountDownTextView type. A view of another type under tv_time makes this
      // assignment throw ClassCastException.
      CountDownTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      TextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast here: rootView is stored as given, so any View type is accepted as the root.
      return new LayoutMapPartInfoBinding(rootView, ivUserIcon, llCountDown, tvContent, tvTime,
          tvTimeKey, tvTitle);
    }
    // id still holds the value set before the failing lookup, so the message names that exact
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_map_pin_menu layout: a FrameLayout, two CircleImageViews and two
 * TextViews under a ConstraintLayout root. Both inflate overloads build the tree from that layout
 * and end in bind. bind resolves the five IDs in order and builds the binding only when every one
 * is found, so no field of a built instance is null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.CircleImageView;

public final class ItemMapPinMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMapPinMenuIcon;

  @NonNull
  public final CircleImageView ivMapPinMenuIcon;

  @NonNull
  public final CircleImageView ivMapPinMenuTag;

  @NonNull
  public final TextView tvMapPinMenuCount;

  @NonNull
  public final TextView tvMapPinMenuTitle;

  private ItemMapPinMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMapPinMenuIcon, @NonNull CircleImageView ivMapPinMenuIcon,
      @NonNull CircleImageView ivMapPinMenuTag, @NonNull TextView tvMapPinMenuCount,
      @NonNull TextView tvMapPinMenuTitle) {
    this.rootView = rootView;
    this.flMapPinMenuIcon = flMapPinMenuIcon;
    this.ivMapPinMenuIcon = ivMapPinMenuIcon;
    this.ivMapPinMenuTag = ivMapPinMenuTag;
    this.tvMapPinMenuCount = tvMapPinMenuCount;
    this.tvMapPinMenuTitle = tvMapPinMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPinMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPinMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params for parent; the addView below
    // attaches it only on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.item_map_pin_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPinMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all five lookups: the first null breaks out with id on
    // that view, so a missing ivMapPinMenuTag stops after three searches and the message names it.
    missingId: {
      id = R.id.flMapPinMenuIcon;
      FrameLayout flMapPinMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (flMapPinMenuIcon == null) {
        break missingId;
      }

      id = R.id.ivMapPinMenuIcon;
      // The assignment casts the found view to CircleImageView, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      CircleImageView ivMapPinMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPinMenuIcon == null) {
        break missingId;
      }

      id = R.id.ivMapPinMenuTag;
      CircleImageView ivMapPinMenuTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPinMenuTag == null) {
        break missingId;
      }

      id = R.id.tvMapPinMenuCount;
      TextView tvMapPinMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPinMenuCount == null) {
        break missingId;
      }

      id = R.id.tvMapPinMenuTitle;
      TextView tvMapPinMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPinMenuTitle == null) {
        break missingId;
      }

      return new ItemMapPinMenuBinding((ConstraintLayout) rootView, flMapPinMenuIcon,
          ivMapPinMenuIcon, ivMapPinMenuTag, tvMapPinMenuCount, tvMapPinMenuTitle);
    }
    // getResourceName maps the numeric ID back to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one ConstraintLayout-rooted layout to a LinearLayout and two text views, found by id under
 * the root. The static inflate methods create the tree and delegate to bind, which either returns
 * a fully filled instance or throws naming the first absent view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutBuzzGiftDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public static LayoutBuzzGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's own layout_ attributes are not applied and it is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuzzGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_buzz_gift_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; addView throws otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutBuzzGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNavigation, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llNavigation = llNavigation;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutBuzzGiftDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Order matters only for the error: with ll_navigation and tv_name both missing, the message
      // names ll_navigation.
      id = R.id.ll_navigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is another view type.
      return new LayoutBuzzGiftDetailBinding((ConstraintLayout) rootView, llNavigation, tvDistance,
          tvName);
    }
    // id holds the value from the step that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

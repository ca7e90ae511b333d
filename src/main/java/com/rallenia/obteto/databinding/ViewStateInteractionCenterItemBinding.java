/*
 * Binds the view_state_interaction_center_item layout, a FrameLayout root holding one ImageView
 * and one TextView. inflate creates the tree and passes its root to bind. bind looks both children
 * up by id and throws, naming the first missing one. The root must be a FrameLayout because bind
 * casts it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStateInteractionCenterItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivStateInteractionCenterItem;

  @NonNull
  public final TextView tvStateInteractionCenterItem;

  public ViewStateInteractionCenterItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStateInteractionCenterItem,
      @NonNull TextView tvStateInteractionCenterItem) {
    this.rootView = rootView;
    this.ivStateInteractionCenterItem = ivStateInteractionCenterItem;
    this.tvStateInteractionCenterItem = tvStateInteractionCenterItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateInteractionCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateInteractionCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps attachment out of the inflater; parent, when given, only provides layout params,
    // and the manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_state_interaction_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateInteractionCenterItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.iv_state_interaction_center_item;
      ImageView ivStateInteractionCenterItem = rootView.findViewById(id);
      if (ivStateInteractionCenterItem == null) {
        break missingId;
      }

      id = R.id.tv_state_interaction_center_item;
      TextView tvStateInteractionCenterItem = rootView.findViewById(id);
      if (tvStateInteractionCenterItem == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a wrong root type shows up as
      // ClassCastException, not as the missing-id message.
      return new ViewStateInteractionCenterItemBinding((FrameLayout) rootView,
          ivStateInteractionCenterItem, tvStateInteractionCenterItem);
    }
    // Reached only by a break: getResourceName turns the saved id back into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

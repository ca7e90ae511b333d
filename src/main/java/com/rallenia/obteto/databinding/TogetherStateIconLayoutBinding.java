/*
 * Binds an icon-and-label layout: an ImageView and a TextView in a LinearLayout root. inflate
 * produces the view tree from the resource and calls bind. bind finds iv_state_icon and then
 * tv_state_name and throws naming the first absent one, so a returned binding always holds both.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class TogetherStateIconLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvStateName;

  public TogetherStateIconLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStateIcon, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TogetherStateIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TogetherStateIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attachment is done below.
    View root = inflater.inflate(R.layout.together_state_icon_layout, parent, false);
    // parent.addView requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TogetherStateIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id set.
    missingId: {
      id = R.id.iv_state_icon;
      ImageView ivStateIcon = rootView.findViewById(id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // Both children are non-null here, and the root must be a LinearLayout.
      return new TogetherStateIconLayoutBinding((LinearLayout) rootView, ivStateIcon, tvStateName);
    }
    // If iv_state_icon is absent the check stops there and the message names it, even when
    // tv_state_name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

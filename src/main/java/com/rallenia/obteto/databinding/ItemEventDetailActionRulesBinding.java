/*
 * Binds the item_event_detail_action_rules layout, a RelativeLayout root with one image view.
 * inflate creates the view tree and delegates to bind, which finds the image view by ID and builds
 * the binding. If the image view is absent, bind throws a NullPointerException with its resource
 * name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemEventDetailActionRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAction;

  private ItemEventDetailActionRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDetailActionRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDetailActionRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated root takes parent's layout parameters but stays
    // detached until the addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event_detail_action_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDetailActionRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below the root, so the image must be a descendant, not the root
      // itself. If it is missing, id still holds iv_action for the message.
      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      return new ItemEventDetailActionRulesBinding((RelativeLayout) rootView, ivAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

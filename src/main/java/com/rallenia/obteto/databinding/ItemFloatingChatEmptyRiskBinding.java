/*
 * Typed access to the item_floating_chat_empty_risk layout, a FrameLayout root with one
 * AppCompatTextView under R.id.tvFloatingRiskChatEmpty. inflate creates the root and bind looks up
 * that one view. bind either wraps the view in a binding or throws with the id's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemFloatingChatEmptyRiskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvFloatingRiskChatEmpty;

  private ItemFloatingChatEmptyRiskBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvFloatingRiskChatEmpty) {
    this.rootView = rootView;
    this.tvFloatingRiskChatEmpty = tvFloatingRiskChatEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingChatEmptyRiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingChatEmptyRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind must inspect.
    // Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.item_floating_chat_empty_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingChatEmptyRiskBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvFloatingRiskChatEmpty;
      // A view with this id that is not an AppCompatTextView throws ClassCastException here rather
      // than being reported as missing.
      AppCompatTextView tvFloatingRiskChatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatingRiskChatEmpty == null) {
        break missingId;
      }

      return new ItemFloatingChatEmptyRiskBinding((FrameLayout) rootView,
          tvFloatingRiskChatEmpty);
    }
    // Runs only when the lookup returned null, and id then names tvFloatingRiskChatEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

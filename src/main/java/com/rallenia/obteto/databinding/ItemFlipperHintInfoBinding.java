/*
 * Gives typed access to the item_flipper_hint_info layout: a LinearLayout root holding three
 * AppCompatImageView children, ivLocationProfile0 to ivLocationProfile2, and the TextView
 * tvLocationHint. Either inflate overload builds the root and passes it to bind. bind looks the
 * four views up in that order and throws on the first one that is absent. Each instance is built
 * only by bind, so all four fields are non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemFlipperHintInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocationProfile0;

  @NonNull
  public final AppCompatImageView ivLocationProfile1;

  @NonNull
  public final AppCompatImageView ivLocationProfile2;

  @NonNull
  public final TextView tvLocationHint;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ItemFlipperHintInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLocationProfile0,
      @NonNull AppCompatImageView ivLocationProfile1,
      @NonNull AppCompatImageView ivLocationProfile2, @NonNull TextView tvLocationHint) {
    this.rootView = rootView;
    this.ivLocationProfile0 = ivLocationProfile0;
    this.ivLocationProfile1 = ivLocationProfile1;
    this.ivLocationProfile2 = ivLocationProfile2;
    this.tvLocationHint = tvLocationHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlipperHintInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipperHintInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. parent still shapes
    // the root's layout params, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.item_flipper_hint_info, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipperHintInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing only the first one is
    // reported.
    missingId: {
      id = R.id.ivLocationProfile0;
      AppCompatImageView ivLocationProfile0 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationProfile0 == null) {
        break missingId;
      }

      id = R.id.ivLocationProfile1;
      AppCompatImageView ivLocationProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationProfile1 == null) {
        break missingId;
      }

      id = R.id.ivLocationProfile2;
      AppCompatImageView ivLocationProfile2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationProfile2 == null) {
        break missingId;
      }

      id = R.id.tvLocationHint;
      TextView tvLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHint == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemFlipperHintInfoBinding((LinearLayout) rootView, ivLocationProfile0,
          ivLocationProfile1, ivLocationProfile2, tvLocationHint);
    }
    // Example: if ivLocationProfile0 and ivLocationProfile1 are found but ivLocationProfile2 is
    // not, id is R.id.ivLocationProfile2. getResourceName turns it into the
    // package:id/ivLocationProfile2 name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

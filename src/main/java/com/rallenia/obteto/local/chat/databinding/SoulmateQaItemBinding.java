/*
 * Wraps the soulmate_qa_item layout, whose root is a LinearLayout holding one TextView found under
 * the qa_item id. Callers either inflate the layout, which hands the new root to bind, or pass an
 * existing view straight to bind; either way bind resolves the child and fails fast with a
 * NullPointerException naming the missing id.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class SoulmateQaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qaItem;

  private SoulmateQaItemBinding(@NonNull LinearLayout rootView, @NonNull TextView qaItem) {
    this.rootView = rootView;
    this.qaItem = qaItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the root; attaching happens just below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.soulmate_qa_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateQaItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that, after a break, it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.qa_item;
      TextView qaItem = ViewBindings.findChildViewById(rootView, id);
      if (qaItem == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayout root; any other view type
      // throws ClassCastException here.
      return new SoulmateQaItemBinding((LinearLayout) rootView, qaItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

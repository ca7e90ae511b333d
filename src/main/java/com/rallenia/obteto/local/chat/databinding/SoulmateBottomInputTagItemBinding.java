/*
 * Holds typed references to the two text views of the soulmate_bottom_input_tag_item layout, whose
 * root is a RelativeLayout. Inflating hands the new root to bind, which finds qa and then
 * tvMatchTitle. It builds the instance only if both exist; otherwise it throws, naming the first
 * id not found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the soulmate_bottom_input_tag_item.xml layout file.
 */
public final class SoulmateBottomInputTagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView qa;

  @NonNull
  public final AppCompatTextView tvMatchTitle;

  private SoulmateBottomInputTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView qa, @NonNull AppCompatTextView tvMatchTitle) {
    this.rootView = rootView;
    this.qa = qa;
    this.tvMatchTitle = tvMatchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateBottomInputTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateBottomInputTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind gets the layout root even when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.soulmate_bottom_input_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateBottomInputTagItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order qa, then tvMatchTitle. If qa is absent, the block exits with id
    // still set to R.id.qa, so the message names qa even if tvMatchTitle is missing too.
    missingId: {
      id = R.id.qa;
      AppCompatTextView qa = ViewBindings.findChildViewById(rootView, id);
      if (qa == null) {
        break missingId;
      }

      id = R.id.tvMatchTitle;
      AppCompatTextView tvMatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a RelativeLayout.
      return new SoulmateBottomInputTagItemBinding((RelativeLayout) rootView, qa, tvMatchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

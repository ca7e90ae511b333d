/*
 * Binds the item_profile_tag_marked_edit layout: a ConstraintLayout root with two required
 * children, an image view and a text view. Whichever entry point the caller uses ends in bind.
 * bind finds both children by ID and either builds the binding or throws, naming the first one
 * missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemProfileTagMarkedEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfileTagCloseIcon;

  @NonNull
  public final TextView tvProfileTagMarkedTitle;

  private ItemProfileTagMarkedEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfileTagCloseIcon,
      @NonNull TextView tvProfileTagMarkedTitle) {
    this.rootView = rootView;
    this.ivProfileTagCloseIcon = ivProfileTagCloseIcon;
    this.tvProfileTagMarkedTitle = tvProfileTagMarkedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTagMarkedEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root is detached and has no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTagMarkedEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_tag_marked_edit, parent, false);
    // When true, parent must not be null. The one-argument overload always passes false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTagMarkedEditBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.ivProfileTagCloseIcon;
      // With both views missing, only ivProfileTagCloseIcon is reported, because the title lookup
      // is never reached.
      AppCompatImageView ivProfileTagCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileTagCloseIcon == null) {
        break missingId;
      }

      id = R.id.tvProfileTagMarkedTitle;
      TextView tvProfileTagMarkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTagMarkedTitle == null) {
        break missingId;
      }

      return new ItemProfileTagMarkedEditBinding((ConstraintLayout) rootView,
          ivProfileTagCloseIcon, tvProfileTagMarkedTitle);
    }
    // Control arrives here only by breaking out of the labelled block, with id still holding the
    // ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

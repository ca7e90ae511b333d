/*
 * Inflates item_interactive and binds its FrameLayout root to three RoundedImageView children,
 * headerImage0 to headerImage2, and the TextView interactiveMsg. inflate creates the root and
 * passes it to bind. bind checks each child in that order and constructs the binding only after
 * all four were found, so every public field is non-null once an instance exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class ItemInteractiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three header images are separate fields rather than an array, so code wanting to iterate
   * them has to list headerImage0, headerImage1 and headerImage2 itself.
   */
  @NonNull
  public final RoundedImageView headerImage0;

  @NonNull
  public final RoundedImageView headerImage1;

  @NonNull
  public final RoundedImageView headerImage2;

  @NonNull
  public final TextView interactiveMsg;

  @NonNull
  public static ItemInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, so this
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemInteractiveBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView headerImage0, @NonNull RoundedImageView headerImage1,
      @NonNull RoundedImageView headerImage2, @NonNull TextView interactiveMsg) {
    this.rootView = rootView;
    this.headerImage0 = headerImage0;
    this.headerImage1 = headerImage1;
    this.headerImage2 = headerImage2;
    this.interactiveMsg = interactiveMsg;
  }

  @NonNull
  public static ItemInteractiveBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      // If headerImage0 and headerImage1 exist but headerImage2 does not, the block exits on the
      // third lookup and interactiveMsg is never searched for, so the message names headerImage2.
      id = R.id.headerImage0;
      RoundedImageView headerImage0 = ViewBindings.findChildViewById(rootView, id);
      if (headerImage0 == null) {
        break missingId;
      }

      id = R.id.headerImage1;
      RoundedImageView headerImage1 = ViewBindings.findChildViewById(rootView, id);
      if (headerImage1 == null) {
        break missingId;
      }

      id = R.id.headerImage2;
      RoundedImageView headerImage2 = ViewBindings.findChildViewById(rootView, id);
      if (headerImage2 == null) {
        break missingId;
      }

      id = R.id.interactiveMsg;
      TextView interactiveMsg = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMsg == null) {
        break missingId;
      }

      return new ItemInteractiveBinding((FrameLayout) rootView, headerImage0, headerImage1,
          headerImage2, interactiveMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

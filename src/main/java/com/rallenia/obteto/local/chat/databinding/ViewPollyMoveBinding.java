/*
 * Binds a layout whose RelativeLayout root holds one required image view, exposed as a final
 * field. inflate builds the tree and calls bind, which either returns the binding or throws naming
 * the missing ID.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ViewPollyMoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgPollyMove;

  private ViewPollyMoveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgPollyMove) {
    this.rootView = rootView;
    this.imgPollyMove = imgPollyMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPollyMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPollyMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_polly_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollyMoveBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break is a missing img_polly_move.
    missingId: {
      id = R.id.img_polly_move;
      AppCompatImageView imgPollyMove = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPollyMove == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws.
      return new ViewPollyMoveBinding((RelativeLayout) rootView, imgPollyMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_polly_move layout: its RelativeLayout root and one AppCompatImageView with ID
 * img_polly_move. inflate builds the view tree and passes it to bind, which returns the holder if
 * the image view is found and throws otherwise.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class ViewPollyMoveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView pollyMoveImage;

  public ViewPollyMoveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView pollyMoveImage) {
    this.rootView = rootView;
    this.pollyMoveImage = pollyMoveImage;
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
    // The root takes layout params from parent but is attached only by the addView below;
    // attachToParent true with a null parent would fail there.
    View root = inflater.inflate(R.layout.view_polly_move, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPollyMoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports R.id.img_polly_move.
      id = R.id.img_polly_move;
      AppCompatImageView pollyMoveImage = rootView.findViewById(id);
      if (pollyMoveImage == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout, or this cast throws ClassCastException even though
      // the image view was found.
      return new ViewPollyMoveBinding((RelativeLayout) rootView, pollyMoveImage);
    }
    // The failing ID is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

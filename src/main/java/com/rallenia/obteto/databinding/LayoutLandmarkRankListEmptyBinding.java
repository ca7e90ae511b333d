/*
 * Binds the layout_landmark_rank_list_empty layout, a ConstraintLayout root with one required
 * image child, to typed fields. inflate builds the view tree and passes it to bind, which looks up
 * the image and throws if it is absent, so every built binding holds a non-null image.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutLandmarkRankListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusListNull;

  private LayoutLandmarkRankListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatusListNull) {
    this.rootView = rootView;
    this.ivStatusListNull = ivStatusListNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLandmarkRankListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLandmarkRankListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below and needs a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.layout_landmark_rank_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLandmarkRankListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the throw after the block can name the missing view.
      id = R.id.iv_status_list_null;
      AppCompatImageView ivStatusListNull = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusListNull == null) {
        break missingId;
      }

      // The root is cast here, throwing ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new LayoutLandmarkRankListEmptyBinding((ConstraintLayout) rootView, ivStatusListNull);
    }
    // Reached only when the image lookup failed; getResourceName yields the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

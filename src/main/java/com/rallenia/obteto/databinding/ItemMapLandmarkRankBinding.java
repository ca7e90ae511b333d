/*
 * Gives typed access to the item_map_landmark_rank layout: a MaterialButton, two
 * ShapeableImageViews and a TextView under a ConstraintLayout root. inflate creates the tree and
 * delegates to bind, which finds the four children by ID and returns a binding only when all are
 * present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemMapLandmarkRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPosition;

  @NonNull
  public final ShapeableImageView ivPositionBg;

  @NonNull
  public final ShapeableImageView sivHeader;

  @NonNull
  public final TextView tvName;

  private ItemMapLandmarkRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPosition, @NonNull ShapeableImageView ivPositionBg,
      @NonNull ShapeableImageView sivHeader, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnPosition = btnPosition;
    this.ivPositionBg = ivPositionBg;
    this.sivHeader = sivHeader;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLandmarkRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLandmarkRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so layout params fit that parent; the separate
    // addView attaches only when asked, and needs parent non-null then.
    View root = inflater.inflate(R.layout.item_map_landmark_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLandmarkRankBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_position, iv_position_bg, siv_header, tv_name; if
    // siv_header is absent, the block breaks after three searches with id holding R.id.siv_header,
    // and tv_name is not searched.
    missingId: {
      id = R.id.btn_position;
      MaterialButton btnPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnPosition == null) {
        break missingId;
      }

      id = R.id.iv_position_bg;
      ShapeableImageView ivPositionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPositionBg == null) {
        break missingId;
      }

      id = R.id.siv_header;
      ShapeableImageView sivHeader = ViewBindings.findChildViewById(rootView, id);
      if (sivHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; getRoot later returns this same
      // view.
      return new ItemMapLandmarkRankBinding((ConstraintLayout) rootView, btnPosition, ivPositionBg,
          sivHeader, tvName);
    }
    // The missing numeric ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

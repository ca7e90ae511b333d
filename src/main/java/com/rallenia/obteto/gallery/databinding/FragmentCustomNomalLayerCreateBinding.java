/*
 * Holds typed references to nine views of the fragment_custom_nomal_layer_create layout, whose
 * root must be a ConstraintLayout. Both inflate methods end in bind. bind resolves the views in a
 * fixed order and builds the binding only when all nine are found; otherwise it throws a
 * NullPointerException naming the first missing id by its resource name.
 */
package com.rallenia.obteto.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class FragmentCustomNomalLayerCreateBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopMore;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final FrameLayout flDescBg;

  /**
   * A Guideline only positions other views inside the ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final TextView photoEdit;

  @NonNull
  public final TextView photoTop;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so every instance comes from bind after all nine lookups have succeeded.
   */
  private FragmentCustomNomalLayerCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopMore, @NonNull AppCompatTextView count,
      @NonNull FrameLayout flDescBg, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull TextView photoEdit, @NonNull TextView photoTop, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clTopMore = clTopMore;
    this.count = count;
    this.flDescBg = flDescBg;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.photoEdit = photoEdit;
    this.photoTop = photoTop;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomNomalLayerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomNomalLayerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root stays the inflated view; the optional addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_custom_nomal_layer_create, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomNomalLayerCreateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A break exits with id still naming the view that was not found, so control skips the return
    // and reaches the throw.
    missingId: {
      id = R.id.clTopMore;
      ConstraintLayout clTopMore = ViewBindings.findChildViewById(rootView, id);
      if (clTopMore == null) {
        break missingId;
      }

      id = R.id.count;
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fl_desc_bg;
      FrameLayout flDescBg = ViewBindings.findChildViewById(rootView, id);
      if (flDescBg == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.photo_edit;
      TextView photoEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoEdit == null) {
        break missingId;
      }

      id = R.id.photo_top;
      TextView photoTop = ViewBindings.findChildViewById(rootView, id);
      if (photoTop == null) {
        break missingId;
      }

      // Last lookup; passing it means the return below has all nine views.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root view is not a ConstraintLayout.
      return new FragmentCustomNomalLayerCreateBinding((ConstraintLayout) rootView, clTopMore, count,
          flDescBg, guideLine, ivBack, ivMore, photoEdit, photoTop, tvDesc);
    }
    // Resolves the int id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

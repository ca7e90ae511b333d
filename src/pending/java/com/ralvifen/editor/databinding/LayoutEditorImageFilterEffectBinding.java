/*
 * Binds the layout_editor_image_filter_effect layout, which combines an included bottom bar, two
 * AppCompatImageViews, a LinearLayout, a RecyclerView and a NumberSeekBar under a ConstraintLayout
 * root. bind resolves the bottom bar first and wraps it in a LayoutEditorImageBottomBarBinding,
 * then finds the other five views in order. The first id that cannot be found, here or within the
 * bottom bar, ends the call with a NullPointerException naming it. Otherwise all six fields are
 * set.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.view.NumberSeekBar;
import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageFilterEffectBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Its name matches the id bottom_editor_bar_adjust rather than this layout's name; use that id
   * to trace it in the layout.
   */
  @NonNull
  public final LayoutEditorImageBottomBarBinding bottomBarAdjust;

  @NonNull
  public final AppCompatImageView effectFilter;

  @NonNull
  public final AppCompatImageView effectMakeup;

  @NonNull
  public final LinearLayout llMakeupFilter;

  @NonNull
  public final RecyclerView rcvEditorFilterEffect;

  @NonNull
  public final NumberSeekBar seekbarEditorFilterEffect;

  /**
   * Only assigns; bind checks each reference before calling here.
   */
  public LayoutEditorImageFilterEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditorImageBottomBarBinding bottomBarAdjust,
      @NonNull AppCompatImageView effectFilter, @NonNull AppCompatImageView effectMakeup,
      @NonNull LinearLayout llMakeupFilter, @NonNull RecyclerView rcvEditorFilterEffect,
      @NonNull NumberSeekBar seekbarEditorFilterEffect) {
    this.rootView = rootView;
    this.bottomBarAdjust = bottomBarAdjust;
    this.effectFilter = effectFilter;
    this.effectMakeup = effectMakeup;
    this.llMakeupFilter = llMakeupFilter;
    this.rcvEditorFilterEffect = rcvEditorFilterEffect;
    this.seekbarEditorFilterEffect = seekbarEditorFilterEffect;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageFilterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned root is this layout's own; it is attached by addView
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_image_filter_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageFilterEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is resolved before the plain views, so a fault in the bottom bar is reported
      // ahead of any missing view further down.
      id = R.id.bottom_editor_bar_adjust;
      View bottomBarAdjust = rootView.findViewById(id);
      if (bottomBarAdjust == null) {
        break missingId;
      }
      // Runs the child's bind immediately; it throws with the child's own id if one of the bottom
      // bar's views is absent.
      LayoutEditorImageBottomBarBinding binding_bottomBarAdjust = LayoutEditorImageBottomBarBinding.bind(bottomBarAdjust);

      // effect_filter and effect_makeup are both AppCompatImageView, so only their ids tell them
      // apart.
      id = R.id.effect_filter;
      AppCompatImageView effectFilter = rootView.findViewById(id);
      if (effectFilter == null) {
        break missingId;
      }

      id = R.id.effect_makeup;
      AppCompatImageView effectMakeup = rootView.findViewById(id);
      if (effectMakeup == null) {
        break missingId;
      }

      // The LinearLayout is bound as a single view; this binding exposes none of its children.
      id = R.id.ll_makeup_filter;
      LinearLayout llMakeupFilter = rootView.findViewById(id);
      if (llMakeupFilter == null) {
        break missingId;
      }

      id = R.id.rcv_editor_filter_effect;
      RecyclerView rcvEditorFilterEffect = rootView.findViewById(id);
      if (rcvEditorFilterEffect == null) {
        break missingId;
      }

      id = R.id.seekbar_editor_filter_effect;
      NumberSeekBar seekbarEditorFilterEffect = rootView.findViewById(id);
      if (seekbarEditorFilterEffect == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is raised
      // after all lookups succeed.
      return new LayoutEditorImageFilterEffectBinding((ConstraintLayout) rootView,
          binding_bottomBarAdjust, effectFilter, effectMakeup, llMakeupFilter,
          rcvEditorFilterEffect, seekbarEditorFilterEffect);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted panel made of an included sub-layout, two image views, a
 * LinearLayout, a RecyclerView and a NumberSeekBar. The included part is exposed as its own
 * LayoutEditorImageBottomBarBinding rather than as a plain View. bind first finds the include's
 * root by ID and binds it, then looks up the remaining five children in order. bind throws with
 * the resource name of the first child that is missing, and both inflate overloads end in bind.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.view.NumberSeekBar;
import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageFilterEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; the included layout's children are reached through its own
   * fields, and its root comes from that binding's getRoot.
   */
  @NonNull
  public final LayoutEditorImageBottomBarBinding bottomEditorBarAdjust;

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

  @NonNull
  public static LayoutEditorImageFilterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFilterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned, then adds it manually when
    // asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_editor_image_filter_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutEditorImageFilterEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditorImageBottomBarBinding bottomEditorBarAdjust,
      @NonNull AppCompatImageView effectFilter, @NonNull AppCompatImageView effectMakeup,
      @NonNull LinearLayout llMakeupFilter, @NonNull RecyclerView rcvEditorFilterEffect,
      @NonNull NumberSeekBar seekbarEditorFilterEffect) {
    this.rootView = rootView;
    this.bottomEditorBarAdjust = bottomEditorBarAdjust;
    this.effectFilter = effectFilter;
    this.effectMakeup = effectMakeup;
    this.llMakeupFilter = llMakeupFilter;
    this.rcvEditorFilterEffect = rcvEditorFilterEffect;
    this.seekbarEditorFilterEffect = seekbarEditorFilterEffect;
  }

  @NonNull
  public static LayoutEditorImageFilterEffectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_editor_bar_adjust;
      // The include's ID locates the root of the included layout; a null result means the include
      // itself is absent.
      View bottomEditorBarAdjust = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorBarAdjust == null) {
        break missingId;
      }
      // The nested bind runs before the other lookups, so an exception it throws propagates out of
      // this method unchanged and is not turned into the missing-view message below.
      LayoutEditorImageBottomBarBinding binding_bottomEditorBarAdjust = LayoutEditorImageBottomBarBinding.bind(bottomEditorBarAdjust);

      id = R.id.effect_filter;
      AppCompatImageView effectFilter = ViewBindings.findChildViewById(rootView, id);
      if (effectFilter == null) {
        break missingId;
      }

      id = R.id.effect_makeup;
      AppCompatImageView effectMakeup = ViewBindings.findChildViewById(rootView, id);
      if (effectMakeup == null) {
        break missingId;
      }

      id = R.id.ll_makeup_filter;
      LinearLayout llMakeupFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMakeupFilter == null) {
        break missingId;
      }

      id = R.id.rcv_editor_filter_effect;
      RecyclerView rcvEditorFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (rcvEditorFilterEffect == null) {
        break missingId;
      }

      id = R.id.seekbar_editor_filter_effect;
      NumberSeekBar seekbarEditorFilterEffect = ViewBindings.findChildViewById(rootView, id);
      if (seekbarEditorFilterEffect == null) {
        break missingId;
      }

      // The root cast happens only after every lookup and the nested bind succeed; a
      // non-ConstraintLayout root throws ClassCastException here.
      return new LayoutEditorImageFilterEffectBinding((ConstraintLayout) rootView,
          binding_bottomEditorBarAdjust, effectFilter, effectMakeup, llMakeupFilter,
          rcvEditorFilterEffect, seekbarEditorFilterEffect);
    }
    // id still holds the last ID assigned, which is the lookup that returned null; for example, a
    // missing RecyclerView reports R.id.rcv_editor_filter_effect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

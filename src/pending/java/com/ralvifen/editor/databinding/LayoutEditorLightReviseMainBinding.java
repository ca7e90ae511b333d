/*
 * Binds a revise panel with three tab labels for adjust, face and filter, an indicator image, a
 * Guideline, a tab Group and a ViewPager2 list under a ConstraintLayout root. The root is reused
 * as reviseLayout rather than looked up. bind resolves the remaining seven children in order and
 * throws on the first one missing; inflate only creates the tree, optionally attaches it, and
 * delegates to bind.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorLightReviseMainBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout reviseLayout;

  /**
   * The field name differs from its lookup ID, group_main_revise_tab; renaming one does not change
   * the other.
   */
  @NonNull
  public final Group tabGroup;

  @NonNull
  public final ImageView ivMainReviseIndicator;

  @NonNull
  public final Guideline mainReviseGuideline;

  @NonNull
  public final TextView tvMainReviseAdjust;

  @NonNull
  public final TextView tvMainReviseFace;

  @NonNull
  public final TextView tvMainReviseFilter;

  @NonNull
  public final ViewPager2 vpMainReviseList;

  public LayoutEditorLightReviseMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reviseLayout, @NonNull Group tabGroup,
      @NonNull ImageView ivMainReviseIndicator, @NonNull Guideline mainReviseGuideline,
      @NonNull TextView tvMainReviseAdjust, @NonNull TextView tvMainReviseFace,
      @NonNull TextView tvMainReviseFilter, @NonNull ViewPager2 vpMainReviseList) {
    this.rootView = rootView;
    this.reviseLayout = reviseLayout;
    this.tabGroup = tabGroup;
    this.ivMainReviseIndicator = ivMainReviseIndicator;
    this.mainReviseGuideline = mainReviseGuideline;
    this.tvMainReviseAdjust = tvMainReviseAdjust;
    this.tvMainReviseFace = tvMainReviseFace;
    this.tvMainReviseFilter = tvMainReviseFilter;
    this.vpMainReviseList = vpMainReviseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorLightReviseMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorLightReviseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.layout_editor_light_revise_main, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorLightReviseMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout reviseLayout = (ConstraintLayout) rootView;

      id = R$id.group_main_revise_tab;
      // A ConstraintLayout Group is itself a view in the tree, so it can be found by ID and
      // null-checked like the labels.
      Group tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R$id.iv_main_revise_indicator;
      ImageView ivMainReviseIndicator = rootView.findViewById(id);
      if (ivMainReviseIndicator == null) {
        break missingId;
      }

      id = R$id.main_revise_guideline;
      Guideline mainReviseGuideline = rootView.findViewById(id);
      if (mainReviseGuideline == null) {
        break missingId;
      }

      id = R$id.tv_main_revise_adjust;
      TextView tvMainReviseAdjust = rootView.findViewById(id);
      if (tvMainReviseAdjust == null) {
        break missingId;
      }

      id = R$id.tv_main_revise_face;
      TextView tvMainReviseFace = rootView.findViewById(id);
      if (tvMainReviseFace == null) {
        break missingId;
      }

      id = R$id.tv_main_revise_filter;
      TextView tvMainReviseFilter = rootView.findViewById(id);
      if (tvMainReviseFilter == null) {
        break missingId;
      }

      id = R$id.vp_main_revise_list;
      // Must be a ViewPager2 or the assignment throws; its adapter and pages are not set by this
      // binding.
      ViewPager2 vpMainReviseList = rootView.findViewById(id);
      if (vpMainReviseList == null) {
        break missingId;
      }

      // rootView and reviseLayout receive the same object.
      return new LayoutEditorLightReviseMainBinding((ConstraintLayout) rootView, reviseLayout,
          tabGroup, ivMainReviseIndicator, mainReviseGuideline, tvMainReviseAdjust, tvMainReviseFace,
          tvMainReviseFilter, vpMainReviseList);
    }
    // For example, if the indicator image is absent, tabGroup succeeds, id is
    // iv_main_revise_indicator at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

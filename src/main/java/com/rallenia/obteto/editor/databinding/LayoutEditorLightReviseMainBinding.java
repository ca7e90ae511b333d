/*
 * Gives typed access to the main revise layout of the light editor. Under its ConstraintLayout
 * root are a tab group, an indicator image, a guideline, three tab labels and a ViewPager2 list.
 * The inflate overloads build the tree from the layout resource and pass it to bind. bind casts
 * the root first, then looks up the seven children in order and throws a NullPointerException
 * naming the first one missing. A returned binding therefore holds every view.
 */
package com.rallenia.obteto.editor.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorLightReviseMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself. bind assigns it from the same cast that also feeds the private
   * rootView, so both fields point to one object.
   */
  @NonNull
  public final ConstraintLayout clMainReviseContainer;

  /**
   * A ConstraintLayout Group changes the visibility of the views it references together. It is not
   * a container, yet bind still requires it to be present.
   */
  @NonNull
  public final Group groupMainReviseTab;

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

  /**
   * The paged list is looked up last. Missing any earlier view stops bind before this check runs,
   * so the exception names only that earlier view.
   */
  @NonNull
  public final ViewPager2 vpMainReviseList;

  private LayoutEditorLightReviseMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMainReviseContainer, @NonNull Group groupMainReviseTab,
      @NonNull ImageView ivMainReviseIndicator, @NonNull Guideline mainReviseGuideline,
      @NonNull TextView tvMainReviseAdjust, @NonNull TextView tvMainReviseFace,
      @NonNull TextView tvMainReviseFilter, @NonNull ViewPager2 vpMainReviseList) {
    this.rootView = rootView;
    this.clMainReviseContainer = clMainReviseContainer;
    this.groupMainReviseTab = groupMainReviseTab;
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
    // The no-parent overload inflates with null and false, so the root has no parent layout params
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorLightReviseMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_light_revise_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorLightReviseMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup and before id is assigned. A root of another type throws
      // ClassCastException at once, whatever children exist; the compiler accepts the unassigned
      // id because every break follows an assignment.
      ConstraintLayout clMainReviseContainer = (ConstraintLayout) rootView;

      id = R.id.group_main_revise_tab;
      Group groupMainReviseTab = ViewBindings.findChildViewById(rootView, id);
      if (groupMainReviseTab == null) {
        break missingId;
      }

      id = R.id.iv_main_revise_indicator;
      ImageView ivMainReviseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMainReviseIndicator == null) {
        break missingId;
      }

      id = R.id.main_revise_guideline;
      Guideline mainReviseGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainReviseGuideline == null) {
        break missingId;
      }

      // The three label lookups run in the order adjust, face, filter. For example, if only
      // tv_main_revise_face is absent, adjust passes, face breaks, and filter is never checked.
      id = R.id.tv_main_revise_adjust;
      TextView tvMainReviseAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReviseAdjust == null) {
        break missingId;
      }

      id = R.id.tv_main_revise_face;
      TextView tvMainReviseFace = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReviseFace == null) {
        break missingId;
      }

      id = R.id.tv_main_revise_filter;
      TextView tvMainReviseFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMainReviseFilter == null) {
        break missingId;
      }

      id = R.id.vp_main_revise_list;
      ViewPager2 vpMainReviseList = ViewBindings.findChildViewById(rootView, id);
      if (vpMainReviseList == null) {
        break missingId;
      }

      return new LayoutEditorLightReviseMainBinding((ConstraintLayout) rootView,
          clMainReviseContainer, groupMainReviseTab, ivMainReviseIndicator, mainReviseGuideline,
          tvMainReviseAdjust, tvMainReviseFace, tvMainReviseFilter, vpMainReviseList);
    }
    // id holds the value set just before the failing lookup, and getResourceName expands it to a
    // full name such as one ending in id/vp_main_revise_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

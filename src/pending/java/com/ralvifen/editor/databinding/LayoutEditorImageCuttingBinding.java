/*
 * Binds the layout_editor_image_cutting layout: two tab TextViews plus three included sub-layouts,
 * a bottom bar, a clipping panel and a redress panel, each wrapped in its own binding class. bind
 * finds each include's root view by id and passes it straight to that class's bind. This builds
 * and checks the whole tree of bindings in one call. A missing view, at this level or inside an
 * include, ends construction with a NullPointerException naming its id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageCuttingBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding for the included bottom bar rather than a raw view; its own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutEditorImageBottomBarBinding bottomBarCutting;

  @NonNull
  public final TextView tvEditorCuttingTabClipping;

  @NonNull
  public final TextView tvEditorCuttingTabRedress;

  @NonNull
  public final LayoutEditorImageCuttingClippingBinding viewEditorCuttingClipping;

  @NonNull
  public final LayoutEditorImageCuttingRedressBinding viewEditorCuttingRedress;

  public LayoutEditorImageCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditorImageBottomBarBinding bottomBarCutting,
      @NonNull TextView tvEditorCuttingTabClipping, @NonNull TextView tvEditorCuttingTabRedress,
      @NonNull LayoutEditorImageCuttingClippingBinding viewEditorCuttingClipping,
      @NonNull LayoutEditorImageCuttingRedressBinding viewEditorCuttingRedress) {
    this.rootView = rootView;
    this.bottomBarCutting = bottomBarCutting;
    this.tvEditorCuttingTabClipping = tvEditorCuttingTabClipping;
    this.tvEditorCuttingTabRedress = tvEditorCuttingTabRedress;
    this.viewEditorCuttingClipping = viewEditorCuttingClipping;
    this.viewEditorCuttingRedress = viewEditorCuttingRedress;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind always gets this layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.layout_editor_image_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageCuttingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and the first missing id stops the rest, so the error
      // names only the earliest missing view.
      id = R.id.bottom_editor_bar_cutting;
      View bottomBarCutting = rootView.findViewById(id);
      if (bottomBarCutting == null) {
        break missingId;
      }
      // The child bind runs at once, before the remaining lookups here. If the included layout
      // lacks one of its own views, that call throws with the child's id, and the later checks in
      // this method never run.
      LayoutEditorImageBottomBarBinding binding_bottomBarCutting = LayoutEditorImageBottomBarBinding.bind(bottomBarCutting);

      id = R.id.tv_editor_cutting_tab_clipping;
      TextView tvEditorCuttingTabClipping = rootView.findViewById(id);
      if (tvEditorCuttingTabClipping == null) {
        break missingId;
      }

      id = R.id.tv_editor_cutting_tab_redress;
      TextView tvEditorCuttingTabRedress = rootView.findViewById(id);
      if (tvEditorCuttingTabRedress == null) {
        break missingId;
      }

      id = R.id.view_editor_cutting_clipping;
      View viewEditorCuttingClipping = rootView.findViewById(id);
      if (viewEditorCuttingClipping == null) {
        break missingId;
      }
      // The clipping panel is validated the same way: LayoutEditorImageCuttingClippingBinding.bind
      // checks its four views and needs this view to be a ConstraintLayout.
      LayoutEditorImageCuttingClippingBinding binding_viewEditorCuttingClipping = LayoutEditorImageCuttingClippingBinding.bind(viewEditorCuttingClipping);

      id = R.id.view_editor_cutting_redress;
      View viewEditorCuttingRedress = rootView.findViewById(id);
      if (viewEditorCuttingRedress == null) {
        break missingId;
      }
      // The redress panel is validated by LayoutEditorImageCuttingRedressBinding.bind, which
      // checks its two TextViews and two NumberSeekBars.
      LayoutEditorImageCuttingRedressBinding binding_viewEditorCuttingRedress = LayoutEditorImageCuttingRedressBinding.bind(viewEditorCuttingRedress);

      return new LayoutEditorImageCuttingBinding((ConstraintLayout) rootView,
          binding_bottomBarCutting, tvEditorCuttingTabClipping, tvEditorCuttingTabRedress,
          binding_viewEditorCuttingClipping, binding_viewEditorCuttingRedress);
    }
    // id here comes only from this layout's own lookups; failures inside an include are reported
    // by that include's bind before control returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

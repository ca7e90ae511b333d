/*
 * Binds the cutting panel: a bottom bar, two tab TextViews for clipping and redress, and one
 * nested binding for each of those two sub-panels. bind resolves the bar, both tabs, then the
 * clipping and redress containers, handing each container to its own binding class's bind. The
 * result exists only when every lookup here finds its view; any gap throws with the id of the view
 * that was missing.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEditorImageBottomBarBinding bottomEditorBarCutting;

  @NonNull
  public final TextView tvEditorCuttingTabClipping;

  @NonNull
  public final TextView tvEditorCuttingTabRedress;

  /**
   * Holds the clipping sub-panel's own binding, whose fields come from the
   * LayoutEditorImageCuttingClippingBinding.bind call made on the found container.
   */
  @NonNull
  public final LayoutEditorImageCuttingClippingBinding viewEditorCuttingClipping;

  @NonNull
  public final LayoutEditorImageCuttingRedressBinding viewEditorCuttingRedress;

  private LayoutEditorImageCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEditorImageBottomBarBinding bottomEditorBarCutting,
      @NonNull TextView tvEditorCuttingTabClipping, @NonNull TextView tvEditorCuttingTabRedress,
      @NonNull LayoutEditorImageCuttingClippingBinding viewEditorCuttingClipping,
      @NonNull LayoutEditorImageCuttingRedressBinding viewEditorCuttingRedress) {
    this.rootView = rootView;
    this.bottomEditorBarCutting = bottomEditorBarCutting;
    this.tvEditorCuttingTabClipping = tvEditorCuttingTabClipping;
    this.tvEditorCuttingTabRedress = tvEditorCuttingTabRedress;
    this.viewEditorCuttingClipping = viewEditorCuttingClipping;
    this.viewEditorCuttingRedress = viewEditorCuttingRedress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Plain inflate with no parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller asked. Attachment happens through addView
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_image_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageCuttingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block reports it as missing.
    int id;
    missingId: {
      id = R.id.bottom_editor_bar_cutting;
      View bottomEditorBarCutting = ViewBindings.findChildViewById(rootView, id);
      if (bottomEditorBarCutting != null) {
        // The nested bind runs before the tab lookups, so a missing view inside the bar throws
        // from LayoutEditorImageBottomBarBinding with the inner id, ahead of any check on the
        // tabs.
        LayoutEditorImageBottomBarBinding binding_bottomEditorBarCutting = LayoutEditorImageBottomBarBinding.bind(bottomEditorBarCutting);
        id = R.id.tv_editor_cutting_tab_clipping;
        TextView tvEditorCuttingTabClipping = ViewBindings.findChildViewById(rootView, id);
        if (tvEditorCuttingTabClipping == null) {
          break missingId;
        }

        id = R.id.tv_editor_cutting_tab_redress;
        TextView tvEditorCuttingTabRedress = ViewBindings.findChildViewById(rootView, id);
        if (tvEditorCuttingTabRedress == null) {
          break missingId;
        }

        id = R.id.view_editor_cutting_clipping;
        View viewEditorCuttingClipping = ViewBindings.findChildViewById(rootView, id);
        // Null here skips both nested ifs and leaves the labelled block with id on
        // view_editor_cutting_clipping, so the redress container is never searched.
        if (viewEditorCuttingClipping != null) {
          LayoutEditorImageCuttingClippingBinding binding_viewEditorCuttingClipping = LayoutEditorImageCuttingClippingBinding.bind(viewEditorCuttingClipping);
          id = R.id.view_editor_cutting_redress;
          View viewEditorCuttingRedress = ViewBindings.findChildViewById(rootView, id);
          // A missing redress container likewise falls through with id on
          // view_editor_cutting_redress; the return below runs only when every lookup and nested
          // bind succeeded.
          if (viewEditorCuttingRedress != null) {
            LayoutEditorImageCuttingRedressBinding binding_viewEditorCuttingRedress = LayoutEditorImageCuttingRedressBinding.bind(viewEditorCuttingRedress);
            return new LayoutEditorImageCuttingBinding((ConstraintLayout) rootView,
                binding_bottomEditorBarCutting, tvEditorCuttingTabClipping,
                tvEditorCuttingTabRedress, binding_viewEditorCuttingClipping,
                binding_viewEditorCuttingRedress);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

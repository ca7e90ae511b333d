/*
 * Binds the graphics settings parent screen to public fields: a ConstraintLayout holding a
 * guideline, an auto-adjust switch, five text views and a toolbar. Both inflate overloads hand the
 * inflated root to bind, which resolves the eight children in declaration order. bind then either
 * builds the binding in one constructor call or throws on the first id it cannot find. Once built,
 * the fields are final, so a binding keeps pointing at the views it was bound to.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class FragmentGraphicsSettingParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View in the hierarchy, so it is looked up and required like the visible
   * widgets even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final SwitchButton swAutoAdjust;

  @NonNull
  public final TextView tvGraphicsSettingAutoSubtitle;

  @NonNull
  public final TextView tvGraphicsSettingAutoTitle;

  @NonNull
  public final TextView tvGraphicsSettingDescription;

  @NonNull
  public final TextView tvGraphicsSettingSubtitle;

  @NonNull
  public final TextView tvGraphicsSettingTitle;

  @NonNull
  public final SimpleToolbar viewTool;

  @NonNull
  public static FragmentGraphicsSettingParentBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so getRoot() can later be added to any container or handed
    // back from a fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphicsSettingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the inflater only borrows parent for
    // layout params and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_graphics_setting_parent, parent, false);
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

  /**
   * The constructor is private, so bind is the only way to build an instance, and every field it
   * receives has already passed a null check.
   */
  private FragmentGraphicsSettingParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull SwitchButton swAutoAdjust,
      @NonNull TextView tvGraphicsSettingAutoSubtitle,
      @NonNull TextView tvGraphicsSettingAutoTitle, @NonNull TextView tvGraphicsSettingDescription,
      @NonNull TextView tvGraphicsSettingSubtitle, @NonNull TextView tvGraphicsSettingTitle,
      @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.swAutoAdjust = swAutoAdjust;
    this.tvGraphicsSettingAutoSubtitle = tvGraphicsSettingAutoSubtitle;
    this.tvGraphicsSettingAutoTitle = tvGraphicsSettingAutoTitle;
    this.tvGraphicsSettingDescription = tvGraphicsSettingDescription;
    this.tvGraphicsSettingSubtitle = tvGraphicsSettingSubtitle;
    this.tvGraphicsSettingTitle = tvGraphicsSettingTitle;
    this.viewTool = viewTool;
  }

  @NonNull
  public static FragmentGraphicsSettingParentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      // A missing swAutoAdjust stops the walk here; the tv_graphics_setting_ ids after it are not
      // looked up at all.
      id = R.id.swAutoAdjust;
      SwitchButton swAutoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (swAutoAdjust == null) {
        break missingId;
      }

      id = R.id.tv_graphics_setting_auto_subtitle;
      TextView tvGraphicsSettingAutoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicsSettingAutoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_graphics_setting_auto_title;
      TextView tvGraphicsSettingAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicsSettingAutoTitle == null) {
        break missingId;
      }

      id = R.id.tv_graphics_setting_description;
      TextView tvGraphicsSettingDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicsSettingDescription == null) {
        break missingId;
      }

      id = R.id.tv_graphics_setting_subtitle;
      TextView tvGraphicsSettingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicsSettingSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_graphics_setting_title;
      TextView tvGraphicsSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraphicsSettingTitle == null) {
        break missingId;
      }

      // view_tool is the last id checked, so its name appears in the message only if all seven
      // earlier lookups succeeded.
      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // If the inflated root is not a ConstraintLayout, a ClassCastException results rather than
      // the missing-view NullPointerException.
      return new FragmentGraphicsSettingParentBinding((ConstraintLayout) rootView,
          guidelineVertical, swAutoAdjust, tvGraphicsSettingAutoSubtitle, tvGraphicsSettingAutoTitle,
          tvGraphicsSettingDescription, tvGraphicsSettingSubtitle, tvGraphicsSettingTitle, viewTool);
    }
    // This is reached only through a break, so id always holds the id that failed; an id with no
    // resource name would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_virtual_idactivity layout: a ConstraintLayout root plus a MaterialButton,
 * CheckBox, FrameLayout, ProgressBar, TabLayout, SimpleToolbar and ViewPager2 found by id. The
 * root is exposed twice, privately as rootView_ through getRoot() and publicly as rootView, both
 * the same object. inflate builds the tree and hands it to bind, which checks the seven children
 * in order and throws a NullPointerException naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityVirtualIdactivityBinding implements ViewBinding {
  /**
   * Backs getRoot(); the trailing underscore keeps it apart from the public rootView field, which
   * holds the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MaterialButton btnWelcomeZl;

  @NonNull
  public final CheckBox cbSaveAllToyCard;

  @NonNull
  public final FrameLayout flVirtualBottom;

  @NonNull
  public final ProgressBar inProgress;

  /**
   * Public alias of the root, filled from the same view as rootView_ in bind, so rootView and
   * getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tblVirtualId;

  @NonNull
  public final SimpleToolbar viewTool;

  @NonNull
  public final ViewPager2 vp2Virtual;

  private ActivityVirtualIdactivityBinding(@NonNull ConstraintLayout rootView_,
      @NonNull MaterialButton btnWelcomeZl, @NonNull CheckBox cbSaveAllToyCard,
      @NonNull FrameLayout flVirtualBottom, @NonNull ProgressBar inProgress,
      @NonNull ConstraintLayout rootView, @NonNull TabLayout tblVirtualId,
      @NonNull SimpleToolbar viewTool, @NonNull ViewPager2 vp2Virtual) {
    this.rootView_ = rootView_;
    this.btnWelcomeZl = btnWelcomeZl;
    this.cbSaveAllToyCard = cbSaveAllToyCard;
    this.flVirtualBottom = flVirtualBottom;
    this.inProgress = inProgress;
    this.rootView = rootView;
    this.tblVirtualId = tblVirtualId;
    this.viewTool = viewTool;
    this.vp2Virtual = vp2Virtual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityVirtualIdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualIdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params; attachment is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_virtual_idactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualIdactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The seven lookups run in field order; for example, with both btn_welcome_zl and
      // vp2_virtual absent, the error names btn_welcome_zl.
      id = R.id.btn_welcome_zl;
      MaterialButton btnWelcomeZl = ViewBindings.findChildViewById(rootView, id);
      if (btnWelcomeZl == null) {
        break missingId;
      }

      id = R.id.cb_save_all_toy_card;
      CheckBox cbSaveAllToyCard = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveAllToyCard == null) {
        break missingId;
      }

      id = R.id.fl_virtual_bottom;
      FrameLayout flVirtualBottom = ViewBindings.findChildViewById(rootView, id);
      if (flVirtualBottom == null) {
        break missingId;
      }

      id = R.id.in_progress;
      ProgressBar inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      // Named rootView_ but passed into the constructor's rootView slot, while the first
      // constructor argument fills the private rootView_ field; both are the one root view.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tbl_virtual_id;
      TabLayout tblVirtualId = ViewBindings.findChildViewById(rootView, id);
      if (tblVirtualId == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // Last required child; only when this lookup also succeeds is the holder built.
      id = R.id.vp2_virtual;
      ViewPager2 vp2Virtual = ViewBindings.findChildViewById(rootView, id);
      if (vp2Virtual == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters: the first cast fills rootView_ and
      // the local rootView_ fills the public rootView, with every other view in field order.
      return new ActivityVirtualIdactivityBinding((ConstraintLayout) rootView, btnWelcomeZl,
          cbSaveAllToyCard, flVirtualBottom, inProgress, rootView_, tblVirtualId, viewTool,
          vp2Virtual);
    }
    // Converts the id left by whichever lookup failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

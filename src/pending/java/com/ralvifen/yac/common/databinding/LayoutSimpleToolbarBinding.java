/*
 * Gives typed access to a toolbar layout whose root is a Toolbar containing back, title, subtitle
 * and right-button views. Either inflate overload builds the tree from layout_simple_toolbar and
 * hands it to bind. bind resolves ten children by id in a fixed order and stops at the first
 * missing one, reporting its resource name. The root is then exposed twice, as rootView and as
 * toolbar, which hold the same object. Callers that inflated the layout elsewhere can call bind
 * directly on its root.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ralvifen.common.ui.widget.toolbar.DrawableClickTextView;
import com.ralvifen.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutSimpleToolbarBinding implements ViewBinding {
  /**
   * Holds the same object as toolbar; bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final DrawableClickTextView dtxToolbarRight;

  @NonNull
  public final ImageView imToolbarBack;

  @NonNull
  public final LinearLayout llToolbarBack;

  @NonNull
  public final LinearLayout llToolbarRightButton;

  @NonNull
  public final RelativeLayout rlToolbarCenterTitle;

  @NonNull
  public final ImageView solidSelectionArrow;

  @NonNull
  public final TextView txtToolbarCenterSubtitle;

  @NonNull
  public final TextView txtToolbarCenterTitle;

  @NonNull
  public final TextView txtToolbarLeftTitle;

  @NonNull
  public final TextView txtToolbarRight;

  /**
   * This is not a child view: bind fills it with the root itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final Toolbar toolbar;

  public LayoutSimpleToolbarBinding(@NonNull Toolbar rootView,
      @NonNull DrawableClickTextView dtxToolbarRight, @NonNull ImageView imToolbarBack,
      @NonNull LinearLayout llToolbarBack, @NonNull LinearLayout llToolbarRightButton,
      @NonNull RelativeLayout rlToolbarCenterTitle, @NonNull ImageView solidSelectionArrow,
      @NonNull TextView txtToolbarCenterSubtitle, @NonNull TextView txtToolbarCenterTitle,
      @NonNull TextView txtToolbarLeftTitle, @NonNull TextView txtToolbarRight,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dtxToolbarRight = dtxToolbarRight;
    this.imToolbarBack = imToolbarBack;
    this.llToolbarBack = llToolbarBack;
    this.llToolbarRightButton = llToolbarRightButton;
    this.rlToolbarCenterTitle = rlToolbarCenterTitle;
    this.solidSelectionArrow = solidSelectionArrow;
    this.txtToolbarCenterSubtitle = txtToolbarCenterSubtitle;
    this.txtToolbarCenterTitle = txtToolbarCenterTitle;
    this.txtToolbarLeftTitle = txtToolbarLeftTitle;
    this.txtToolbarRight = txtToolbarRight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it never attaches the toolbar; the explicit addView below
    // attaches it only on request, and bind receives the toolbar root in both cases.
    View root = inflater.inflate(R.layout.layout_simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw, so id must be set before
    // each findViewById call for the message to name the right view.
    missingId: {
      // Lookups run from dtx_toolbar_right through txt_toolbar_right in this order, so when
      // several views are missing, only the first in this sequence is reported.
      id = R.id.dtx_toolbar_right;
      // findViewById's generic result is cast implicitly to the declared type on assignment, so a
      // view of a different class under this id throws ClassCastException instead of reaching the
      // null check.
      DrawableClickTextView dtxToolbarRight = rootView.findViewById(id);
      if (dtxToolbarRight == null) {
        break missingId;
      }

      id = R.id.im_toolbar_back;
      ImageView imToolbarBack = rootView.findViewById(id);
      if (imToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_back;
      LinearLayout llToolbarBack = rootView.findViewById(id);
      if (llToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_toolbar_right_button;
      LinearLayout llToolbarRightButton = rootView.findViewById(id);
      if (llToolbarRightButton == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_center_title;
      RelativeLayout rlToolbarCenterTitle = rootView.findViewById(id);
      if (rlToolbarCenterTitle == null) {
        break missingId;
      }

      id = R.id.solid_selection_arrow;
      ImageView solidSelectionArrow = rootView.findViewById(id);
      if (solidSelectionArrow == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_center_subtitle;
      TextView txtToolbarCenterSubtitle = rootView.findViewById(id);
      if (txtToolbarCenterSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_center_title;
      TextView txtToolbarCenterTitle = rootView.findViewById(id);
      if (txtToolbarCenterTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_left_title;
      TextView txtToolbarLeftTitle = rootView.findViewById(id);
      if (txtToolbarLeftTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_right;
      TextView txtToolbarRight = rootView.findViewById(id);
      if (txtToolbarRight == null) {
        break missingId;
      }

      // The toolbar field comes from the root, not from an id lookup, so it has no missing-view
      // check; a non-Toolbar root throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      // rootView and toolbar get the same cast root; the constructor's argument order must match
      // its parameter list, which starts with the root and ends with the toolbar.
      return new LayoutSimpleToolbarBinding((Toolbar) rootView, dtxToolbarRight, imToolbarBack,
          llToolbarBack, llToolbarRightButton, rlToolbarCenterTitle, solidSelectionArrow,
          txtToolbarCenterSubtitle, txtToolbarCenterTitle, txtToolbarLeftTitle, txtToolbarRight,
          toolbar);
    }
    // The id left over from the failed step is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

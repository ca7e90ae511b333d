/*
 * Holds typed references to the views of the dialog_base_system layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the layout and hand
 * its root to bind, and a caller can also pass an already inflated view straight to bind. bind
 * looks up fourteen child views by id. It stops at the first one that is absent and throws;
 * otherwise it passes all of them, with the root, to the private constructor. Each field is
 * assigned once and never changes.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.yac.common.R;

public final class DialogBaseSystemBinding implements ViewBinding {

  /**
   * The layout's outermost view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a child of rootView found by bind. None can be null, because bind
   * throws before construction when any lookup fails.
   */
  @NonNull
  public final AppCompatTextView dialogBaseContent;

  @NonNull
  public final View dialogBaseEmptyView;

  @NonNull
  public final LinearLayout dialogBaseLlyBottom;

  @NonNull
  public final LinearLayout dialogBaseMain;

  @NonNull
  public final MaterialButton dialogBaseNegative;

  @NonNull
  public final MaterialButton dialogBasePositive;

  @NonNull
  public final AppCompatTextView dialogBaseTitle;

  @NonNull
  public final ImageView dialogBaseTopImage;

  @NonNull
  public final View dialogBaseTopSite;

  @NonNull
  public final RelativeLayout dilaogBaseRlContent;

  @NonNull
  public final RelativeLayout dilaogBaseRlContentView;

  @NonNull
  public final RelativeLayout dilaogBaseRlTopTitle;

  @NonNull
  public final ShapeableImageView imDialogBaseCancel;

  @NonNull
  public final Space spaceGap;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogBaseSystemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dialogBaseContent, @NonNull View dialogBaseEmptyView,
      @NonNull LinearLayout dialogBaseLlyBottom, @NonNull LinearLayout dialogBaseMain,
      @NonNull MaterialButton dialogBaseNegative, @NonNull MaterialButton dialogBasePositive,
      @NonNull AppCompatTextView dialogBaseTitle, @NonNull ImageView dialogBaseTopImage,
      @NonNull View dialogBaseTopSite, @NonNull RelativeLayout dilaogBaseRlContent,
      @NonNull RelativeLayout dilaogBaseRlContentView,
      @NonNull RelativeLayout dilaogBaseRlTopTitle,
      @NonNull ShapeableImageView imDialogBaseCancel, @NonNull Space spaceGap) {
    this.rootView = rootView;
    this.dialogBaseContent = dialogBaseContent;
    this.dialogBaseEmptyView = dialogBaseEmptyView;
    this.dialogBaseLlyBottom = dialogBaseLlyBottom;
    this.dialogBaseMain = dialogBaseMain;
    this.dialogBaseNegative = dialogBaseNegative;
    this.dialogBasePositive = dialogBasePositive;
    this.dialogBaseTitle = dialogBaseTitle;
    this.dialogBaseTopImage = dialogBaseTopImage;
    this.dialogBaseTopSite = dialogBaseTopSite;
    this.dilaogBaseRlContent = dilaogBaseRlContent;
    this.dilaogBaseRlContentView = dilaogBaseRlContentView;
    this.dilaogBaseRlTopTitle = dilaogBaseRlTopTitle;
    this.imDialogBaseCancel = imDialogBaseCancel;
    this.spaceGap = spaceGap;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogBaseSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters from it, while attaching
   * is done separately below; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogBaseSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which bind needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.dialog_base_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, but rootView must be the RelativeLayout root of this
   * layout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogBaseSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the view that was missing.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: if
      // dialog_base_content is present but dialog_base_empty_view is not, the break leaves id at
      // R.id.dialog_base_empty_view.
      id = R.id.dialog_base_content;
      AppCompatTextView dialogBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseContent == null) {
        break missingId;
      }

      id = R.id.dialog_base_empty_view;
      View dialogBaseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_base_lly_bottom;
      LinearLayout dialogBaseLlyBottom = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseLlyBottom == null) {
        break missingId;
      }

      id = R.id.dialog_base_main;
      LinearLayout dialogBaseMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseMain == null) {
        break missingId;
      }

      id = R.id.dialog_base_negative;
      MaterialButton dialogBaseNegative = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseNegative == null) {
        break missingId;
      }

      id = R.id.dialog_base_Positive;
      MaterialButton dialogBasePositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasePositive == null) {
        break missingId;
      }

      id = R.id.dialog_base_title;
      AppCompatTextView dialogBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseTitle == null) {
        break missingId;
      }

      id = R.id.dialog_base_top_image;
      ImageView dialogBaseTopImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseTopImage == null) {
        break missingId;
      }

      id = R.id.dialog_base_top_site;
      View dialogBaseTopSite = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseTopSite == null) {
        break missingId;
      }

      id = R.id.dilaog_base_rl_content;
      RelativeLayout dilaogBaseRlContent = ViewBindings.findChildViewById(rootView, id);
      if (dilaogBaseRlContent == null) {
        break missingId;
      }

      id = R.id.dilaog_base_rl_content_view;
      RelativeLayout dilaogBaseRlContentView = ViewBindings.findChildViewById(rootView, id);
      if (dilaogBaseRlContentView == null) {
        break missingId;
      }

      id = R.id.dilaog_base_rl_top_title;
      RelativeLayout dilaogBaseRlTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (dilaogBaseRlTopTitle == null) {
        break missingId;
      }

      id = R.id.im_dialog_base_cancel;
      ShapeableImageView imDialogBaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (imDialogBaseCancel == null) {
        break missingId;
      }

      id = R.id.space_gap;
      Space spaceGap = ViewBindings.findChildViewById(rootView, id);
      if (spaceGap == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new DialogBaseSystemBinding((RelativeLayout) rootView, dialogBaseContent,
          dialogBaseEmptyView, dialogBaseLlyBottom, dialogBaseMain, dialogBaseNegative,
          dialogBasePositive, dialogBaseTitle, dialogBaseTopImage, dialogBaseTopSite,
          dilaogBaseRlContent, dilaogBaseRlContentView, dilaogBaseRlTopTitle, imDialogBaseCancel,
          spaceGap);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of both inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

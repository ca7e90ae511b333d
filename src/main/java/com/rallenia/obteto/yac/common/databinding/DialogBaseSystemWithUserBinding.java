/*
 * Wraps the dialog_base_system_with_user layout and exposes seventeen of its children as typed
 * final fields: text views, two MaterialButtons, image views, nested layouts, a Space and a
 * TextView. Callers can inflate the layout through either inflate method or pass an existing view
 * to bind. Both paths end in bind, which looks up every child in a fixed order and builds the
 * instance only when all of them are found. A missing child ends with a NullPointerException
 * naming the first absent id, so a returned binding never holds a null field.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.yac.common.R;

/**
 * The constructor is private, so instances come only from bind. The fields are final, so a binding
 * keeps the exact views it found at bind time even if the hierarchy changes later.
 */
public final class DialogBaseSystemWithUserBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed RelativeLayout because bind casts the
   * root view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout llPreCallAvatar;

  @NonNull
  public final Space spaceGap;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores references. All null checking has already happened in bind before this runs.
   */
  private DialogBaseSystemWithUserBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dialogBaseContent, @NonNull View dialogBaseEmptyView,
      @NonNull LinearLayout dialogBaseLlyBottom, @NonNull LinearLayout dialogBaseMain,
      @NonNull MaterialButton dialogBaseNegative, @NonNull MaterialButton dialogBasePositive,
      @NonNull AppCompatTextView dialogBaseTitle, @NonNull ImageView dialogBaseTopImage,
      @NonNull View dialogBaseTopSite, @NonNull RelativeLayout dilaogBaseRlContent,
      @NonNull RelativeLayout dilaogBaseRlContentView, @NonNull RelativeLayout dilaogBaseRlTopTitle,
      @NonNull ShapeableImageView imDialogBaseCancel, @NonNull AppCompatImageView ivAvatar,
      @NonNull LinearLayout llPreCallAvatar, @NonNull Space spaceGap, @NonNull TextView tvName) {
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
    this.ivAvatar = ivAvatar;
    this.llPreCallAvatar = llPreCallAvatar;
    this.spaceGap = spaceGap;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that bind received, so callers add or show this view rather than
    // one of the children.
    return rootView;
  }

  @NonNull
  public static DialogBaseSystemWithUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The root's own layout_ attributes then
    // have no parent to build layout params from, and the view stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseSystemWithUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params that suit
    // parent. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_base_system_with_user, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout that lacks a required child fails here at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static DialogBaseSystemWithUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error below.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id behind, and the
    // check order decides which id is reported. For example, if both iv_avatar and tv_name are
    // absent, iv_avatar is looked up first and is the one named in the error.
    missingId: {
      id = R.id.dialog_base_content;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // A root that is not a ViewGroup yields null here, so it fails on the first id,
      // dialog_base_content.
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
      // The generic lookup assigns to the declared type, so a view found under this id that is not
      // a MaterialButton throws ClassCastException instead of breaking out.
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

      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pre_call_avatar;
      LinearLayout llPreCallAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llPreCallAvatar == null) {
        break missingId;
      }

      id = R.id.space_gap;
      Space spaceGap = ViewBindings.findChildViewById(rootView, id);
      if (spaceGap == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null. The cast throws
      // ClassCastException when the root is not a RelativeLayout.
      return new DialogBaseSystemWithUserBinding((RelativeLayout) rootView, dialogBaseContent,
          dialogBaseEmptyView, dialogBaseLlyBottom, dialogBaseMain, dialogBaseNegative,
          dialogBasePositive, dialogBaseTitle, dialogBaseTopImage, dialogBaseTopSite,
          dilaogBaseRlContent, dilaogBaseRlContentView, dilaogBaseRlTopTitle, imDialogBaseCancel,
          ivAvatar, llPreCallAvatar, spaceGap, tvName);
    }
    // getResourceName returns the full name in package:type/entry form, so the message ends with
    // something like id/tv_name after the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

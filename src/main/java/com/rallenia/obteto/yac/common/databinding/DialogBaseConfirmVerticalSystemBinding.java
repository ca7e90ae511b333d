/*
 * Inflates the vertical confirm dialog layout and binds its RelativeLayout root to thirteen
 * required descendants, including title and content texts, positive and negative buttons, a bottom
 * LinearLayout, a cancel image and a top image. The two inflate overloads create the view tree and
 * pass its root to bind. bind can also be called directly on a tree inflated elsewhere, provided
 * that tree holds every id. bind checks the ids one after another, stops at the first absent one
 * and throws NullPointerException with its resource name, so a returned binding always has every
 * field set.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.yac.common.R;

public final class DialogBaseConfirmVerticalSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dialogBaseContent;

  @NonNull
  public final View dialogBaseEmptyView;

  @NonNull
  public final LinearLayout dialogBaseLlyBottom;

  /**
   * Unlike the alert binding's dialog_base_main, this id must resolve to a LinearLayout here.
   */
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

  /**
   * Delegates with a null parent and no attachment, so the root has no parent layout params.
   */
  @NonNull
  public static DialogBaseConfirmVerticalSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseConfirmVerticalSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root itself, which bind
    // needs; a true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_base_confirm_vertical_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root passed to bind, which is the inflated layout root when reached through
   * inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseConfirmVerticalSystemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;

    // For instance, with content and empty view present but dialog_base_lly_bottom absent, the
    // break skips the return and the exception names dialog_base_lly_bottom.
    missingId: {
      id = R.id.dialog_base_content;
      // A view of another class under this id fails the implicit cast with ClassCastException
      // instead of producing the missing-view message.
      AppCompatTextView dialogBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseContent == null) {
        break missingId;
      }

      id = R.id.dialog_base_empty_view;
      // Plain View type, so the lookup accepts any widget with this id.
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

      // The positive button is checked after the negative one, so with both absent only
      // dialog_base_negative is reported.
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

      // Reached only after all thirteen lookups succeed; the cast requires the inflated root to be
      // a RelativeLayout.
      return new DialogBaseConfirmVerticalSystemBinding((RelativeLayout) rootView, dialogBaseContent,
          dialogBaseEmptyView, dialogBaseLlyBottom, dialogBaseMain, dialogBaseNegative,
          dialogBasePositive, dialogBaseTitle, dialogBaseTopImage, dialogBaseTopSite,
          dilaogBaseRlContent, dilaogBaseRlContentView, dilaogBaseRlTopTitle, imDialogBaseCancel);
    }
    // Runs only after a break, turning the last stored id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so bind is the only way to build an instance.
   */
  private DialogBaseConfirmVerticalSystemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dialogBaseContent, @NonNull View dialogBaseEmptyView,
      @NonNull LinearLayout dialogBaseLlyBottom, @NonNull LinearLayout dialogBaseMain,
      @NonNull MaterialButton dialogBaseNegative, @NonNull MaterialButton dialogBasePositive,
      @NonNull AppCompatTextView dialogBaseTitle, @NonNull ImageView dialogBaseTopImage,
      @NonNull View dialogBaseTopSite, @NonNull RelativeLayout dilaogBaseRlContent,
      @NonNull RelativeLayout dilaogBaseRlContentView,
      @NonNull RelativeLayout dilaogBaseRlTopTitle,
      @NonNull ShapeableImageView imDialogBaseCancel) {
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
  }
}

/*
 * Inflates the system alert dialog layout and exposes its RelativeLayout root and twelve required
 * descendants as final fields, among them title and content texts, a positive button, a cancel
 * image, a top image and an XWebView. Both inflate overloads hand the new root to bind, which
 * looks up every id in a fixed order inside one labeled block. Any absent id breaks out of the
 * block, and the id variable still holding that id is turned into its resource name for a
 * NullPointerException. A binding therefore exists only when all twelve views were found.
 */
package com.rallenia.obteto.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.xarc.xbrid.XWebView;
import com.rallenia.obteto.yac.common.R;

public final class DialogAlertSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogBaseContent;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View dialogBaseEmptyView;

  @NonNull
  public final RelativeLayout dialogBaseMain;

  @NonNull
  public final MaterialButton dialogBasePositive;

  @NonNull
  public final TextView dialogBaseTitle;

  @NonNull
  public final ImageView dialogBaseTopImage;

  /**
   * Also a plain View, matched whatever its class.
   */
  @NonNull
  public final View dialogBaseTopSite;

  @NonNull
  public final XWebView dialogBaseWebview;

  @NonNull
  public final RelativeLayout dilaogBaseRlContent;

  @NonNull
  public final RelativeLayout dilaogBaseRlContentView;

  @NonNull
  public final RelativeLayout dilaogBaseRlTopTitle;

  @NonNull
  public final ShapeableImageView imDialogBaseCancel;

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static DialogAlertSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root instead of the parent; the
    // optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_alert_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root that bind received; it is not looked up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertSystemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;

    // findChildViewById searches beneath rootView, so the root itself cannot satisfy any of these
    // ids; a view found under an id but of another class fails with ClassCastException at its
    // assignment instead of reaching the missing-id message.
    missingId: {
      id = R.id.dialog_base_content;
      TextView dialogBaseContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseContent == null) {
        break missingId;
      }

      id = R.id.dialog_base_empty_view;
      View dialogBaseEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseEmptyView == null) {
        break missingId;
      }

      id = R.id.dialog_base_main;
      RelativeLayout dialogBaseMain = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseMain == null) {
        break missingId;
      }

      id = R.id.dialog_base_Positive;
      MaterialButton dialogBasePositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasePositive == null) {
        break missingId;
      }

      id = R.id.dialog_base_title;
      TextView dialogBaseTitle = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.dialog_base_webview;
      XWebView dialogBaseWebview = ViewBindings.findChildViewById(rootView, id);
      if (dialogBaseWebview == null) {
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

      // This is the last lookup, so when several ids are absent the first one above in this order
      // is the one reported.
      id = R.id.im_dialog_base_cancel;
      ShapeableImageView imDialogBaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (imDialogBaseCancel == null) {
        break missingId;
      }

      // All twelve locals are non-null here, and the cast requires the layout root to be a
      // RelativeLayout.
      return new DialogAlertSystemBinding((RelativeLayout) rootView, dialogBaseContent,
          dialogBaseEmptyView, dialogBaseMain, dialogBasePositive, dialogBaseTitle,
          dialogBaseTopImage, dialogBaseTopSite, dialogBaseWebview, dilaogBaseRlContent,
          dilaogBaseRlContentView, dilaogBaseRlTopTitle, imDialogBaseCancel);
    }
    // Reached only through a break; getResourceName turns the integer id into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private DialogAlertSystemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogBaseContent, @NonNull View dialogBaseEmptyView,
      @NonNull RelativeLayout dialogBaseMain, @NonNull MaterialButton dialogBasePositive,
      @NonNull TextView dialogBaseTitle, @NonNull ImageView dialogBaseTopImage,
      @NonNull View dialogBaseTopSite, @NonNull XWebView dialogBaseWebview,
      @NonNull RelativeLayout dilaogBaseRlContent, @NonNull RelativeLayout dilaogBaseRlContentView,
      @NonNull RelativeLayout dilaogBaseRlTopTitle,
      @NonNull ShapeableImageView imDialogBaseCancel) {
    this.rootView = rootView;
    this.dialogBaseContent = dialogBaseContent;
    this.dialogBaseEmptyView = dialogBaseEmptyView;
    this.dialogBaseMain = dialogBaseMain;
    this.dialogBasePositive = dialogBasePositive;
    this.dialogBaseTitle = dialogBaseTitle;
    this.dialogBaseTopImage = dialogBaseTopImage;
    this.dialogBaseTopSite = dialogBaseTopSite;
    this.dialogBaseWebview = dialogBaseWebview;
    this.dilaogBaseRlContent = dilaogBaseRlContent;
    this.dilaogBaseRlContentView = dilaogBaseRlContentView;
    this.dilaogBaseRlTopTitle = dilaogBaseRlTopTitle;
    this.imDialogBaseCancel = imDialogBaseCancel;
  }
}

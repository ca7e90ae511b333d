/*
 * Binds the exchange-edit dialog layout: a RelativeLayout root holding a done button, an EditText,
 * a close icon, a photo image, a take-photo container and three TextViews. inflate builds the tree
 * and bind checks the required children in a fixed order. bind throws with the first absent id, or
 * returns a binding whose fields point straight at the views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogExchangeEditBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton btDone;

  public final EditText etContent;

  public final AppCompatImageView ivClose;

  public final ShapeableImageView ivPhoto;

  public final LinearLayout llTakePhoto;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * looking it up by id.
   */
  public final RelativeLayout layoutRoot;

  public final TextView tvTakePhotoTip;

  public final TextView tvTitle;

  public final TextView tvTitleTip;

  /**
   * Stores each reference unchecked; passing a different object for layoutRoot than rootView would
   * break the sameness bind sets up.
   */
  public DialogExchangeEditBinding(RelativeLayout rootView,
      AppCompatButton btDone, EditText etContent,
      AppCompatImageView ivClose, ShapeableImageView ivPhoto,
      LinearLayout llTakePhoto, RelativeLayout layoutRoot,
      TextView tvTakePhotoTip, TextView tvTitle, TextView tvTitleTip) {
    this.rootView = rootView;
    this.btDone = btDone;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.llTakePhoto = llTakePhoto;
    this.layoutRoot = layoutRoot;
    this.tvTakePhotoTip = tvTakePhotoTip;
    this.tvTitle = tvTitle;
    this.tvTitleTip = tvTitleTip;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attaching, giving a detached root.
   */
  public static DialogExchangeEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExchangeEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is this layout's root, while a non-null parent
    // still sets its layout params.
    View root = inflater.inflate(R.layout.dialog_exchange_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExchangeEditBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_done;
      AppCompatButton btDone = rootView.findViewById(id);
      if (btDone == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ShapeableImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = rootView.findViewById(id);
      if (llTakePhoto == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it needs no null check. The cast runs before the
      // last three lookups, so a root that is not a RelativeLayout throws ClassCastException even
      // when tv_take_photo_tip is also absent.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tv_take_photo_tip;
      TextView tvTakePhotoTip = rootView.findViewById(id);
      if (tvTakePhotoTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tip;
      TextView tvTitleTip = rootView.findViewById(id);
      if (tvTitleTip == null) {
        break missingId;
      }

      // The root was already cast to RelativeLayout above, so this cast cannot fail once execution
      // gets here.
      return new DialogExchangeEditBinding((RelativeLayout) rootView, btDone, etContent, ivClose,
          ivPhoto, llTakePhoto, layoutRoot, tvTakePhotoTip, tvTitle, tvTitleTip);
    }
    // For example, if tv_title_tip alone is absent, id holds R.id.tv_title_tip and the message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

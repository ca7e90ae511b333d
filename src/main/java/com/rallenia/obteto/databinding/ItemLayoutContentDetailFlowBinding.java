/*
 * Maps the item_layout_content_detail_flow layout to eight required child views under a
 * LinearLayout root. These are a card container, a divider, a status image and text, a shapeable
 * image, an action-title row and two more text views. inflate creates the tree and passes its root
 * to bind. bind looks each child up by id in a fixed order, stops at the first null and reports
 * it, and otherwise builds the holder. Fields, constructor parameters and lookups in bind
 * correspond one to one, so adding or dropping a child means changing all three together.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCardRoot;

  @NonNull
  public final View ivDivider;

  @NonNull
  public final AppCompatImageView ivFlowStatusContent;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final LinearLayoutCompat llActionTitle;

  @NonNull
  public final AppCompatTextView tvFlowStatusContent;

  @NonNull
  public final AppCompatTextView tvLook;

  @NonNull
  public final AppCompatTextView tvStatusContent;

  private ItemLayoutContentDetailFlowBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCardRoot, @NonNull View ivDivider,
      @NonNull AppCompatImageView ivFlowStatusContent, @NonNull ShapeableImageView ivImage,
      @NonNull LinearLayoutCompat llActionTitle, @NonNull AppCompatTextView tvFlowStatusContent,
      @NonNull AppCompatTextView tvLook, @NonNull AppCompatTextView tvStatusContent) {
    this.rootView = rootView;
    this.clCardRoot = clCardRoot;
    this.ivDivider = ivDivider;
    this.ivFlowStatusContent = ivFlowStatusContent;
    this.ivImage = ivImage;
    this.llActionTitle = llActionTitle;
    this.tvFlowStatusContent = tvFlowStatusContent;
    this.tvLook = tvLook;
    this.tvStatusContent = tvStatusContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_layout_content_detail_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailFlowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The lookup order decides which id is reported when more than one child is missing. For
    // example, with both iv_image and tv_look absent, iv_image is reached first and named.
    missingId: {
      id = R.id.cl_card_root;
      ConstraintLayout clCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCardRoot == null) {
        break missingId;
      }

      // R.id.iv_divider is a single integer shared by every layout that uses that name. Because
      // the search is confined to rootView's subtree, it finds this layout's divider.
      id = R.id.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_flow_status_content;
      AppCompatImageView ivFlowStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowStatusContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_action_title;
      LinearLayoutCompat llActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_status_content;
      AppCompatTextView tvFlowStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      AppCompatTextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      AppCompatTextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view error.
      return new ItemLayoutContentDetailFlowBinding((LinearLayout) rootView, clCardRoot, ivDivider,
          ivFlowStatusContent, ivImage, llActionTitle, tvFlowStatusContent, tvLook, tvStatusContent);
    }
    // This is reached only through a break, so id is the last value assigned before the failed
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

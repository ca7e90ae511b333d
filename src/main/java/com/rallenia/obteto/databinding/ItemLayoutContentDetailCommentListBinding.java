/*
 * Binds the item_layout_content_detail_comment_list layout, a ConstraintLayout holding an avatar
 * image, three text views and a plain View. inflate builds the tree and delegates to bind. bind
 * looks up the five children one after another and gives up at the first miss, so the order of the
 * checks decides which id the error names. Only when all five resolve does it call the
 * constructor, which stores each reference in a final field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemLayoutContentDetailCommentListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView ivHeadPortrait;

  @NonNull
  public final AppCompatTextView tvCommentContent;

  @NonNull
  public final AppCompatTextView tvCommentTime;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Typed as a plain View, so the lookup accepts whatever widget the layout places under
   * view_line.
   */
  @NonNull
  public final View viewLine;

  public ItemLayoutContentDetailCommentListBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView ivHeadPortrait, @NonNull AppCompatTextView tvCommentContent,
      @NonNull AppCompatTextView tvCommentTime, @NonNull AppCompatTextView tvUserName,
      @NonNull View viewLine) {
    this.root = root;
    this.ivHeadPortrait = ivHeadPortrait;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutContentDetailCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_layout_content_detail_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailCommentListBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Example: if tv_comment_content and tv_comment_time are both missing, the second check breaks
    // out with id set to tv_comment_content, and the message names only that one, because later
    // ids are never checked.
    missingId: {
      id = R.id.iv_head_portrait;
      ShapeableImageView ivHeadPortrait = rootView.findViewById(id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      AppCompatTextView tvCommentContent = rootView.findViewById(id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      AppCompatTextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new ItemLayoutContentDetailCommentListBinding((ConstraintLayout) rootView, ivHeadPortrait,
          tvCommentContent, tvCommentTime, tvUserName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed holder for the comment-friends dialog layout: a root LinearLayout and five child
 * views stored as final fields. Both inflate overloads end in bind, which looks up each child by
 * id in a fixed order. It then either returns the filled binding or throws naming the first id it
 * could not find. Callers reach the views through the fields instead of calling findViewById
 * again.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.widget.MaxRecycleView;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommentFriendsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView closeBtn;

  public final MaterialButton confirmBtn;

  public final LinearLayout layoutNoData;

  public final MaxRecycleView recyclerView;

  public final TextView textTitle;

  /**
   * Stores the given references as they are, with no null checks; only bind guarantees that every
   * view was actually found.
   */
  public DialogCommentFriendsBinding(LinearLayout rootView,
      AppCompatImageView closeBtn, MaterialButton confirmBtn,
      LinearLayout layoutNoData, MaxRecycleView recyclerView,
      TextView textTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.layoutNoData = layoutNoData;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is attached nowhere.
   */
  public static DialogCommentFriendsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCommentFriendsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false still lets a non-null parent supply layout params, and
    // inflate then returns the new root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_comment_friends, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, so a parent
      // is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCommentFriendsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      MaterialButton confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = rootView.findViewById(id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MaxRecycleView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogCommentFriendsBinding((LinearLayout) rootView, closeBtn, confirmBtn,
          layoutNoData, recyclerView, textTitle);
    }
    // For example, if close_btn is found but confirm_btn is not, id still holds R.id.confirm_btn,
    // and the message names it in the package:id/confirm_btn form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

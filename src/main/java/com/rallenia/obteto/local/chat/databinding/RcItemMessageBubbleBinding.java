/*
 * Binds the rc_item_message_bubble layout: a ConstraintLayout root with a title text and a
 * LinearLayout list. inflate builds the tree, and bind finds both children by id and builds the
 * binding, throwing if either is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemMessageBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBubbleList;

  @NonNull
  public final AppCompatTextView tvBubbleParentTitle;

  private RcItemMessageBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBubbleList, @NonNull AppCompatTextView tvBubbleParentTitle) {
    this.rootView = rootView;
    this.llBubbleList = llBubbleList;
    this.tvBubbleParentTitle = tvBubbleParentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemMessageBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemMessageBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned. The parent, if any, only supplies
    // LayoutParams, and attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_message_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both children are required. If either is not under rootView, the method throws instead of
   * returning a binding.
   */
  @NonNull
  public static RcItemMessageBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a missing llBubbleList reports llBubbleList. If only
      // tvBubbleParentTitle is missing, id has moved on to that view and the message names it.
      id = R.id.llBubbleList;
      LinearLayout llBubbleList = ViewBindings.findChildViewById(rootView, id);
      if (llBubbleList == null) {
        break missingId;
      }

      id = R.id.tvBubbleParentTitle;
      AppCompatTextView tvBubbleParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbleParentTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new RcItemMessageBubbleBinding((ConstraintLayout) rootView, llBubbleList,
          tvBubbleParentTitle);
    }
    // The package-qualified resource name of the first missing view goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

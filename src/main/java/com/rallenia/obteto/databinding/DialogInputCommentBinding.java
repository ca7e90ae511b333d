/*
 * Binds the views of the dialog_input_comment layout to typed fields: a CommmetInputView, a
 * horizontal scroll view holding a LinearLayout row, a ScrollView, a comment container and a
 * divider view. inflate builds the layout and calls bind. bind resolves the six children by ID in
 * a fixed order and casts the root to LinearLayout for the private constructor. The first child
 * not found ends binding with a NullPointerException that names its ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.CommmetInputView;

public final class DialogInputCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID commentInputView in the layout must be a CommmetInputView, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CommmetInputView commentInputView;

  @NonNull
  public final LinearLayout flowEmojiList;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ScrollView layoutPlaceHolder;

  @NonNull
  public final LinearLayout llComment;

  /**
   * Typed as plain View, so any view class with the view_line ID satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this. llComment and flowEmojiList are both LinearLayout, so swapping their
   * arguments in bind would compile and silently cross the two fields.
   */
  private DialogInputCommentBinding(@NonNull LinearLayout rootView,
      @NonNull CommmetInputView commentInputView, @NonNull LinearLayout flowEmojiList,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ScrollView layoutPlaceHolder,
      @NonNull LinearLayout llComment, @NonNull View viewLine) {
    this.rootView = rootView;
    this.commentInputView = commentInputView;
    this.flowEmojiList = flowEmojiList;
    this.horizontalScrollView = horizontalScrollView;
    this.layoutPlaceHolder = layoutPlaceHolder;
    this.llComment = llComment;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it. Otherwise
   * it only supplies the root's layout params.
   */
  @NonNull
  public static DialogInputCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labelled block leaves it naming the
    // missing view. For example, if layout_placeHolder is absent, the first three lookups succeed
    // and the exception names R.id.layout_placeHolder. ll_comment and view_line are then never
    // checked.
    missingId: {
      id = R.id.commentInputView;
      CommmetInputView commentInputView = ViewBindings.findChildViewById(rootView, id);
      if (commentInputView == null) {
        break missingId;
      }

      id = R.id.flowEmojiList;
      LinearLayout flowEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (flowEmojiList == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.layout_placeHolder;
      ScrollView layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DialogInputCommentBinding((LinearLayout) rootView, commentInputView, flowEmojiList,
          horizontalScrollView, layoutPlaceHolder, llComment, viewLine);
    }
    // getResourceName converts the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

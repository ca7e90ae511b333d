/*
 * Gives typed access to a list item layout that holds a single image view under a ConstraintLayout
 * root. The inflate overloads build the tree from the layout resource and call bind. bind requires
 * the iv_pic child and casts the root, throwing a NullPointerException naming iv_pic if that view
 * is absent.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorMultiPicListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child view bound, and it is always non-null in a constructed binding, because
   * bind returns only after finding it.
   */
  @NonNull
  public final AppCompatImageView ivPic;

  private LayoutEditorMultiPicListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic) {
    this.rootView = rootView;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorMultiPicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorMultiPicListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; addView attaches the item afterward,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_editor_multi_pic_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorMultiPicListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only break leaves id equal to R.id.iv_pic, so a missing-view
      // error can name no other view.
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is cast only after iv_pic is found. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only when the image view exists.
      return new LayoutEditorMultiPicListItemBinding((ConstraintLayout) rootView, ivPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

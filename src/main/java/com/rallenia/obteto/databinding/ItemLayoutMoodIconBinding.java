/*
 * Binds the item_layout_mood_icon layout, a ConstraintLayout whose one required child,
 * iv_mood_icon, is an AppCompatTextView. inflate creates the tree and always finishes in bind,
 * which finds that child by id and throws a NullPointerException naming it when absent. Otherwise
 * bind builds the binding from the root and the child.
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

import com.rallenia.obteto.R;

public final class ItemLayoutMoodIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as AppCompatTextView, so the view at iv_mood_icon must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatTextView ivMoodIcon;

  public ItemLayoutMoodIconBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView ivMoodIcon) {
    this.root = root;
    this.ivMoodIcon = ivMoodIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutMoodIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMoodIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_mood_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMoodIconBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_mood_icon;
      AppCompatTextView ivMoodIcon = rootView.findViewById(id);
      if (ivMoodIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemLayoutMoodIconBinding((ConstraintLayout) rootView, ivMoodIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

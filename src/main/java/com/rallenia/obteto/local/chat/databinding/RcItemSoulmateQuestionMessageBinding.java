/*
 * Binds the rc_item_soulmate_question_message layout, whose root is a ConstraintLayout, exposing
 * its question container and title as typed fields. Both inflate overloads create the layout and
 * call bind. bind finds both children below the root and either returns a binding with both set or
 * throws a NullPointerException naming the first one that is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemSoulmateQuestionMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; this root, not a child, is the view callers place on
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llQuestionItems;

  @NonNull
  public final TextView tvTitle;

  private RcItemSoulmateQuestionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llQuestionItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llQuestionItems = llQuestionItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemSoulmateQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemSoulmateQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back for bind; when attachToParent is true
    // the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rc_item_soulmate_question_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemSoulmateQuestionMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Example: if only tvTitle is missing, the llQuestionItems check passes, id is R.id.tvTitle
    // when the block is left, and the message names that resource.
    missingId: {
      id = R.id.llQuestionItems;
      LinearLayout llQuestionItems = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even with both
      // children present.
      return new RcItemSoulmateQuestionMessageBinding((ConstraintLayout) rootView, llQuestionItems,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

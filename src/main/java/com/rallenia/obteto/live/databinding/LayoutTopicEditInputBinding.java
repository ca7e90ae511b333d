/*
 * Binds the layout_topic_edit_input layout to a LinearLayout root holding an EditText and an image
 * view. The inflate overloads inflate the layout and pass its root to bind, which looks up both
 * children by id in order. If either child is missing, bind throws with that id's resource name,
 * and nothing is constructed.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class LayoutTopicEditInputBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the FrameLayout or ConstraintLayout roots of the sibling
   * bindings, because bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputQuestion;

  @NonNull
  public final AppCompatImageView ivQuestionDel;

  private LayoutTopicEditInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputQuestion, @NonNull AppCompatImageView ivQuestionDel) {
    this.rootView = rootView;
    this.etInputQuestion = etInputQuestion;
    this.ivQuestionDel = ivQuestionDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root for bind. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_topic_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicEditInputBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.etInputQuestion;
      EditText etInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (etInputQuestion == null) {
        break missingId;
      }

      // Reached only after etInputQuestion was found, so a failure here leaves id as
      // R.id.ivQuestionDel.
      id = R.id.ivQuestionDel;
      AppCompatImageView ivQuestionDel = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionDel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutTopicEditInputBinding((LinearLayout) rootView, etInputQuestion, ivQuestionDel);
    }
    // If both views are missing, only the first is reported: the break happens at etInputQuestion,
    // so id equals R.id.etInputQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

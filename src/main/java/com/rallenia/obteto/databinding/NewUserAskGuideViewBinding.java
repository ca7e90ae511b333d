/*
 * Binds the new_user_ask_guide_view layout: a ConstraintLayout root with three AppCompatTextViews,
 * startAnsweringQuestions, tips and title. Both inflate overloads produce the root and delegate to
 * bind, which also serves views inflated elsewhere. bind finds the three text views by id and
 * throws if any is missing.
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
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class NewUserAskGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView startAnsweringQuestions;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, after all three text views were found.
   */
  private NewUserAskGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView startAnsweringQuestions, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.startAnsweringQuestions = startAnsweringQuestions;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserAskGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserAskGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent, which bind
    // requires; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.new_user_ask_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserAskGuideViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Order is start_answering_questions, tips, title, and id is reassigned before each lookup. If
    // only title is absent, the message reports the resource name of R.id.title.
    missingId: {
      id = R.id.start_answering_questions;
      AppCompatTextView startAnsweringQuestions = ViewBindings.findChildViewById(rootView, id);
      if (startAnsweringQuestions == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NewUserAskGuideViewBinding((ConstraintLayout) rootView, startAnsweringQuestions,
          tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ask-label fragment layout. inflate builds the view tree and hands the root to bind,
 * which looks up a frame container and two text views by id. The root ConstraintLayout is stored
 * twice, as rootView and as userAskLabelFragment, so those two fields always refer to the same
 * view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UserAskLabelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout userAskLabelFragment;

  @NonNull
  public static UserAskLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAskLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the root is added below only when requested,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_ask_label_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private UserAskLabelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView tips,
      @NonNull AppCompatTextView title, @NonNull ConstraintLayout userAskLabelFragment) {
    this.rootView = rootView;
    this.container = container;
    this.tips = tips;
    this.title = title;
    this.userAskLabelFragment = userAskLabelFragment;
  }

  @NonNull
  public static UserAskLabelFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Only three lookups can fail; the order container, tips, title decides which id is named when
    // more than one is absent.
    missingId: {
      id = R.id.container;
      // container is typed FrameLayout; a view with this id of another class throws
      // ClassCastException at this assignment.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // No lookup is needed here, because this field is the root itself, so its id can never be
      // the one reported as missing.
      ConstraintLayout userAskLabelFragment = (ConstraintLayout) rootView;

      return new UserAskLabelFragmentBinding((ConstraintLayout) rootView, container, tips, title,
          userAskLabelFragment);
    }
    // The message gives the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

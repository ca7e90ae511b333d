/*
 * Binds the new_user_label layout, a ConstraintLayout root containing a nested ConstraintLayout, a
 * FrameLayout, a Flow helper, an AppCompatTextView and a ShapeableImageView. Callers use an
 * inflate overload, which inflates the layout and passes its root to bind, or call bind on an
 * existing view. bind resolves the five children by id and throws on the first absent one, so an
 * instance never holds nulls.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class NewUserLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileHostTag;

  @NonNull
  public final FrameLayout customContainer;

  /**
   * Flow is a ConstraintLayout helper view; it is found by id like the others and must be present
   * for bind to succeed.
   */
  @NonNull
  public final Flow flowTipsChoice;

  @NonNull
  public final AppCompatTextView ok;

  @NonNull
  public final ShapeableImageView profile;

  /**
   * Private; bind is its only caller.
   */
  private NewUserLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileHostTag, @NonNull FrameLayout customContainer,
      @NonNull Flow flowTipsChoice, @NonNull AppCompatTextView ok,
      @NonNull ShapeableImageView profile) {
    this.rootView = rootView;
    this.clProfileHostTag = clProfileHostTag;
    this.customContainer = customContainer;
    this.flowTipsChoice = flowTipsChoice;
    this.ok = ok;
    this.profile = profile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root instead of parent. A true attachToParent
    // then adds it via addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.new_user_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run clProfileHostTag, custom_container, flowTipsChoice, ok, profile. If
    // flowTipsChoice is missing, id holds R.id.flowTipsChoice at the break, and ok and profile are
    // never looked up.
    missingId: {
      id = R.id.clProfileHostTag;
      ConstraintLayout clProfileHostTag = ViewBindings.findChildViewById(rootView, id);
      if (clProfileHostTag == null) {
        break missingId;
      }

      id = R.id.custom_container;
      FrameLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.flowTipsChoice;
      Flow flowTipsChoice = ViewBindings.findChildViewById(rootView, id);
      if (flowTipsChoice == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.profile;
      ShapeableImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new NewUserLabelBinding((ConstraintLayout) rootView, clProfileHostTag, customContainer,
          flowTipsChoice, ok, profile);
    }
    // Resolves id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the layout file "mora_ask_item.xml".
 */
public final class MoraAskItemBinding implements ViewBinding {
  /**
   * askQuestionTitle is guaranteed non-null; bind throws rather than build a partial binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView askQuestionTitle;

  /**
   * Inflates a new instance of MoraAskItemBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MoraAskItemBinding.
   * @return The newly created instance of MoraAskItemBinding.
   */
  @NonNull
  public static MoraAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MoraAskItemBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MoraAskItemBinding.
   * @param parent The view group to attach the view to, or null if it should not be attached.
   * @param attachToParent Whether to attach the view to the provided parent.
   * @return The newly created instance of MoraAskItemBinding.
   */
  @NonNull
  public static MoraAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if given, only supplies layout params unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.mora_ask_item, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Initializes and binds a new MoraAskItemBinding instance to an existing view.
   *
   * @param rootView The parent view to bind the new binding to.
   * @return The new instance of MoraAskItemBinding.
   */
  @NonNull
  public static MoraAskItemBinding bind(@NonNull View rootView) {
    // Only one lookup, but the same break pattern is used so a missing view is reported by its
    // resource name.
    int i;
    missingId: {
      i = R.id.ask_question_title;
      View askQuestionTitleBase = ViewBindings.findChildViewById(rootView, i);
      TextView askQuestionTitle = (TextView) askQuestionTitleBase;
      if (askQuestionTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MoraAskItemBinding((LinearLayout) rootView, askQuestionTitle);
    }
    // Reached only when ask_question_title is absent, so the message names that resource.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private MoraAskItemBinding(@NonNull LinearLayout rootView, @NonNull TextView askQuestionTitle) {
    this.rootView = rootView;
    this.askQuestionTitle = askQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the layout file "message_quick_container.xml".
 */
public final class MessageQuickContainerBinding implements ViewBinding {
  /**
   * This layout has no child views with IDs, so the binding holds only the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inflates a new instance of MessageQuickContainerBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MessageQuickContainerBinding.
   * @return The newly created instance of MessageQuickContainerBinding.
   */
  @NonNull
  public static MessageQuickContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MessageQuickContainerBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MessageQuickContainerBinding.
   * @param parent The view group to attach the view to, or null if it should not be attached.
   * @param attachToParent Whether to attach the view to the provided parent.
   * @return The newly created instance of MessageQuickContainerBinding.
   */
  @NonNull
  public static MessageQuickContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, if given, only supplies layout params unless attachToParent
    // is true.
    View root = inflater.inflate(R.layout.message_quick_container, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Initializes and binds a new MessageQuickContainerBinding instance to an existing view.
   *
   * @param rootView The parent view to bind the new binding to.
   * @return The new instance of MessageQuickContainerBinding.
   * @throws NullPointerException If rootView is null.
   */
  @NonNull
  public static MessageQuickContainerBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup would otherwise reject a null root before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new MessageQuickContainerBinding((LinearLayout) rootView);
  }

  private MessageQuickContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.CustomLoadingView2;

/**
 * A view binding class for the layout file "mora_ask.xml".
 */
public final class MoraAskBinding implements ViewBinding {
  /**
   * All five child fields are non-null after bind; a missing one aborts binding with an exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView changeButton;

  @NonNull
  public final LinearLayout changeButtonContainer;

  @NonNull
  public final CustomLoadingView2 clLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Inflates a new instance of MoraAskBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MoraAskBinding.
   * @return The newly created instance of MoraAskBinding.
   */
  @NonNull
  public static MoraAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MoraAskBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MoraAskBinding.
   * @param parent The view group to attach the view to, or null if it should not be attached.
   * @param attachToParent Whether to attach the view to the provided parent.
   * @return The newly created instance of MoraAskBinding.
   */
  @NonNull
  public static MoraAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind runs on the complete tree; the parent only supplies layout
    // params unless attachToParent is true.
    View root = inflater.inflate(R.layout.mora_ask, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Initializes and binds a new MoraAskBinding instance to an existing view.
   *
   * @param rootView The parent view to bind the new binding to.
   * @return The new instance of MoraAskBinding.
   */
  @NonNull
  public static MoraAskBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after the block names the first missing view.
    int i;
    // Leaving this block by break means a lookup returned null; only the return inside it produces
    // a binding.
    missingId: {
      i = R.id.change_button;
      View changeButtonBase = ViewBindings.findChildViewById(rootView, i);
      AppCompatImageView changeButton = (AppCompatImageView) changeButtonBase;
      if (changeButton == null) {
        break missingId;
      }

      i = R.id.change_button_container;
      View changeButtonContainerBase = ViewBindings.findChildViewById(rootView, i);
      LinearLayout changeButtonContainer = (LinearLayout) changeButtonContainerBase;
      if (changeButtonContainer == null) {
        break missingId;
      }

      i = R.id.clLoading;
      View clLoadingBase = ViewBindings.findChildViewById(rootView, i);
      // The cast requires the layout to declare this custom loading view class; any other view
      // type under this ID throws ClassCastException.
      CustomLoadingView2 clLoading = (CustomLoadingView2) clLoadingBase;
      if (clLoading == null) {
        break missingId;
      }

      i = R.id.recycler_view;
      View recyclerViewBase = ViewBindings.findChildViewById(rootView, i);
      RecyclerView recyclerView = (RecyclerView) recyclerViewBase;
      if (recyclerView == null) {
        break missingId;
      }

      i = R.id.title;
      View titleBase = ViewBindings.findChildViewById(rootView, i);
      TextView title = (TextView) titleBase;
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MoraAskBinding((ConstraintLayout) rootView, changeButton, changeButtonContainer,
          clLoading, recyclerView, title);
    }
    // i is the ID of the failed lookup, so the exception message names that view's resource.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  private MoraAskBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView changeButton,
      @NonNull LinearLayout changeButtonContainer, @NonNull CustomLoadingView2 clLoading,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.changeButtonContainer = changeButtonContainer;
    this.clLoading = clLoading;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds one ask item row. inflate builds the tree from its layout resource and hands the root to
 * bind, which looks up a container and five text views by id and stores them with the
 * RelativeLayout root. The binding adds no behaviour; callers fill the text views through the
 * public fields. bind can also be called on an existing item view to wrap it again, because it
 * only reads the tree.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UserAskItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout askItemContainer;

  @NonNull
  public final AppCompatTextView askTitle;

  @NonNull
  public final AppCompatTextView askTitleTwo;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView one;

  @NonNull
  public final AppCompatTextView two;

  @NonNull
  public static UserAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent layout params; a list adapter usually prefers the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the row the parent's layout params without
    // attaching it, which is what a recycling list needs.
    View root = inflater.inflate(R.layout.user_ask_item, parent, false);
    // Only a caller that passes true and a non-null parent gets the row added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UserAskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout askItemContainer, @NonNull AppCompatTextView askTitle,
      @NonNull AppCompatTextView askTitleTwo, @NonNull AppCompatTextView number,
      @NonNull AppCompatTextView one, @NonNull AppCompatTextView two) {
    this.rootView = rootView;
    this.askItemContainer = askItemContainer;
    this.askTitle = askTitle;
    this.askTitleTwo = askTitleTwo;
    this.number = number;
    this.one = one;
    this.two = two;
  }

  @NonNull
  public static UserAskItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The first missing id stops the search, so later views are never looked up once one fails.
    missingId: {
      id = R.id.ask_item_container;
      // askItemContainer is found by id lookup under the root rather than taken from the root
      // itself, even though both are RelativeLayouts.
      RelativeLayout askItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (askItemContainer == null) {
        break missingId;
      }

      id = R.id.ask_title;
      AppCompatTextView askTitle = ViewBindings.findChildViewById(rootView, id);
      if (askTitle == null) {
        break missingId;
      }

      id = R.id.ask_title_two;
      AppCompatTextView askTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (askTitleTwo == null) {
        break missingId;
      }

      // The text views are typed AppCompatTextView, so if a view with this id has another class,
      // the generic lookup throws ClassCastException instead of reporting it as missing.
      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.one;
      AppCompatTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.two;
      AppCompatTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must itself be a RelativeLayout or
      // the cast throws.
      return new UserAskItemBinding((RelativeLayout) rootView, askItemContainer, askTitle,
          askTitleTwo, number, one, two);
    }
    // Resolves the integer id of the first missing view to its resource name, so the error names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

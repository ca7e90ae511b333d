/*
 * Binds a layout whose views are inflated directly into a caller-supplied parent, which then
 * serves as the binding's root. inflate adds the layout's children to parent and then calls bind
 * on parent, which finds three required views by ID. Unlike bindings that create their own root,
 * this one keeps rootView as a plain View and does no cast on it.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ViewStateIconBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  private ViewStateIconBinding(@NonNull View rootView, @NonNull View backgroundView,
      @NonNull AppCompatImageView imageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it immediately and then becomes the
    // root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater's two-argument inflate attaches the result to a non-null parent, so the new
    // views land inside parent rather than in a separate returned root.
    inflater.inflate(R.layout.view_state_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStateIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backgroundView;
      // backgroundView is kept as a plain View, so this lookup needs no cast.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewStateIconBinding(rootView, backgroundView, imageView, progressBar);
    }
    // Reports only the first of the three IDs that is missing, because each break skips the
    // lookups after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

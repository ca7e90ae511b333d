/*
 * Gives typed access to the view_expandable_text layout, which is inflated straight into a
 * caller-supplied ViewGroup instead of having a root of its own. inflate adds the layout's views
 * under the parent and binds the parent itself, so getRoot returns the caller's container; bind
 * then requires the three TextViews collapse_button, content_text and expand_button below it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewExpandableTextBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed in, not a type
   * fixed by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView collapseButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView expandButton;

  private ViewExpandableTextBinding(@NonNull View rootView, @NonNull TextView collapseButton,
      @NonNull TextView contentText, @NonNull TextView expandButton) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.contentText = contentText;
    this.expandButton = expandButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a NullPointerException named after the argument, since
    // this layout cannot be inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no attachToParent choice
    // is offered.
    inflater.inflate(R.layout.view_expandable_text, parent);
    // Binding the parent works because the inflated views are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static ViewExpandableTextBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the ID of the missing view.
    int id;
    missingId: {
      TextView collapseButton;
      id = R.id.collapse_button;
      // The three lookups stop at the first null; with only expand_button absent, both earlier
      // views are found and the message names expand_button.
      collapseButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (collapseButton == null) {
        break missingId;
      }

      TextView contentText;
      id = R.id.content_text;
      contentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      TextView expandButton;
      id = R.id.expand_button;
      expandButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      return new ViewExpandableTextBinding(rootView, collapseButton, contentText, expandButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

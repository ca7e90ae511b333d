/*
 * Binds the text-status item layout to typed view references. inflate builds the view tree and
 * optionally adds it to a parent, then hands it to bind. bind casts the root and looks up the one
 * required text view. The resulting object holds the root twice, as rootView and clStatusRoot,
 * plus tv_status_text. A missing child ends in a NullPointerException naming its resource ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;

public final class ItemLayoutStatusDetailTextStatusBinding implements ViewBinding {
  @NonNull
  private final RoundRectLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes that reference for both
   * constructor parameters.
   */
  @NonNull
  public final RoundRectLayout clStatusRoot;

  @NonNull
  public final AppCompatTextView tvStatusText;

  private ItemLayoutStatusDetailTextStatusBinding(@NonNull RoundRectLayout rootView,
      @NonNull RoundRectLayout clStatusRoot, @NonNull AppCompatTextView tvStatusText) {
    this.rootView = rootView;
    this.clStatusRoot = clStatusRoot;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatusDetailTextStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusDetailTextStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout parameters and nothing is
    // added yet; when attachToParent is true the view is added just below, before bind runs, so
    // the caller receives a binding whose root is already in the parent.
    View root = inflater.inflate(R.layout.item_layout_status_detail_text_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatusDetailTextStatusBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the layout's root element is a RoundRectLayout; no other
    // check is made on the root itself.
    RoundRectLayout clStatusRoot = (RoundRectLayout) rootView;

    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    missingId: {
      id = R.id.tv_status_text;
      AppCompatTextView tvStatusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      return new ItemLayoutStatusDetailTextStatusBinding((RoundRectLayout) rootView, clStatusRoot,
          tvStatusText);
    }
    // Reached only through the break, so id still holds tv_status_text; getResourceName renders it
    // as a package:type/name string, giving a message ending in id/tv_status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_profile_tag_type layout: a ConstraintLayout root holding a RoundRectLayout, a
 * TextView and a plain View. Each child is looked up once by ID and stored in a final field. bind
 * is the single place where lookup happens. The inflate overloads only create the view tree and
 * pass its root on.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;

public final class ItemProfileTagTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its declared type is RoundRectLayout, not a text view; the lookup in bind casts to that class,
   * so the layout must use it for this ID.
   */
  @NonNull
  public final RoundRectLayout tvProfileTagTypeIndicator;

  @NonNull
  public final TextView tvProfileTagTypeIndicatorTitle;

  /**
   * Typed as plain View, so its lookup cannot fail on class, only on absence.
   */
  @NonNull
  public final View viewRedPoint;

  private ItemProfileTagTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectLayout tvProfileTagTypeIndicator,
      @NonNull TextView tvProfileTagTypeIndicatorTitle, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.tvProfileTagTypeIndicator = tvProfileTagTypeIndicator;
    this.tvProfileTagTypeIndicatorTitle = tvProfileTagTypeIndicatorTitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileTagTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is never added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTagTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_tag_type, parent, false);
    // parent is @Nullable in the signature but must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTagTypeBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.tvProfileTagTypeIndicator;
      // Checked first, so when this view is missing the message names it regardless of whether the
      // title or the dot view exist.
      RoundRectLayout tvProfileTagTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTagTypeIndicator == null) {
        break missingId;
      }

      id = R.id.tvProfileTagTypeIndicatorTitle;
      TextView tvProfileTagTypeIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTagTypeIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.viewRedPoint;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // Reached only with all three children non-null; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ItemProfileTagTypeBinding((ConstraintLayout) rootView,
          tvProfileTagTypeIndicator, tvProfileTagTypeIndicatorTitle, viewRedPoint);
    }
    // id is the last value assigned before the break, i.e. the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

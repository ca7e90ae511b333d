/*
 * Wraps the item_user_list_tab layout: a ConstraintLayout root with a tab title text and an
 * indicator view. inflate loads the layout and passes the root to bind, which requires both
 * children by id and throws naming the first missing one, so both fields are set whenever an
 * instance exists.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class ItemUserListTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View vTabIndicator;

  private ItemUserListTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View vTabIndicator) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.vTabIndicator = vTabIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The indicator is bound as a plain View, so a view of any type with this id satisfies the
      // lookup.
      id = R.id.vTabIndicator;
      View vTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vTabIndicator == null) {
        break missingId;
      }

      return new ItemUserListTabBinding((ConstraintLayout) rootView, tvTabTitle, vTabIndicator);
    }
    // Reached only after a break, when id holds the lookup that failed; if the title is missing,
    // the message names tvTabTitle and the indicator is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the item_idea_detail layout. inflate creates the view tree and always ends in
 * bind, which looks up the frame and the text view by id and passes them with the root to the
 * constructor. A missing child makes bind throw a NullPointerException carrying that id's resource
 * name, rather than return a partial binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemIdeaDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flItemHistory;

  @NonNull
  public final TextView tvItemHistory;

  public ItemIdeaDetailBinding(@NonNull FrameLayout root, @NonNull FrameLayout flItemHistory,
      @NonNull TextView tvItemHistory) {
    this.root = root;
    this.flItemHistory = flItemHistory;
    this.tvItemHistory = tvItemHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdeaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_idea_detail, parent, false);
    // Adding the view after inflating, instead of letting the inflater attach it, keeps the return
    // value the inflated root; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_item_history;
      FrameLayout flItemHistory = rootView.findViewById(id);
      if (flItemHistory == null) {
        break missingId;
      }

      id = R.id.tv_item_history;
      TextView tvItemHistory = rootView.findViewById(id);
      if (tvItemHistory == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a FrameLayout; any other type raises
      // ClassCastException.
      return new ItemIdeaDetailBinding((FrameLayout) rootView, flItemHistory, tvItemHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

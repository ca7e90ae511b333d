/*
 * Gives typed access to the item_friends_adapter_empty layout, a RelativeLayout holding one text
 * view. inflate builds the layout and passes its root to bind. bind finds empty_text by ID and
 * returns the holder, or throws if that view is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFriendsAdapterEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView emptyText;

  public ItemFriendsAdapterEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters, yet attachToRoot false makes inflate return the item root
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_friends_adapter_empty, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsAdapterEmptyBinding bind(@NonNull View rootView) {
    int id = R.id.empty_text;
    TextView emptyText = rootView.findViewById(id);
    // With a single required view there is no labelled block; the missing case throws right here,
    // naming empty_text by its resource name.
    if (emptyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemFriendsAdapterEmptyBinding((RelativeLayout) rootView, emptyText);
  }
}

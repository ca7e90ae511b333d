/*
 * Binds the profile detail item layout: a date TextView and a nested RecyclerView under a
 * LinearLayout root. Both inflate overloads create the tree and hand it to bind, which finds the
 * two children by ID before calling the constructor. Only the views are found here; the caller
 * still has to fill in the date text and the list content.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileDetailItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * bind only finds this RecyclerView; no adapter or layout manager is set here, so the caller
   * must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView itemRecycler;

  public ProfileDetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull RecyclerView itemRecycler) {
    this.rootView = rootView;
    this.date = date;
    this.itemRecycler = itemRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; a true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.profile_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // The date is checked first, so if both children are missing, the NullPointerException names
    // only date.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.itemRecycler;
      RecyclerView itemRecycler = rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      // Throws a ClassCastException when the root is not a LinearLayout.
      return new ProfileDetailItemBinding((LinearLayout) rootView, date, itemRecycler);
    }
    // Runs only after a break; it converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the dialog_landmark_popup layout: a NestedScrollView root
 * and two RecyclerViews. Callers either inflate the layout through one of the inflate overloads,
 * both of which end in bind, or pass an already inflated root straight to bind. bind resolves each
 * child by id and builds the holder only when every child is found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLandmarkPopupBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView seizeList;

  @NonNull
  public final RecyclerView successList;

  public DialogLandmarkPopupBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView seizeList, @NonNull RecyclerView successList) {
    this.rootView = rootView;
    this.seizeList = seizeList;
    this.successList = successList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLandmarkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLandmarkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take layout params from
    // parent without adding the view; attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_landmark_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLandmarkPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return with id still holding the id that
    // failed; if rv_seize is absent, rv_success is never searched and the message names rv_seize.
    missingId: {
      id = R.id.rv_seize;
      RecyclerView seizeList = rootView.findViewById(id);
      if (seizeList == null) {
        break missingId;
      }

      id = R.id.rv_success;
      RecyclerView successList = rootView.findViewById(id);
      if (successList == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView, otherwise this cast throws ClassCastException.
      return new DialogLandmarkPopupBinding((NestedScrollView) rootView, seizeList, successList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

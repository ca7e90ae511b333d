/*
 * Gives typed access to the main_activity_pick_photo layout: completedText, the RecyclerView
 * pickList, and guideline14 and guideline15. inflate hands the root to bind, which checks the four
 * children in constructor order and builds the binding only once every one is found.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainActivityPickPhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView completedText;

  public final Guideline guideline14;

  public final Guideline guideline15;

  public final RecyclerView pickList;

  public MainActivityPickPhotoBinding(ConstraintLayout rootView,
      TextView completedText, Guideline guideline14,
      Guideline guideline15, RecyclerView pickList) {
    this.rootView = rootView;
    this.completedText = completedText;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.pickList = pickList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainActivityPickPhotoBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  public static MainActivityPickPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityPickPhotoBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_main_photo_preview_completed;
      // findViewById's generic result is cast to TextView on assignment, so the view with this id
      // must be a TextView or one of its subclasses.
      TextView completedText = rootView.findViewById(id);
      if (completedText == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.rcv_main_pick_photo;
      RecyclerView pickList = rootView.findViewById(id);
      if (pickList == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so the layout's top-level element must be
      // one.
      return new MainActivityPickPhotoBinding((ConstraintLayout) rootView, completedText,
          guideline14, guideline15, pickList);
    }
    // getResourceName gives the full package:type/entry form of the first id that failed, and the
    // message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

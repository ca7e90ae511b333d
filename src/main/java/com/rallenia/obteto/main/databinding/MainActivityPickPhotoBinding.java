/*
 * Binds the photo picking layout, rooted in a ConstraintLayout, to a completion TextView, two
 * Guidelines and a RecyclerView. The inflate overloads inflate the layout resource, attach it by
 * hand if asked, and pass the root to bind. bind looks up the four ids in a fixed order. It breaks
 * out at the first null and throws with that id's resource name, so a later missing view goes
 * unreported until the earlier ones exist. The root is cast and the binding built only after all
 * four succeed.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainActivityPickPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although it is used as a button, this view is typed as a TextView; the layout element must be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView btnMainPhotoPreviewCompleted;

  /**
   * Both guidelines are required views; removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView rcvMainPickPhoto;

  private MainActivityPickPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMainPhotoPreviewCompleted, @NonNull Guideline guideline14,
      @NonNull Guideline guideline15, @NonNull RecyclerView rcvMainPickPhoto) {
    this.rootView = rootView;
    this.btnMainPhotoPreviewCompleted = btnMainPhotoPreviewCompleted;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.rcvMainPickPhoto = rcvMainPickPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means bind always receives the layout root. A null parent combined with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.main_activity_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPickPhotoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btn_main_photo_preview_completed;
      // id is set before each lookup, so when the lookup fails the code below can report exactly
      // this id. A view of another type throws ClassCastException on assignment.
      TextView btnMainPhotoPreviewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPhotoPreviewCompleted == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.rcv_main_pick_photo;
      RecyclerView rcvMainPickPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainPickPhoto == null) {
        break missingId;
      }

      // The cast happens after all four lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new MainActivityPickPhotoBinding((ConstraintLayout) rootView,
          btnMainPhotoPreviewCompleted, guideline14, guideline15, rcvMainPickPhoto);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

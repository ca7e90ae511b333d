/*
 * Binds the no-photo placeholder layout. inflate builds the view tree and hands it to bind, which
 * finds the background view and the text view by id and stores them with the root. If either view
 * is missing, bind throws rather than return a partial binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.main.R;

public final class MainNoPhotoHolderLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bgRect;

  public final AppCompatTextView tvNoPicturesCanPrint;

  public MainNoPhotoHolderLayoutBinding(ConstraintLayout rootView,
      View bgRect, AppCompatTextView tvNoPicturesCanPrint) {
    this.rootView = rootView;
    this.bgRect = bgRect;
    this.tvNoPicturesCanPrint = tvNoPicturesCanPrint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainNoPhotoHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainNoPhotoHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_no_photo_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainNoPhotoHolderLayoutBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found,
    // and the exception message reports that view's resource name.
    missingId: {
      id = R.id.bg_rect;
      View bgRect = rootView.findViewById(id);
      if (bgRect == null) {
        break missingId;
      }

      id = R.id.tv_no_pictures_can_print;
      AppCompatTextView tvNoPicturesCanPrint = (AppCompatTextView) rootView.findViewById(id);
      if (tvNoPicturesCanPrint == null) {
        break missingId;
      }

      // The root is cast, so bind requires a ConstraintLayout as the layout's top view.
      return new MainNoPhotoHolderLayoutBinding((ConstraintLayout) rootView, bgRect,
          tvNoPicturesCanPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

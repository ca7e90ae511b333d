/*
 * Binds a layout made of a background view and a text view inside a ConstraintLayout. The inflate
 * methods create it from its layout resource and call bind. bind requires both children to be
 * present and reports the first absent one by resource name through a NullPointerException, so any
 * binding it returns has non-null fields.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainNoPhotoHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgRect;

  @NonNull
  public final AppCompatTextView tvNoPicturesCanPrint;

  private MainNoPhotoHolderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgRect,
      @NonNull AppCompatTextView tvNoPicturesCanPrint) {
    this.rootView = rootView;
    this.bgRect = bgRect;
    this.tvNoPicturesCanPrint = tvNoPicturesCanPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNoPhotoHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_rect;
      // bgRect is typed as plain View, so a view of any class with this ID is accepted. Only
      // tvNoPicturesCanPrint must be an AppCompatTextView to pass its cast.
      View bgRect = ViewBindings.findChildViewById(rootView, id);
      if (bgRect == null) {
        break missingId;
      }

      id = R.id.tv_no_pictures_can_print;
      AppCompatTextView tvNoPicturesCanPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPicturesCanPrint == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, matching the type
      // getRoot returns.
      return new MainNoPhotoHolderLayoutBinding((ConstraintLayout) rootView, bgRect,
          tvNoPicturesCanPrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainNoPhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNoPhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_no_photo_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

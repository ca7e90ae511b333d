/*
 * Gives typed access to the three views of the account-destroy success layout, an image, a confirm
 * text view and a title, plus its ConstraintLayout root. Instances come only from bind, reached
 * directly or through either inflate overload; bind checks that each view exists before building
 * the object, so the fields are never null once it returns.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentAccountDestroySuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivEmptyImage;

  @NonNull
  public final AppCompatTextView btnAccountDestroyConfirm;

  /**
   * Declared as a plain TextView, so the layout may use TextView or any subclass under this id.
   */
  @NonNull
  public final TextView tvAccountDestroySuccessTitle;

  private FragmentAccountDestroySuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivEmptyImage,
      @NonNull AppCompatTextView btnAccountDestroyConfirm,
      @NonNull TextView tvAccountDestroySuccessTitle) {
    this.rootView = rootView;
    this.acivEmptyImage = acivEmptyImage;
    this.btnAccountDestroyConfirm = btnAccountDestroyConfirm;
    this.tvAccountDestroySuccessTitle = tvAccountDestroySuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDestroySuccessfulBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDestroySuccessfulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; when attachToParent
    // is true the caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_account_destroy_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDestroySuccessfulBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If the image lookup fails, the method stops there and never looks up the button or the
    // title; only the first missing id in this order is reported.
    missingId: {
      id = R.id.aciv_empty_image;
      AppCompatImageView acivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (acivEmptyImage == null) {
        break missingId;
      }

      id = R.id.btn_account_destroy_confirm;
      AppCompatTextView btnAccountDestroyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDestroyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_account_destroy_success_title;
      TextView tvAccountDestroySuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDestroySuccessTitle == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point; the cast requires the layout root to be
      // a ConstraintLayout.
      return new FragmentAccountDestroySuccessfulBinding((ConstraintLayout) rootView,
          acivEmptyImage, btnAccountDestroyConfirm, tvAccountDestroySuccessTitle);
    }
    // getResourceName resolves the numeric id held from the failed lookup into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

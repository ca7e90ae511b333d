/*
 * Binds the four child views of the dialog_force_update layout (three TextView fields and an image
 * view) to typed fields. inflate builds the layout and calls bind. bind finds each child by ID,
 * requires a LinearLayout root, and throws a NullPointerException that names the first ID it
 * cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class DialogForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forceDialogButton;

  @NonNull
  public final TextView forceDialogContent;

  @NonNull
  public final TextView forceDialogTitle;

  @NonNull
  public final AppCompatImageView operateImage;

  private DialogForceUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forceDialogButton, @NonNull TextView forceDialogContent,
      @NonNull TextView forceDialogTitle, @NonNull AppCompatImageView operateImage) {
    this.rootView = rootView;
    this.forceDialogButton = forceDialogButton;
    this.forceDialogContent = forceDialogContent;
    this.forceDialogTitle = forceDialogTitle;
    this.operateImage = operateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it. Otherwise
   * parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static DialogForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so a break out of this block leaves id naming the
    // missing view. For example, if only operate_image is absent, the three text lookups succeed
    // and the message names R.id.operate_image.
    missingId: {
      id = R.id.forceDialogButton;
      TextView forceDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (forceDialogButton == null) {
        break missingId;
      }

      id = R.id.forceDialogContent;
      TextView forceDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (forceDialogContent == null) {
        break missingId;
      }

      id = R.id.forceDialogTitle;
      TextView forceDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (forceDialogTitle == null) {
        break missingId;
      }

      id = R.id.operate_image;
      AppCompatImageView operateImage = ViewBindings.findChildViewById(rootView, id);
      if (operateImage == null) {
        break missingId;
      }

      // Unlike the RelativeLayout bindings, the root is cast only here, after all four lookups
      // succeed. A root that is not a LinearLayout throws ClassCastException at this point.
      return new DialogForceUpdateBinding((LinearLayout) rootView, forceDialogButton,
          forceDialogContent, forceDialogTitle, operateImage);
    }
    // getResourceName gives the full package:type/entry name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the photo_wall_custom_input_item layout: a RelativeLayout root, two ImageViews and an
 * EditText found by id. bind fetches the three children in order, reuses the root for extension,
 * and passes all of them to the private constructor. Both inflate overloads end in bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PhotoWallCustomInputItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnSend1;

  @NonNull
  public final ImageView btnSend2;

  @NonNull
  public final EditText editTextMessage1;

  /**
   * The root RelativeLayout itself, identical to what getRoot returns, not a child view.
   */
  @NonNull
  public final RelativeLayout extension;

  @NonNull
  public static PhotoWallCustomInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallCustomInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only supplies layout params and addView does the attaching;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.photo_wall_custom_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private PhotoWallCustomInputItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnSend1, @NonNull ImageView btnSend2, @NonNull EditText editTextMessage1,
      @NonNull RelativeLayout extension) {
    this.rootView = rootView;
    this.btnSend1 = btnSend1;
    this.btnSend2 = btnSend2;
    this.editTextMessage1 = editTextMessage1;
    this.extension = extension;
  }

  @NonNull
  public static PhotoWallCustomInputItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in the order
    // btn_send1, btn_send2, edit_text_message1.
    missingId: {
      id = R.id.btn_send1;
      ImageView btnSend1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend1 == null) {
        break missingId;
      }

      id = R.id.btn_send2;
      ImageView btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.edit_text_message1;
      EditText editTextMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage1 == null) {
        break missingId;
      }

      // No lookup here, only a cast, which throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout extension = (RelativeLayout) rootView;

      return new PhotoWallCustomInputItemBinding((RelativeLayout) rootView, btnSend1, btnSend2,
          editTextMessage1, extension);
    }
    // Reached only through a break; the message carries the resource name of the missing view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the input dialog layout, a LinearLayout root with one required EditText. inflate creates
 * the tree and bind checks that the EditText exists before building the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogInputLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText dialogReplyInput;

  public DialogInputLayoutBinding(LinearLayout rootView,
      EditText dialogReplyInput) {
    this.rootView = rootView;
    this.dialogReplyInput = dialogReplyInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogInputLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInputLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is this layout's root; a non-null parent only
    // sets its layout params.
    View root = inflater.inflate(R.layout.dialog_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogInputLayoutBinding bind(View rootView) {
    // A single required view needs no labeled block; the id is kept in a variable so the error
    // path can name it.
    int id = R.id.dialog_reply_input;
    EditText dialogReplyInput = rootView.findViewById(id);
    if (dialogReplyInput == null) {
      // If dialog_reply_input is absent, the message ends with its name in the
      // package:id/dialog_reply_input form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or ClassCastException is thrown.
    return new DialogInputLayoutBinding((LinearLayout) rootView, dialogReplyInput);
  }
}

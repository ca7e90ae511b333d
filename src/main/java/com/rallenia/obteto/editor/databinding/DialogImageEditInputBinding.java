/*
 * Binds the image-edit text input dialog layout, a LinearLayout root holding an EditText and a
 * ScrollView. Instances come either from inflate, which builds the tree from the layout resource
 * and may add it to a parent, or from bind on an existing tree. bind requires both children and a
 * LinearLayout root.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class DialogImageEditInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ScrollView layoutPlaceHolder;

  private DialogImageEditInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ScrollView layoutPlaceHolder) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.layoutPlaceHolder = layoutPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageEditInputBinding bind(@NonNull View rootView) {
    int id;
    // etInput is checked before layoutPlaceHolder. If both are absent, the exception names
    // et_input, since the first failed lookup breaks out.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.layout_placeHolder;
      ScrollView layoutPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceHolder == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view exception.
      return new DialogImageEditInputBinding((LinearLayout) rootView, etInput, layoutPlaceHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

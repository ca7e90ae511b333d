/*
 * Binds R.layout.view_input_floating, a LinearLayout root holding an EditText, a LinearLayout and
 * a TextView. inflate creates the tree and passes it to bind, which looks the three children up in
 * a fixed order before building the binding. A caller therefore either gets every field set or
 * gets an exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewInputFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout llyInput;

  @NonNull
  public final TextView tvSend;

  private ViewInputFloatingBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull LinearLayout llyInput, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llyInput = llyInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when attachToParent is false. When it is true, the root
    // is added by hand afterwards, and a null parent throws.
    View root = inflater.inflate(R.layout.view_input_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputFloatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names et_input
      // before lly_input and tv_send.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.lly_input;
      LinearLayout llyInput = ViewBindings.findChildViewById(rootView, id);
      if (llyInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast last, so a tree whose root is not a LinearLayout throws a
      // ClassCastException only after all three children are found.
      return new ViewInputFloatingBinding((LinearLayout) rootView, etInput, llyInput, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

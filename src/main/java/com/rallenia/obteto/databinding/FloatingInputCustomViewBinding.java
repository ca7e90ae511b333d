/*
 * Binds the floating_input_custom_view layout: a RelativeLayout root with a TextView btnSend2 and
 * a SafeDrawEditText editTextMessage1 below it. bind looks the two up in order and throws naming
 * the first missing one; otherwise it returns a binding whose extension field is the root itself.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.SafeDrawEditText;

public final class FloatingInputCustomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSend2;

  @NonNull
  public final SafeDrawEditText editTextMessage1;

  @NonNull
  public final RelativeLayout extension;

  private FloatingInputCustomViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSend2, @NonNull SafeDrawEditText editTextMessage1,
      @NonNull RelativeLayout extension) {
    this.rootView = rootView;
    this.btnSend2 = btnSend2;
    this.editTextMessage1 = editTextMessage1;
    this.extension = extension;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingInputCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingInputCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_input_custom_view, parent, false);
    // attachToParent true needs a non-null parent, because the inflated root is added to it here
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingInputCustomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_send2;
      TextView btnSend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSend2 == null) {
        break missingId;
      }

      id = R.id.edit_text_message1;
      // The found view is assigned to a SafeDrawEditText, so a view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      SafeDrawEditText editTextMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage1 == null) {
        break missingId;
      }

      // extension is the root cast again, so extension and getRoot() are the same object. This
      // cast comes after both lookups, so missing children are reported first.
      RelativeLayout extension = (RelativeLayout) rootView;

      return new FloatingInputCustomViewBinding((RelativeLayout) rootView, btnSend2,
          editTextMessage1, extension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the delete dialog layout, whose LinearLayout root holds one required TextView. inflate
 * creates the view tree and bind checks for that TextView before building the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDeleteBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvDelete;

  public DialogDeleteBinding(LinearLayout rootView, TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteBinding bind(View rootView) {
    // With only one view to look up, a plain if replaces the labeled block the multi-view bindings
    // use to carry the missing id.
    int id = R.id.tv_delete;
    TextView tvDelete = rootView.findViewById(id);
    if (tvDelete == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // If tv_delete is absent, the message ends with its name in the package:id/tv_delete form.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; any other root type throws ClassCastException.
    return new DialogDeleteBinding((LinearLayout) rootView, tvDelete);
  }
}

/*
 * Holds the root of the dialog_privacy_content layout, a lone TextView; both inflate overloads end
 * in bind, which does no id lookups and only checks and casts the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public DialogPrivacyContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to parent afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyContentBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView; a root of another view type passes
    // this check and fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPrivacyContentBinding((TextView) rootView);
  }
}

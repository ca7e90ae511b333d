/*
 * Gives typed access to the single languageOk text view of the fragment_show_off_language_ok
 * layout, under a RelativeLayout root. The inflate overloads inflate the layout, optionally attach
 * it, and then call bind, which finds the child or throws before any instance exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentShowOffLanguageOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView languageOk;

  private FragmentShowOffLanguageOkBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView languageOk) {
    this.rootView = rootView;
    this.languageOk = languageOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentShowOffLanguageOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOffLanguageOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the result the layout root, which bind needs; a
    // supplied parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_show_off_language_ok, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOffLanguageOkBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      id = R.id.language_ok;
      AppCompatTextView languageOk = ViewBindings.findChildViewById(rootView, id);
      if (languageOk == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new FragmentShowOffLanguageOkBinding((RelativeLayout) rootView, languageOk);
    }
    // id still holds language_ok here, because that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

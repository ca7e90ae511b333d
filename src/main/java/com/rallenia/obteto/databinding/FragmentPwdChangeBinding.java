/*
 * Binds the fragment_pwd_change layout, whose root is a LinearLayout, to four required views: a
 * top bar, two InputEditText fields and a TextView. Inflation flows through inflate into bind,
 * which resolves each view by id and throws, naming the first one that is absent. Otherwise it
 * returns a binding with all fields set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.InputEditText;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class FragmentPwdChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final InputEditText evPassword;

  @NonNull
  public final InputEditText evPasswordAgain;

  @NonNull
  public final SubpageTopBar topBar;

  private FragmentPwdChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull InputEditText evPassword, @NonNull InputEditText evPasswordAgain,
      @NonNull SubpageTopBar topBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.evPassword = evPassword;
    this.evPasswordAgain = evPasswordAgain;
    this.topBar = topBar;
  }

  /**
   * Narrows the ViewBinding root type to LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPwdChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPwdChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pwd_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPwdChangeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the failing one. If
    // evPassword is found but evPasswordAgain is not, the message names evPasswordAgain and topBar
    // is never searched.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.evPassword;
      InputEditText evPassword = (InputEditText) ViewBindings.findChildViewById(rootView, id);
      if (evPassword == null) {
        break missingId;
      }

      id = R.id.evPasswordAgain;
      InputEditText evPasswordAgain = (InputEditText) ViewBindings.findChildViewById(rootView, id);
      if (evPasswordAgain == null) {
        break missingId;
      }

      id = R.id.topBar;
      SubpageTopBar topBar = (SubpageTopBar) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the profile
      // bindings, and a different root type throws ClassCastException.
      return new FragmentPwdChangeBinding((LinearLayout) rootView, btnNext, evPassword,
          evPasswordAgain, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

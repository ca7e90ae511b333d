/*
 * Binds the fragment_vericode_auth layout, whose LinearLayout root holds the TextView btnNext, a
 * VerifyCodeEdit, a SubpageTopBar and two title TextViews. inflate hands the root to bind, which
 * resolves the five children by id in field order and throws on the first absent one, so a
 * returned binding has every field set. The custom view classes are matched by id only. A view of
 * another class at one of those ids causes ClassCastException at the assignment.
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
import com.rallenia.obteto.local.view.SubpageTopBar;
import com.rallenia.obteto.local.view.VerifyCodeEdit;

public final class FragmentVericodeAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final VerifyCodeEdit etBindCode;

  @NonNull
  public final SubpageTopBar topBar;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final TextView tvTitleName;

  private FragmentVericodeAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull VerifyCodeEdit etBindCode, @NonNull SubpageTopBar topBar,
      @NonNull TextView tvTitleContent, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBindCode = etBindCode;
    this.topBar = topBar;
    this.tvTitleContent = tvTitleContent;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVericodeAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVericodeAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same attached result, but parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vericode_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVericodeAuthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etBindCode;
      VerifyCodeEdit etBindCode = ViewBindings.findChildViewById(rootView, id);
      if (etBindCode == null) {
        break missingId;
      }

      id = R.id.topBar;
      SubpageTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast makes a root other than LinearLayout
      // fail with ClassCastException.
      return new FragmentVericodeAuthBinding((LinearLayout) rootView, btnNext, etBindCode, topBar,
          tvTitleContent, tvTitleName);
    }
    // For example, if etBindCode is absent, id still holds R.id.etBindCode, and the message ends
    // with a resource name of the form package:id/etBindCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

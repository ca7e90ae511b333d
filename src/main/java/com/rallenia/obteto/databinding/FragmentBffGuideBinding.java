/*
 * Binds the fragment_bff_guide layout: a ConstraintLayout root holding a plain View, a
 * MaterialButton, an AppCompatImageView and an AppCompatTextView. inflate builds the view tree and
 * bind collects the four children by id. Callers get either a fully filled binding or a
 * NullPointerException naming the absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBffGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget class at the background id passes the lookup, and only
   * View methods are reachable through this field.
   */
  @NonNull
  public final View background;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatTextView tvConfirm;

  public FragmentBffGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull MaterialButton btnBack, @NonNull AppCompatImageView btnMore,
      @NonNull AppCompatTextView tvConfirm) {
    this.rootView = rootView;
    this.background = background;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBffGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBffGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater: when attachToParent is true the root is added
    // with addView, and a null parent then throws.
    View root = inflater.inflate(R.layout.fragment_bff_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBffGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and any other root type ends bind with
      // ClassCastException.
      return new FragmentBffGuideBinding((ConstraintLayout) rootView, background, btnBack, btnMore,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

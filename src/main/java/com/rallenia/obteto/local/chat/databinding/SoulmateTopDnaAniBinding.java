/*
 * Binds the soulmate_top_dna_ani layout, whose RelativeLayout root also serves as the flDNA field
 * and holds a RecycleLottieAnimatorView and a TextView. bind takes the root first, then checks the
 * two children by id, and builds the binding only when both are found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class SoulmateTopDnaAniBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so getRoot() and flDNA always refer to one view.
   */
  @NonNull
  public final RelativeLayout flDNA;

  @NonNull
  public final RecycleLottieAnimatorView rlaDNAAni;

  @NonNull
  public final TextView tvDNA;

  private SoulmateTopDnaAniBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flDNA,
      @NonNull RecycleLottieAnimatorView rlaDNAAni, @NonNull TextView tvDNA) {
    this.rootView = rootView;
    this.flDNA = flDNA;
    this.rlaDNAAni = rlaDNAAni;
    this.tvDNA = tvDNA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateTopDnaAniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateTopDnaAniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.soulmate_top_dna_ani, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateTopDnaAniBinding bind(@NonNull View rootView) {
    // The root layout itself is the flDNA view.
    RelativeLayout flDNA = (RelativeLayout) rootView;

    // Because the root cast above runs before any lookup, a root of the wrong type fails with
    // ClassCastException even when children are also missing.
    int id;
    missingId: {
      // rlaDNAAni is checked before tvDNA, so when both are absent the exception names rlaDNAAni.
      id = R.id.rlaDNAAni;
      RecycleLottieAnimatorView rlaDNAAni = ViewBindings.findChildViewById(rootView, id);
      if (rlaDNAAni == null) {
        break missingId;
      }

      id = R.id.tvDNA;
      TextView tvDNA = ViewBindings.findChildViewById(rootView, id);
      if (tvDNA == null) {
        break missingId;
      }

      return new SoulmateTopDnaAniBinding((RelativeLayout) rootView, flDNA, rlaDNAAni, tvDNA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

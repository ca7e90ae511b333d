/*
 * Binds the layout_base_net_connet_fail layout to typed fields. inflate builds the tree from the
 * layout and passes its root to bind. bind looks up the MaterialButton and the TextView by id and
 * returns a binding holding both with the ConstraintLayout root, or throws naming the first id it
 * could not find. Callers then wire the button and set the text through the fields.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.yac.common.R$id;
import com.ralvifen.yac.common.R$layout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LayoutBaseNetConnetFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbtnBaseNetConnetFailTry;

  @NonNull
  public final TextView tvBaseNetConnetFailTry;

  public LayoutBaseNetConnetFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbtnBaseNetConnetFailTry,
      @NonNull TextView tvBaseNetConnetFailTry) {
    this.rootView = rootView;
    this.mbtnBaseNetConnetFailTry = mbtnBaseNetConnetFailTry;
    this.tvBaseNetConnetFailTry = tvBaseNetConnetFailTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseNetConnetFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseNetConnetFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent.
    // Attaching is done by hand afterwards, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R$layout.layout_base_net_connet_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseNetConnetFailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The button is looked up before the text view. If both are missing, the error names
    // mbtn_base_net_connet_fail_try.
    missingId: {
      id = R$id.mbtn_base_net_connet_fail_try;
      MaterialButton mbtnBaseNetConnetFailTry = rootView.findViewById(id);
      if (mbtnBaseNetConnetFailTry == null) {
        break missingId;
      }

      id = R$id.tv_base_net_connet_fail_try;
      TextView tvBaseNetConnetFailTry = rootView.findViewById(id);
      if (tvBaseNetConnetFailTry == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed. The layout's root must be a
      // ConstraintLayout for the cast to pass.
      return new LayoutBaseNetConnetFailBinding((ConstraintLayout) rootView,
          mbtnBaseNetConnetFailTry, tvBaseNetConnetFailTry);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // id/tv_base_net_connet_fail_try.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

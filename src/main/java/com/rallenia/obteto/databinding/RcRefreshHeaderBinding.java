/*
 * Binds a single progress image found under a caller-supplied parent into which
 * R.layout.rc_refresh_header is inflated, which makes that parent the binding root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class RcRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView rcRefreshProgress;

  private RcRefreshHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatImageView rcRefreshProgress) {
    this.rootView = rootView;
    this.rcRefreshProgress = rcRefreshProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RcRefreshHeaderBinding bind(@NonNull View rootView) {
    // With only one view to check, the method throws directly instead of using a labelled block;
    // the message carries the id's resource name.
    int id = R.id.rc_refresh_progress;
    AppCompatImageView rcRefreshProgress = ViewBindings.findChildViewById(rootView, id);
    if (rcRefreshProgress == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RcRefreshHeaderBinding(rootView, rcRefreshProgress);
  }

  @NonNull
  public static RcRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull gives no run-time check, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rc_refresh_header, parent);
    // bind receives parent, so rc_refresh_progress is searched among parent's children and getRoot
    // later returns parent.
    return bind(parent);
  }
}

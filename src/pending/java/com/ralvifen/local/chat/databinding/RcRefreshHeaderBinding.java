/*
 * Binds an existing refresh-header view to its one required child, an AppCompatImageView, and
 * exposes the root unchanged. No inflate method is offered here, so callers must supply a view
 * that is already inflated and contains rc_refresh_progress.
 */
package com.ralvifen.local.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import unnamed.RootViewBinding;

public final class RcRefreshHeaderBinding implements RootViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView rcRefreshProgress;

  public RcRefreshHeaderBinding(@NonNull View rootView,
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
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.rc_refresh_progress;
      AppCompatImageView rcRefreshProgress = rootView.findViewById(id);
      if (rcRefreshProgress == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and a root of any view type is
      // accepted.
      return new RcRefreshHeaderBinding(rootView, rcRefreshProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

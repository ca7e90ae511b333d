/*
 * Binds a view tree that must contain three LinearLayouts, layout_content, layout_error and
 * layout_loading, and keeps them beside the given root. It offers only bind and no inflate, so the
 * caller supplies a tree that already exists.
 */
package com.rallenia.obteto.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewStopMotionBinding implements ViewBinding {
  /**
   * Kept as a plain View and never cast, so bind accepts a root of any type as long as the three
   * ids are found inside it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutLoading;

  public ViewStopMotionBinding(@NonNull View rootView, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutError, @NonNull LinearLayout layoutLoading) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStopMotionBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = rootView.findViewById(id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      return new ViewStopMotionBinding(rootView, layoutContent, layoutError, layoutLoading);
    }
    // Only reached after a break, when one of the three layouts is absent; the message names the
    // first one missing in the order content, error, loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

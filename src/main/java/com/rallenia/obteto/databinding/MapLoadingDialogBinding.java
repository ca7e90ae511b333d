/*
 * Binds a loading dialog layout with a RelativeLayout root and one child, an app-defined
 * RecycleLottieAnimatorView. bind finds that child by the map_loading_lottie id and throws, naming
 * the id, if it is absent. The second field, mapLoadingLottieContainer, is not looked up at all;
 * it is the root itself.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class MapLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field name differs from the lookup id: it holds the view whose id is map_loading_lottie.
   */
  @NonNull
  public final RecycleLottieAnimatorView loadingAnimation;

  @NonNull
  public final RelativeLayout mapLoadingLottieContainer;

  public MapLoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleLottieAnimatorView loadingAnimation,
      @NonNull RelativeLayout mapLoadingLottieContainer) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.mapLoadingLottieContainer = mapLoadingLottieContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate yields the dialog's own root; addView follows only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.map_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLoadingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.map_loading_lottie;
      RecycleLottieAnimatorView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The container is the root cast to RelativeLayout, so it and rootView refer to the same
      // object and no lookup can fail for it.
      RelativeLayout mapLoadingLottieContainer = (RelativeLayout) rootView;

      return new MapLoadingDialogBinding((RelativeLayout) rootView, loadingAnimation,
          mapLoadingLottieContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

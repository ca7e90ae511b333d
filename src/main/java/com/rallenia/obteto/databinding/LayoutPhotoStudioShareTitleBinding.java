/*
 * Binds the layout_photo_studio_share_title tree, rooted at a LinearLayout, exposing the btn_close
 * and iv_img image views and the layout_img RelativeLayout. Instances come from inflate, which
 * builds the tree and calls bind, or from bind on an existing view. bind resolves three ids and
 * throws if any is missing. rootLayout is not looked up by id, so it can never be the cause of
 * that error.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutPhotoStudioShareTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout layoutImg;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutPhotoStudioShareTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView ivImg, @NonNull RelativeLayout layoutImg,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivImg = ivImg;
    this.layoutImg = layoutImg;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhotoStudioShareTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhotoStudioShareTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and addView attaches only when asked.
    View root = inflater.inflate(R.layout.layout_photo_studio_share_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhotoStudioShareTitleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btn_close, iv_img, layout_img, and a break carries the id of the first one not
    // found to the error code below.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_img;
      RelativeLayout layoutImg = (RelativeLayout) rootView.findViewById(id);
      if (layoutImg == null) {
        break missingId;
      }

      // The root view also serves as the root layout field
      LinearLayout rootLayout = (LinearLayout) rootView;
      // The LinearLayout cast happens only after all three lookups succeed, so a wrongly typed
      // root raises ClassCastException instead of the missing-view exception.
      return new LayoutPhotoStudioShareTitleBinding(rootLayout, btnClose, ivImg,
          layoutImg, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video cut kit layout, which holds a rotate ImageView, a duration TextView and a
 * VideoCutView under a RelativeLayout root. inflate builds the hierarchy from the layout resource
 * and passes it to bind. bind resolves the three views in order and builds the binding only when
 * all are found. The typed videoEditView field lets callers use the custom VideoCutView without
 * casting.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.publish.ugckit.component.slider.VideoCutView;

public final class UgckitVideoCutKitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvChooseDuration;

  @NonNull
  public final VideoCutView videoEditView;

  @NonNull
  public static UgckitVideoCutKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitVideoCutKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. parent only supplies layout params, and attachToParent adds
    // the view afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ugckit_video_cut_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private UgckitVideoCutKitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRotate,
      @NonNull TextView tvChooseDuration, @NonNull VideoCutView videoEditView) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.tvChooseDuration = tvChooseDuration;
    this.videoEditView = videoEditView;
  }

  @NonNull
  public static UgckitVideoCutKitBinding bind(@NonNull View rootView) {
    String missingId;

    // Checks run as iv_rotate, then tv_choose_duration, then video_edit_view; the first missing
    // one throws, and later ones are not checked.
    ImageView ivRotate = ViewBindings.findChildViewById(rootView, R.id.iv_rotate);
    if (ivRotate == null) {
      missingId = rootView.getResources().getResourceName(R.id.iv_rotate);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView tvChooseDuration = ViewBindings.findChildViewById(rootView, R.id.tv_choose_duration);
    if (tvChooseDuration == null) {
      missingId = rootView.getResources().getResourceName(R.id.tv_choose_duration);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The lookup's type comes from this assignment, so a view with id video_edit_view that is not
    // a VideoCutView fails with ClassCastException rather than with the missing-view error.
    VideoCutView videoEditView = ViewBindings.findChildViewById(rootView, R.id.video_edit_view);
    if (videoEditView == null) {
      missingId = rootView.getResources().getResourceName(R.id.video_edit_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UgckitVideoCutKitBinding((RelativeLayout) rootView, ivRotate, tvChooseDuration,
        videoEditView);
  }
}

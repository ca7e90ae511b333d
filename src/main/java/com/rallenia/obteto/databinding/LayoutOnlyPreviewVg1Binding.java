/*
 * Binds the layout_only_preview_vg_1 tree, whose root is a RelativeLayout holding the img_1 image
 * view and the tv_content text view. The inflate overloads create the tree and delegate to bind,
 * which resolves both children and either returns a full binding or throws naming the absent id.
 * getRoot returns the RelativeLayout with its concrete type, so no caller cast is needed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOnlyPreviewVg1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final TextView tvContent;

  public LayoutOnlyPreviewVg1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView img1, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.img1 = img1;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlyPreviewVg1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlyPreviewVg1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView so it occurs
    // once at most.
    View root = inflater.inflate(R.layout.layout_only_preview_vg_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlyPreviewVg1Binding bind(@NonNull View rootView) {
    int id;
    // The lookups must succeed in order, img_1 then tv_content. Because the labeled block exits at
    // the first null, a tree missing both reports img_1.
    missingId: {
      id = R.id.img_1;
      AppCompatImageView img1 = (AppCompatImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutOnlyPreviewVg1Binding((RelativeLayout) rootView, img1, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

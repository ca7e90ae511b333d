/*
 * Wraps a video item tree with a RelativeLayout root, an image view and two plain views. inflate
 * creates the tree and passes it to bind. bind looks up the three children in order and builds the
 * binding only when all are present; otherwise it throws, naming the first missing id.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * frameSelected and masking are typed as plain View, so the lookups accept any view class under
   * those ids.
   */
  @NonNull
  public final View frameSelected;

  @NonNull
  public final AppCompatImageView idImage;

  @NonNull
  public final View masking;

  private LayoutVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull View frameSelected,
      @NonNull AppCompatImageView idImage, @NonNull View masking) {
    this.rootView = rootView;
    this.frameSelected = frameSelected;
    this.idImage = idImage;
    this.masking = masking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params to the inflater. The attach, when requested, is the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frame_selected;
      View frameSelected = ViewBindings.findChildViewById(rootView, id);
      if (frameSelected == null) {
        break missingId;
      }

      id = R.id.id_image;
      AppCompatImageView idImage = ViewBindings.findChildViewById(rootView, id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.masking;
      View masking = ViewBindings.findChildViewById(rootView, id);
      if (masking == null) {
        break missingId;
      }

      // For example, if frame_selected and id_image exist but masking does not, the third check
      // breaks out and the message names masking.
      return new LayoutVideoItemBinding((RelativeLayout) rootView, frameSelected, idImage, masking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_share_personal layout, whose root is a RelativeLayout, to three searched child
 * views plus the root itself. The inflate overloads create the tree and delegate to bind. bind
 * checks img_container, psbv and rl_img in that order and throws, naming the first missing one.
 * rlRoot and rootView end up as the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.share.widget.CommonCombineShareBottomView;

public final class DialogSharePersonalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgContainer;

  @NonNull
  public final CommonCombineShareBottomView psbv;

  @NonNull
  public final RelativeLayout rlImg;

  /**
   * Refers to the same object as rootView and getRoot(). It is never searched for, so it can never
   * cause the missing-ID error.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private DialogSharePersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgContainer, @NonNull CommonCombineShareBottomView psbv,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.imgContainer = imgContainer;
    this.psbv = psbv;
    this.rlImg = rlImg;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.dialog_share_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePersonalBinding bind(@NonNull View rootView) {
    int id;
    // Only three IDs are ever assigned to id, so an error message can name only img_container,
    // psbv or rl_img.
    missingId: {
      id = R.id.img_container;
      AppCompatImageView imgContainer = ViewBindings.findChildViewById(rootView, id);
      if (imgContainer == null) {
        break missingId;
      }

      id = R.id.psbv;
      CommonCombineShareBottomView psbv = ViewBindings.findChildViewById(rootView, id);
      if (psbv == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // The root layout itself is the rl_root view.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Both the first and last arguments are the cast root. The cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new DialogSharePersonalBinding((RelativeLayout) rootView, imgContainer, psbv, rlImg,
          rlRoot);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

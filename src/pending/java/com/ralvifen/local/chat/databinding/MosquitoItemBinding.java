/*
 * Binds the mosquito item layout: a RelativeLayout root holding an AppCompatImageView and a
 * TextView. The inflate overloads build R.layout.mosquito_item, and bind looks up the image first,
 * then the text. It throws a NullPointerException naming the first id that is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import unnamed.RootViewProvider;

public final class MosquitoItemBinding implements RootViewProvider {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView mosquitImg;

  @NonNull
  public final TextView mosquitText;

  public MosquitoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView mosquitImg, @NonNull TextView mosquitText) {
    this.rootView = rootView;
    this.mosquitImg = mosquitImg;
    this.mosquitText = mosquitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MosquitoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MosquitoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's RelativeLayout rather than the
    // parent. The parent still supplies layout params, and the root is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mosquito_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MosquitoItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // A failed lookup breaks to the throw with id unchanged. For example, if only mosquit_text is
    // absent, the image lookup succeeds, id becomes R.id.mosquit_text, and the message names that
    // resource.
    missingId: {
      id = R.id.mosquit_img;
      // The id must resolve to an AppCompatImageView or subclass; another view type throws
      // ClassCastException on assignment.
      AppCompatImageView mosquitImg = rootView.findViewById(id);
      if (mosquitImg == null) {
        break missingId;
      }

      id = R.id.mosquit_text;
      TextView mosquitText = rootView.findViewById(id);
      if (mosquitText == null) {
        break missingId;
      }

      return new MosquitoItemBinding((RelativeLayout) rootView, mosquitImg, mosquitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the soulmate_top_bar layout: a ConstraintLayout root with a LinearLayout end container, a
 * back image and two TextViews for title and subtitle. Instances always come from bind, either
 * called directly on an existing view or reached through inflate after it builds the tree, and
 * bind returns a binding only when all four children exist.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class SoulmateTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flEnd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so all four views are non-null by the time they are stored.
   */
  private SoulmateTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout flEnd,
      @NonNull AppCompatImageView ivBack, @NonNull TextView subTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flEnd = flEnd;
    this.ivBack = ivBack;
    this.subTitle = subTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoulmateTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoulmateTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is a separate step
    // that throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.soulmate_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoulmateTopBarBinding bind(@NonNull View rootView) {
    int id;
    // Checks run flEnd, ivBack, subTitle, tvTitle; whichever is the first absent is the one named
    // in the exception, even if later ones are missing too.
    missingId: {
      id = R.id.flEnd;
      LinearLayout flEnd = ViewBindings.findChildViewById(rootView, id);
      if (flEnd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the root type this binding declares, or the cast
      // fails with ClassCastException.
      return new SoulmateTopBarBinding((ConstraintLayout) rootView, flEnd, ivBack, subTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

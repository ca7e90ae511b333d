/*
 * Holds typed references to the views of the activity_share_floating layout, so callers skip
 * repeated lookups. Either inflate overload builds the view tree and passes it to bind. bind finds
 * the title text, fragment container, back image and sbv views by id, and the constructor stores
 * them with the root in final fields. A binding is returned only when every required view was
 * found; otherwise bind throws.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallenia.obteto.local.share.widget.ImageShareBottomView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityShareFloatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageShareBottomView sbv;

  public ActivityShareFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView actvTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivBack, @NonNull ImageShareBottomView sbv) {
    this.rootView = rootView;
    this.actvTitle = actvTitle;
    this.fragmentContainer = fragmentContainer;
    this.ivBack = ivBack;
    this.sbv = sbv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and makes the call return the inflated root itself.
    View root = inflater.inflate(R.layout.activity_share_floating, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareFloatingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried.
    // If iv_back and sbv were both absent, iv_back is reported because it is checked first.
    missingId: {
      id = R.id.actv_title;
      AppCompatTextView actvTitle = rootView.findViewById(id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sbv;
      ImageShareBottomView sbv = rootView.findViewById(id);
      if (sbv == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityShareFloatingBinding((RelativeLayout) rootView, actvTitle,
          fragmentContainer, ivBack, sbv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

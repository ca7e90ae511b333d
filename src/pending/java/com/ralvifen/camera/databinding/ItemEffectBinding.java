/*
 * Binds R.layout.item_effect, which has a FrameLayout root, to typed fields for five required
 * children: a ConstraintLayout, two ImageViews, a RingImageTextView and a FrameLayout. The inflate
 * overloads create the tree and pass it to bind. bind searches the root and its descendants for
 * each id in a fixed order, throws with the resource name of the first one missing, and returns a
 * binding only when all five are found.
 */
package com.ralvifen.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.camera.R;
import com.ralvifen.camera.widget.RingImageTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemEffectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.cl_content; the field drops the prefix used in the id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView effectCover;

  @NonNull
  public final ImageView effectDownload;

  @NonNull
  public final RingImageTextView effectName;

  /**
   * Filled from R.id.fl_cover, which is looked up last, after effect_name.
   */
  @NonNull
  public final FrameLayout coverFrame;

  public ItemEffectBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ImageView effectCover, @NonNull ImageView effectDownload,
      @NonNull RingImageTextView effectName, @NonNull FrameLayout coverFrame) {
    this.rootView = rootView;
    this.content = content;
    this.effectCover = effectCover;
    this.effectDownload = effectDownload;
    this.effectName = effectName;
    this.coverFrame = coverFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params; attach stays false so the item root is
    // returned. The root is attached below only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if cl_content and fl_cover are both absent, this lookup fails first, so the
      // message names cl_content and fl_cover is never searched.
      id = R.id.cl_content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.effect_cover;
      ImageView effectCover = rootView.findViewById(id);
      if (effectCover == null) {
        break missingId;
      }

      id = R.id.effect_download;
      ImageView effectDownload = rootView.findViewById(id);
      if (effectDownload == null) {
        break missingId;
      }

      id = R.id.effect_name;
      RingImageTextView effectName = rootView.findViewById(id);
      if (effectName == null) {
        break missingId;
      }

      // Each lookup is typed by its assignment target; a view with this id but of another class
      // throws ClassCastException instead of reaching the missing-view message.
      id = R.id.fl_cover;
      FrameLayout coverFrame = rootView.findViewById(id);
      if (coverFrame == null) {
        break missingId;
      }

      // The root cast comes only after all five children are found.
      return new ItemEffectBinding((FrameLayout) rootView, content, effectCover, effectDownload,
          effectName, coverFrame);
    }
    // id holds the value from the lookup that returned null, so this name is always one of the
    // five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_editor_revise_beauty_face layout in an object whose final fields point at its
 * guideline, tab group, indicator, close and confirm images, list and four text labels. The
 * inflate overloads create the view tree and pass its root to bind. bind finds every child by id
 * in a fixed order and either returns a fully populated binding or throws, so no field can end up
 * null. Each call builds a separate binding over the tree it is given and shares no state with
 * other bindings.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseBeautyFaceBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline beautyReviseGuideline;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than by looking up
   * an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group tabGroup;

  @NonNull
  public final ImageView indicatorImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView eyeText;

  @NonNull
  public final TextView faceText;

  @NonNull
  public final TextView mouthText;

  @NonNull
  public final TextView noseText;

  public LayoutEditorReviseBeautyFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline beautyReviseGuideline, @NonNull ConstraintLayout container,
      @NonNull Group tabGroup, @NonNull ImageView indicatorImage, @NonNull ImageView closeImage,
      @NonNull ImageView confirmImage, @NonNull RecyclerView listView, @NonNull TextView eyeText,
      @NonNull TextView faceText, @NonNull TextView mouthText, @NonNull TextView noseText) {
    this.rootView = rootView;
    this.beautyReviseGuideline = beautyReviseGuideline;
    this.container = container;
    this.tabGroup = tabGroup;
    this.indicatorImage = indicatorImage;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.listView = listView;
    this.eyeText = eyeText;
    this.faceText = faceText;
    this.mouthText = mouthText;
    this.noseText = noseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseBeautyFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorReviseBeautyFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_revise_beauty_face, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorReviseBeautyFaceBinding bind(@NonNull View rootView) {
    // Each step stores the id before the lookup, so when a lookup fails and the block is left, id
    // still names the view that was missing.
    int id;
    missingId: {
      id = R.id.beauty_revise_guideline;
      Guideline beautyReviseGuideline = rootView.findViewById(id);
      if (beautyReviseGuideline == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as the container, so this cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.group_beauty_revise_tab;
      Group tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.iv_beauty_revise_indicator;
      ImageView indicatorImage = rootView.findViewById(id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.iv_revise_child_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_revise_child_confirm;
      ImageView confirmImage = rootView.findViewById(id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.rv_beauty_revise_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_beauty_revise_eye;
      TextView eyeText = rootView.findViewById(id);
      if (eyeText == null) {
        break missingId;
      }

      id = R.id.tv_beauty_revise_face;
      TextView faceText = rootView.findViewById(id);
      if (faceText == null) {
        break missingId;
      }

      id = R.id.tv_beauty_revise_mouth;
      TextView mouthText = rootView.findViewById(id);
      if (mouthText == null) {
        break missingId;
      }

      id = R.id.tv_beauty_revise_nose;
      TextView noseText = rootView.findViewById(id);
      if (noseText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every constructor argument is non-null.
      return new LayoutEditorReviseBeautyFaceBinding((ConstraintLayout) rootView,
          beautyReviseGuideline, container, tabGroup, indicatorImage, closeImage, confirmImage,
          listView, eyeText, faceText, mouthText, noseText);
    }
    // Only the first missing view is reported. For example, if both iv_revise_child_close and
    // rv_beauty_revise_list are absent, the close image check breaks out first and the message
    // names only its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_editor_image_filter_effect_item layout: an image and a name text view under a
 * ConstraintLayout root. inflate is one way in; bind also accepts an already inflated root. bind
 * checks that both views exist and returns a binding that holds them, or throws a
 * NullPointerException naming the missing id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorImageFilterEffectItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorFilterEffectItem;

  @NonNull
  public final AppCompatTextView tvEditorFilterEffectItemName;

  public LayoutEditorImageFilterEffectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditorFilterEffectItem,
      @NonNull AppCompatTextView tvEditorFilterEffectItemName) {
    this.rootView = rootView;
    this.ivEditorFilterEffectItem = ivEditorFilterEffectItem;
    this.tvEditorFilterEffectItemName = tvEditorFilterEffectItemName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not applied and the view is
   * left unattached.
   */
  @NonNull
  public static LayoutEditorImageFilterEffectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFilterEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent and attachToParent false, the root gets layout params suited to that parent
    // but is left for the caller to add.
    View root = inflater.inflate(R.layout.layout_editor_image_filter_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageFilterEffectItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so it names the missing view after a break.
    int id;
    missingId: {
      id = R.id.iv_editor_filter_effect_item;
      AppCompatImageView ivEditorFilterEffectItem = rootView.findViewById(id);
      if (ivEditorFilterEffectItem == null) {
        break missingId;
      }

      // Example: if the image is found but this TextView is not, id ends as
      // R.id.tv_editor_filter_effect_item_name, and the message names
      // tv_editor_filter_effect_item_name.
      id = R.id.tv_editor_filter_effect_item_name;
      AppCompatTextView tvEditorFilterEffectItemName = rootView.findViewById(id);
      if (tvEditorFilterEffectItemName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new LayoutEditorImageFilterEffectItemBinding((ConstraintLayout) rootView,
          ivEditorFilterEffectItem, tvEditorFilterEffectItemName);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list-item layout with a ConstraintLayout root that holds one image view and one text
 * view. Both inflate overloads end in bind, which looks up the two children by ID and throws,
 * naming the first one it cannot find. A returned binding always has both fields set.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageFilterEffectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorFilterEffectItem;

  @NonNull
  public final AppCompatTextView tvEditorFilterEffectItemName;

  @NonNull
  public static LayoutEditorImageFilterEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageFilterEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation keeps the parent only for layout parameters; the root is attached afterwards by
    // addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_image_filter_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutEditorImageFilterEffectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditorFilterEffectItem,
      @NonNull AppCompatTextView tvEditorFilterEffectItemName) {
    this.rootView = rootView;
    this.ivEditorFilterEffectItem = ivEditorFilterEffectItem;
    this.tvEditorFilterEffectItemName = tvEditorFilterEffectItemName;
  }

  @NonNull
  public static LayoutEditorImageFilterEffectItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_editor_filter_effect_item;
      // The image view is looked up first, so when both views are missing the error names
      // R.id.iv_editor_filter_effect_item and the text view is never searched.
      AppCompatImageView ivEditorFilterEffectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorFilterEffectItem == null) {
        break missingId;
      }

      id = R.id.tv_editor_filter_effect_item_name;
      // Assigning the lookup to AppCompatTextView means a view with this ID of another class
      // throws ClassCastException rather than reaching the null check.
      AppCompatTextView tvEditorFilterEffectItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorFilterEffectItemName == null) {
        break missingId;
      }

      // The root cast follows both successful lookups; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new LayoutEditorImageFilterEffectItemBinding((ConstraintLayout) rootView,
          ivEditorFilterEffectItem, tvEditorFilterEffectItemName);
    }
    // getResourceName turns the numeric id still held from the failed step into its
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

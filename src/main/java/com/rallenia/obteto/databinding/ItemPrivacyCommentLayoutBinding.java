/*
 * Binds the item_privacy_comment_layout layout to typed fields for a selection image and a name
 * text view inside a LinearLayout root. Either inflate overload builds the tree and passes it to
 * bind, which resolves both children by id and throws naming the first missing one.
 * clMoreSettingParent is the root itself, taken from the cast in bind, so it and getRoot return
 * the same view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemPrivacyCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root view.
   */
  @NonNull
  public final LinearLayout clMoreSettingParent;

  @NonNull
  public final ImageView ivItemSelect;

  @NonNull
  public final TextView tvItemName;

  private ItemPrivacyCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clMoreSettingParent, @NonNull ImageView ivItemSelect,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.clMoreSettingParent = clMoreSettingParent;
    this.ivItemSelect = ivItemSelect;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_privacy_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyCommentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before
      // either child is looked up.
      LinearLayout clMoreSettingParent = (LinearLayout) rootView;

      // Lookup order decides the error: with both children missing, the message names
      // ivItemSelect.
      id = R.id.ivItemSelect;
      ImageView ivItemSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSelect == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clMoreSettingParent.
      return new ItemPrivacyCommentLayoutBinding((LinearLayout) rootView, clMoreSettingParent,
          ivItemSelect, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

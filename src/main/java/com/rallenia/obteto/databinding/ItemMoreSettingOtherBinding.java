/*
 * Binds the item_more_setting_other layout, a ConstraintLayout root holding an icon, two text
 * views and a plain view, to typed final fields. inflate builds the tree without attaching it,
 * adds it to the parent only on request, then calls bind. bind looks up the four children in a
 * fixed order and builds the instance only when all are found. Otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemMoreSettingOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView behindLeftTitleIcon;

  @NonNull
  public final TextView tvItemLeft;

  @NonNull
  public final TextView tvMoreSettingRight;

  /**
   * Declared as plain View, so any view class under R.id.view_red_point binds.
   */
  @NonNull
  public final View viewRedPoint;

  private ItemMoreSettingOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView behindLeftTitleIcon, @NonNull TextView tvItemLeft,
      @NonNull TextView tvMoreSettingRight, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.behindLeftTitleIcon = behindLeftTitleIcon;
    this.tvItemLeft = tvItemLeft;
    this.tvMoreSettingRight = tvMoreSettingRight;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreSettingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSettingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_setting_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSettingOtherBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to that lookup's resource ID. Only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.behindLeftTitleIcon;
      AppCompatImageView behindLeftTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (behindLeftTitleIcon == null) {
        break missingId;
      }

      // Layout IDs are snake case while fields are camel case, for example tv_item_left binds to
      // tvItemLeft. A layout ID rename needs the matching R.id reference here changed.
      id = R.id.tv_item_left;
      TextView tvItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeft == null) {
        break missingId;
      }

      id = R.id.tv_more_setting_right;
      TextView tvMoreSettingRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettingRight == null) {
        break missingId;
      }

      id = R.id.view_red_point;
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a missing child is reported before a
      // wrong root class would be.
      return new ItemMoreSettingOtherBinding((ConstraintLayout) rootView, behindLeftTitleIcon,
          tvItemLeft, tvMoreSettingRight, viewRedPoint);
    }
    // For example, a layout without view_red_point produces the message "Missing required view
    // with ID: com.rallenia.obteto:id/view_red_point".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

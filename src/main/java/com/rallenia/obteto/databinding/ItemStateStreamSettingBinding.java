/*
 * Holds typed references to the item_state_stream_setting layout: a RelativeLayout root with an
 * AppCompatImageView and a TextView. Both inflate overloads expand the layout and pass its root to
 * bind. bind looks up the two children by id and reuses the root as layoutView.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemStateStreamSettingBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView checkIcon;

  /**
   * Always the same object as rootView; bind assigns it by casting the root rather than by an id
   * lookup.
   */
  public final RelativeLayout layoutView;

  public final TextView visibleRange;

  public ItemStateStreamSettingBinding(RelativeLayout rootView,
      AppCompatImageView checkIcon, RelativeLayout layoutView,
      TextView visibleRange) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.layoutView = layoutView;
    this.visibleRange = visibleRange;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemStateStreamSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemStateStreamSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_state_stream_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemStateStreamSettingBinding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.iv_check;
      AppCompatImageView checkIcon = (AppCompatImageView) rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      // This step has no lookup and no null check: the root is cast directly, so a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout layoutView = (RelativeLayout) rootView;

      id = R.id.tv_visible_range;
      TextView visibleRange = (TextView) rootView.findViewById(id);
      if (visibleRange == null) {
        break missingId;
      }

      return new ItemStateStreamSettingBinding((RelativeLayout) rootView, checkIcon, layoutView,
          visibleRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

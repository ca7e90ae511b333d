/*
 * Wraps the item_send_to_title layout, whose root is itself the TextView, so bind needs no child
 * lookup. inflate expands the layout and calls bind, and rootView and titleView refer to the same
 * object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSendToTitleBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView titleView;

  public ItemSendToTitleBinding(TextView rootView, TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ItemSendToTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSendToTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_send_to_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSendToTitleBinding bind(View rootView) {
    // There is no id to look up here, so a null root is reported directly by name instead of by
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView titleView = (TextView) rootView;

    return new ItemSendToTitleBinding((TextView) rootView, titleView);
  }
}

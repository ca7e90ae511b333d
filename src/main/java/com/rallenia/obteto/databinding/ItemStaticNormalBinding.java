/*
 * Gives typed access to the item_static_normal layout: a LinearLayout root holding tvItemName.
 * Both inflate overloads pass the new tree to bind, which requires that one child.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemStaticNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  private ItemStaticNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaticNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and does not attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaticNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_static_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaticNormalBinding bind(@NonNull View rootView) {
    // With one child, the lookup and its failure check are inline; a missing tvItemName throws a
    // NullPointerException carrying that view's resource name.
    int id = R.id.tvItemName;
    TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
    if (tvItemName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast fails unless the layout root is a LinearLayout.
    return new ItemStaticNormalBinding((LinearLayout) rootView, tvItemName);
  }
}

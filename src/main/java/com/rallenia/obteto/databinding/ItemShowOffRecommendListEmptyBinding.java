/*
 * Wraps the item_show_off_recommend_list_empty layout, a RelativeLayout root with one
 * tvPoiDistance text view. The inflate overloads and bind share one path, ending in a single
 * lookup of that view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemShowOffRecommendListEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPoiDistance;

  private ItemShowOffRecommendListEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPoiDistance) {
    this.rootView = rootView;
    this.tvPoiDistance = tvPoiDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowOffRecommendListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowOffRecommendListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_show_off_recommend_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowOffRecommendListEmptyBinding bind(@NonNull View rootView) {
    // With only one required child no labeled block is needed; a miss throws right away with the
    // view's resource name.
    int id = R.id.tvPoiDistance;
    TextView tvPoiDistance = ViewBindings.findChildViewById(rootView, id);
    if (tvPoiDistance == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Fails with ClassCastException if the root is not a RelativeLayout.
    return new ItemShowOffRecommendListEmptyBinding((RelativeLayout) rootView, tvPoiDistance);
  }
}

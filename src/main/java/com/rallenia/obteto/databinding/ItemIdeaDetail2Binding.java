/*
 * Wraps the views of the item_idea_detail2 layout in one object, so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads end in bind, which resolves the two
 * child ids in order. It stops at the first id that findViewById cannot find and throws a
 * NullPointerException naming that resource. A binding is therefore only built when every view is
 * present.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class ItemIdeaDetail2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout flItemHistory2;

  @NonNull
  public final TextView tvItemHistory2;

  public ItemIdeaDetail2Binding(@NonNull FrameLayout root, @NonNull FrameLayout flItemHistory2,
      @NonNull TextView tvItemHistory2) {
    this.root = root;
    this.flItemHistory2 = flItemHistory2;
    this.tvItemHistory2 = tvItemHistory2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIdeaDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdeaDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only so the inflater can derive layout params
    // from it. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_idea_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdeaDetail2Binding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_item_history2;
      FrameLayout flItemHistory2 = rootView.findViewById(id);
      if (flItemHistory2 == null) {
        break missingId;
      }

      id = R.id.tv_item_history2;
      TextView tvItemHistory2 = rootView.findViewById(id);
      if (tvItemHistory2 == null) {
        break missingId;
      }

      return new ItemIdeaDetail2Binding((FrameLayout) rootView, flItemHistory2, tvItemHistory2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

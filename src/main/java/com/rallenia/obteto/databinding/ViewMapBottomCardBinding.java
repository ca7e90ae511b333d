/*
 * Wraps R.layout.view_map_bottom_card in a typed holder with a LinearLayout root and a single
 * required ViewPager2 child. Both inflate overloads create the tree and pass its root to bind.
 * bind returns a holder only if vp2_virtual is found; otherwise it throws, naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.rallenia.obteto.R;

public final class ViewMapBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vp2Virtual;

  private ViewMapBottomCardBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 vp2Virtual) {
    this.rootView = rootView;
    this.vp2Virtual = vp2Virtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind always receives this layout's LinearLayout. It is
    // added to parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_map_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapBottomCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With a single lookup, the only id that can ever reach the error path is vp2_virtual.
    missingId: {
      id = R.id.vp2_virtual;
      ViewPager2 vp2Virtual = ViewBindings.findChildViewById(rootView, id);
      if (vp2Virtual == null) {
        break missingId;
      }

      // The root cast follows the successful lookup, so a non-LinearLayout root surfaces as
      // ClassCastException rather than the missing-view message.
      return new ViewMapBottomCardBinding((LinearLayout) rootView, vp2Virtual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

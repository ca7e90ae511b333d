/*
 * Binds the map bottom card layout, a RelativeLayout with an icon, a Material button and three
 * text views. inflate creates the tree, optionally adds it to a parent, then calls bind. bind
 * resolves the five children in a fixed order, and each lookup must succeed before the next runs.
 * The card is constructed only when all five exist. Otherwise a NullPointerException names the
 * first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

/**
 * The public fields give callers direct access to the five child views; the root is reachable only
 * through getRoot().
 */
public final class ItemMapBottomCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final MaterialButton mbtnCanSeize;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvTitle;

  private ItemMapBottomCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivIcon, @NonNull MaterialButton mbtnCanSeize,
      @NonNull TextView tvDistance, @NonNull TextView tvIntegral, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mbtnCanSeize = mbtnCanSeize;
    this.tvDistance = tvDistance;
    this.tvIntegral = tvIntegral;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added to parent only when attachToParent is true, so
    // a null parent is acceptable only with attachToParent false.
    View root = inflater.inflate(R.layout.item_map_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBottomCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    // Lookup order is ivIcon, mbtn_can_seize, tvDistance, tv_integral, tv_title. If, say,
    // tvDistance and tv_title are both missing, the error names tvDistance.
    missingId: {
      id = R.id.ivIcon;
      ShapeableImageView ivIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // IDs here mix camelCase (ivIcon, tvDistance) and snake_case (mbtn_can_seize, tv_integral,
      // tv_title); a renamed ID in the layout must match the R.id name used here.
      id = R.id.mbtn_can_seize;
      MaterialButton mbtnCanSeize = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (mbtnCanSeize == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only now, so a wrong root type surfaces after all five
      // lookups succeed.
      return new ItemMapBottomCardBinding((RelativeLayout) rootView, ivIcon, mbtnCanSeize,
          tvDistance, tvIntegral, tvTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_recommend layout, a LinearLayout holding a close image, a RecyclerView and a
 * RelativeLayout with id someone. inflate builds the tree and calls bind, which casts the root,
 * checks the three ids in order, and either returns the binding or throws naming the first absent
 * id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Same object as root, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recommendList;

  /**
   * Looked up by id someone.
   */
  @NonNull
  public final RelativeLayout someoneLayout;

  public ItemRecommendBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootContainer,
      @NonNull ImageView closeButton, @NonNull RecyclerView recommendList,
      @NonNull RelativeLayout someoneLayout) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.closeButton = closeButton;
    this.recommendList = recommendList;
    this.someoneLayout = someoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching happens through addView and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child id is present.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // Checked in the order recommend_close, recommend_recycleView, someone; e.g. if both
      // recommend_close and someone are missing, only recommend_close is reported.
      id = R.id.recommend_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recommend_recycleView;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.someone;
      RelativeLayout someoneLayout = rootView.findViewById(id);
      if (someoneLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as rootContainer.
      return new ItemRecommendBinding((LinearLayout) rootView, rootContainer, closeButton,
          recommendList, someoneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

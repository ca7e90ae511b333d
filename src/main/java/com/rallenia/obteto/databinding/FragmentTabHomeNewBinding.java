/*
 * Binds the views of the fragment_tab_home_new layout to typed fields, four of them as nested
 * bindings over included layouts. inflate creates the tree and passes its root to bind. bind looks
 * up each id in order, binds an included layout as soon as its container is found, and throws with
 * the name of the first id it cannot find. layoutHomeTitleContainer and llGameLiveTitle use the
 * same ItemHomeGameTitleLayoutBinding type over different containers, so each holds its own set of
 * title views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.RoundMaskView;

public final class FragmentTabHomeNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMainHomeRefresh;

  /**
   * Nested binding over the layoutHomeActionContainer child; the views of that included layout are
   * reached through it.
   */
  @NonNull
  public final ItemHomeActionLayoutBinding layoutHomeActionContainer;

  @NonNull
  public final ItemHomeGameTitleLayoutBinding layoutHomeTitleContainer;

  /**
   * Nested binding over the layoutHomeUnityContainer child, separate from viewUnityMask, which
   * bind looks up on its own.
   */
  @NonNull
  public final ItemHomeUnityLayoutBinding layoutHomeUnityContainer;

  /**
   * Second instance of the title binding, separate from layoutHomeTitleContainer because it is
   * built from the llGameLiveTitle container.
   */
  @NonNull
  public final ItemHomeGameTitleLayoutBinding llGameLiveTitle;

  @NonNull
  public final LinearLayout llMainHomeBackground;

  @NonNull
  public final LinearLayout llMainHomeTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvMainHomeRecycler;

  @NonNull
  public final RoundMaskView viewUnityMask;

  private FragmentTabHomeNewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMainHomeRefresh,
      @NonNull ItemHomeActionLayoutBinding layoutHomeActionContainer,
      @NonNull ItemHomeGameTitleLayoutBinding layoutHomeTitleContainer,
      @NonNull ItemHomeUnityLayoutBinding layoutHomeUnityContainer,
      @NonNull ItemHomeGameTitleLayoutBinding llGameLiveTitle,
      @NonNull LinearLayout llMainHomeBackground, @NonNull LinearLayout llMainHomeTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvMainHomeRecycler,
      @NonNull RoundMaskView viewUnityMask) {
    this.rootView = rootView;
    this.ivMainHomeRefresh = ivMainHomeRefresh;
    this.layoutHomeActionContainer = layoutHomeActionContainer;
    this.layoutHomeTitleContainer = layoutHomeTitleContainer;
    this.layoutHomeUnityContainer = layoutHomeUnityContainer;
    this.llGameLiveTitle = llGameLiveTitle;
    this.llMainHomeBackground = llMainHomeBackground;
    this.llMainHomeTitle = llMainHomeTitle;
    this.nestedScrollView = nestedScrollView;
    this.rvMainHomeRecycler = rvMainHomeRecycler;
    this.viewUnityMask = viewUnityMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and added by hand only when attachToParent is true;
   * parent must then be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTabHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id. Views found and nested bindings built before that point
   * are dropped, and id holds the failing id for the message.
   */
  @NonNull
  public static FragmentTabHomeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMainHomeRefresh;
      AppCompatImageView ivMainHomeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivMainHomeRefresh == null) {
        break missingId;
      }

      id = R.id.layoutHomeActionContainer;
      // Found as a plain View because only the nested binding uses it; the typed fields come from
      // ItemHomeActionLayoutBinding.bind.
      View layoutHomeActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeActionContainer == null) {
        break missingId;
      }
      // The nested bind runs before the next outer lookup, so an exception it throws propagates
      // before the ids that follow are checked.
      ItemHomeActionLayoutBinding bindingLayoutHomeActionContainer = ItemHomeActionLayoutBinding.bind(layoutHomeActionContainer);

      id = R.id.layoutHomeTitleContainer;
      View layoutHomeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeTitleContainer == null) {
        break missingId;
      }
      ItemHomeGameTitleLayoutBinding bindingLayoutHomeTitleContainer = ItemHomeGameTitleLayoutBinding.bind(layoutHomeTitleContainer);

      id = R.id.layoutHomeUnityContainer;
      View layoutHomeUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeUnityContainer == null) {
        break missingId;
      }
      ItemHomeUnityLayoutBinding bindingLayoutHomeUnityContainer = ItemHomeUnityLayoutBinding.bind(layoutHomeUnityContainer);

      id = R.id.llGameLiveTitle;
      View llGameLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameLiveTitle == null) {
        break missingId;
      }
      // Bound through the same bind method as layoutHomeTitleContainer, but from a different
      // container, so the two bindings share no views.
      ItemHomeGameTitleLayoutBinding bindingLlGameLiveTitle = ItemHomeGameTitleLayoutBinding.bind(llGameLiveTitle);

      id = R.id.llMainHomeBackground;
      LinearLayout llMainHomeBackground = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeBackground == null) {
        break missingId;
      }

      id = R.id.llMainHomeTitle;
      LinearLayout llMainHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMainHomeTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvMainHomeRecycler;
      RecyclerView rvMainHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvMainHomeRecycler == null) {
        break missingId;
      }

      id = R.id.viewUnityMask;
      RoundMaskView viewUnityMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityMask == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every lookup has succeeded. Arguments must
      // follow the constructor's order, because the two title bindings share a type and a swap
      // would compile but bind the wrong containers.
      return new FragmentTabHomeNewBinding((FrameLayout) rootView, ivMainHomeRefresh,
          bindingLayoutHomeActionContainer, bindingLayoutHomeTitleContainer,
          bindingLayoutHomeUnityContainer, bindingLlGameLiveTitle, llMainHomeBackground,
          llMainHomeTitle, nestedScrollView, rvMainHomeRecycler, viewUnityMask);
    }
    // Builds the message from the resource name of the id that was not found; an id unknown to
    // these resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

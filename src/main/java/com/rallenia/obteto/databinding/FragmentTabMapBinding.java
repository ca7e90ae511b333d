/*
 * Binds the views of the fragment_tab_map layout to typed fields. inflate creates the tree and
 * passes its root to bind. bind casts the root to CoordinatorLayout first, then looks up the
 * remaining children by id in order and throws naming the first id it cannot find. The root is
 * stored twice: as the private rootView returned by getRoot and as the public clMap field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class FragmentTabMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final CoordinatorLayout clMap;

  @NonNull
  public final RecycleLottieAnimatorView ivBlopeeEntrance;

  @NonNull
  public final AppCompatImageView ivMyPosition;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Typed as a plain ImageView, while ivMyPosition is an AppCompatImageView, so each lookup is
   * checked against its own declared type.
   */
  @NonNull
  public final ImageView mapSnapshotContainer;

  @NonNull
  public final RecyclerView rvPlaceFilter;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSpaceName;

  private FragmentTabMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clMap, @NonNull RecycleLottieAnimatorView ivBlopeeEntrance,
      @NonNull AppCompatImageView ivMyPosition, @NonNull LinearLayout llLoading,
      @NonNull FrameLayout mapContainer, @NonNull ImageView mapSnapshotContainer,
      @NonNull RecyclerView rvPlaceFilter, @NonNull TextView tvLoading,
      @NonNull TextView tvSpaceName) {
    this.rootView = rootView;
    this.clMap = clMap;
    this.ivBlopeeEntrance = ivBlopeeEntrance;
    this.ivMyPosition = ivMyPosition;
    this.llLoading = llLoading;
    this.mapContainer = mapContainer;
    this.mapSnapshotContainer = mapSnapshotContainer;
    this.rvPlaceFilter = rvPlaceFilter;
    this.tvLoading = tvLoading;
    this.tvSpaceName = tvSpaceName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; the root is added by hand when attachToParent is
   * true, and that call needs a non-null parent.
   */
  @NonNull
  public static FragmentTabMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast runs before any lookup, so a root of another type fails with ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static FragmentTabMapBinding bind(@NonNull View rootView) {
    // The root view itself is the map coordinator layout
    CoordinatorLayout clMap = (CoordinatorLayout) rootView;

    int id;
    // A break out of this block is the only path to the exception below; when every view is found,
    // the method returns from inside it.
    missingId: {
      // id is set before each search, so after a break it names the child that was not found.
      id = R.id.ivBlopeeEntrance;
      RecycleLottieAnimatorView ivBlopeeEntrance = ViewBindings.findChildViewById(rootView, id);
      if (ivBlopeeEntrance == null) {
        break missingId;
      }

      id = R.id.ivMyPosition;
      AppCompatImageView ivMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPosition == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapSnapshotContainer;
      ImageView mapSnapshotContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapSnapshotContainer == null) {
        break missingId;
      }

      id = R.id.rvPlaceFilter;
      RecyclerView rvPlaceFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaceFilter == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSpaceName;
      TextView tvSpaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceName == null) {
        break missingId;
      }

      // The first two arguments are the same CoordinatorLayout. tvLoading and tvSpaceName share
      // the TextView type, so the order must match the constructor or they would silently swap.
      return new FragmentTabMapBinding(clMap, clMap, ivBlopeeEntrance,
          ivMyPosition, llLoading, mapContainer, mapSnapshotContainer, rvPlaceFilter, tvLoading,
          tvSpaceName);
    }
    // Builds the message from the resource name of the id that was not found; getResourceName
    // throws Resources.NotFoundException if these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

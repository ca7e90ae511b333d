/*
 * Binds the fragment_virtual_i_d_wallpaper layout, a RelativeLayout root with a RecyclerView, a
 * TabLayout and a ViewPager2. inflate creates the root and passes it to bind, which resolves the
 * three children by id in field order. It returns an immutable binding only when all three are
 * present. The tablayout and vp2_virtual ids are also used by the toy-card binding, but each
 * binding searches only within its own root view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.R;

public final class FragmentVirtualIDWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvVirtualWallpaperColorSelect;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager2 vp2Virtual;

  private FragmentVirtualIDWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvVirtualWallpaperColorSelect, @NonNull TabLayout tablayout,
      @NonNull ViewPager2 vp2Virtual) {
    this.rootView = rootView;
    this.rvVirtualWallpaperColorSelect = rvVirtualWallpaperColorSelect;
    this.tablayout = tablayout;
    this.vp2Virtual = vp2Virtual;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualIDWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualIDWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind receives the layout's root rather than parent, and then
    // attaches it by hand. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_virtual_i_d_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualIDWallpaperBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_virtual_wallpaper_color_select;
      RecyclerView rvVirtualWallpaperColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvVirtualWallpaperColorSelect == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.vp2_virtual;
      ViewPager2 vp2Virtual = ViewBindings.findChildViewById(rootView, id);
      if (vp2Virtual == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; a root of any class other than RelativeLayout
      // fails on this cast.
      return new FragmentVirtualIDWallpaperBinding((RelativeLayout) rootView,
          rvVirtualWallpaperColorSelect, tablayout, vp2Virtual);
    }
    // id names whichever lookup failed first, for example R.id.tablayout when the color list is
    // found but the tab layout is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

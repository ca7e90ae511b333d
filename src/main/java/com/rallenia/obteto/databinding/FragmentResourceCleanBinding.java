/*
 * Gives typed access to the child views of the resource-clean screen, whose top view is a
 * NestedScrollView and which includes the app's own SwitchButton and SubpageTopBar widgets. Both
 * inflate methods end in bind, which looks up all eleven views in a fixed order and builds the
 * binding only when every one is found. The first id that cannot be found is turned into its
 * resource name and thrown in a NullPointerException, so callers either get a full set of non-null
 * views or no binding at all. getRoot returns the scroll view, which a fragment would hand back as
 * its content view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class FragmentResourceCleanBinding implements ViewBinding {
  /**
   * Private top view; bind casts the view it is given to NestedScrollView, so the layout must
   * start with one or the cast throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Stored as a LinearLayout; the view found under this id must be a LinearLayout or a subclass,
   * or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCleanCache;

  @NonNull
  public final LinearLayout btnCleanTotal;

  @NonNull
  public final SwitchButton btnSwitch4g;

  @NonNull
  public final SwitchButton btnSwitchWifi;

  @NonNull
  public final ProgressBar pbCleanCache;

  @NonNull
  public final ProgressBar pbCleanTotal;

  @NonNull
  public final SubpageTopBar subpageTopBar;

  @NonNull
  public final TextView tvCleanCacheText;

  @NonNull
  public final TextView tvCleanTotalText;

  @NonNull
  public final TextView tvResSize;

  @NonNull
  public final TextView tvU3DResSize;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven views have been
   * found non-null.
   */
  private FragmentResourceCleanBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnCleanCache, @NonNull LinearLayout btnCleanTotal,
      @NonNull SwitchButton btnSwitch4g, @NonNull SwitchButton btnSwitchWifi,
      @NonNull ProgressBar pbCleanCache, @NonNull ProgressBar pbCleanTotal,
      @NonNull SubpageTopBar subpageTopBar, @NonNull TextView tvCleanCacheText,
      @NonNull TextView tvCleanTotalText, @NonNull TextView tvResSize,
      @NonNull TextView tvU3DResSize) {
    this.rootView = rootView;
    this.btnCleanCache = btnCleanCache;
    this.btnCleanTotal = btnCleanTotal;
    this.btnSwitch4g = btnSwitch4g;
    this.btnSwitchWifi = btnSwitchWifi;
    this.pbCleanCache = pbCleanCache;
    this.pbCleanTotal = pbCleanTotal;
    this.subpageTopBar = subpageTopBar;
    this.tvCleanCacheText = tvCleanCacheText;
    this.tvCleanTotalText = tvCleanTotalText;
    this.tvResSize = tvResSize;
    this.tvU3DResSize = tvU3DResSize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResourceCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root then gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResourceCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attach is always false here, and the addView
    // below attaches the root once when asked. A null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_resource_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResourceCleanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, and a null result breaks out of this block to the throw
    // after it. Order matters: if btnCleanCache and btn_clean_total are found but btn_switch_4g is
    // not, id holds R.id.btn_switch_4g, and that is the name in the message.
    missingId: {
      id = R.id.btnCleanCache;
      LinearLayout btnCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanCache == null) {
        break missingId;
      }

      id = R.id.btn_clean_total;
      LinearLayout btnCleanTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanTotal == null) {
        break missingId;
      }

      id = R.id.btn_switch_4g;
      SwitchButton btnSwitch4g = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch4g == null) {
        break missingId;
      }

      id = R.id.btn_switch_wifi;
      SwitchButton btnSwitchWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchWifi == null) {
        break missingId;
      }

      id = R.id.pb_clean_cache;
      ProgressBar pbCleanCache = ViewBindings.findChildViewById(rootView, id);
      if (pbCleanCache == null) {
        break missingId;
      }

      id = R.id.pb_clean_total;
      ProgressBar pbCleanTotal = ViewBindings.findChildViewById(rootView, id);
      if (pbCleanTotal == null) {
        break missingId;
      }

      id = R.id.subpage_top_bar;
      SubpageTopBar subpageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (subpageTopBar == null) {
        break missingId;
      }

      id = R.id.tv_clean_cache_text;
      TextView tvCleanCacheText = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanCacheText == null) {
        break missingId;
      }

      id = R.id.tv_clean_total_text;
      TextView tvCleanTotalText = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanTotalText == null) {
        break missingId;
      }

      id = R.id.tvResSize;
      TextView tvResSize = ViewBindings.findChildViewById(rootView, id);
      if (tvResSize == null) {
        break missingId;
      }

      id = R.id.tv_u_3_d_res_size;
      TextView tvU3DResSize = ViewBindings.findChildViewById(rootView, id);
      if (tvU3DResSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the top view to be a
      // NestedScrollView.
      return new FragmentResourceCleanBinding((NestedScrollView) rootView, btnCleanCache,
          btnCleanTotal, btnSwitch4g, btnSwitchWifi, pbCleanCache, pbCleanTotal, subpageTopBar,
          tvCleanCacheText, tvCleanTotalText, tvResSize, tvU3DResSize);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the location-search screen under a RelativeLayout top view: a
 * search input, a RecyclerView inside a SmartRefreshLayout, and several views for empty or
 * no-result states. Both inflate methods end in bind, which finds twelve child views by id in a
 * fixed order and builds the binding only when all are present. Any missing id ends in a
 * NullPointerException naming that id, so a returned binding never holds a null view. getRoot
 * gives back the RelativeLayout for use as the fragment's content.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchLocationBinding implements ViewBinding {
  /**
   * Private top view; bind casts the view it is given to RelativeLayout, so the layout must start
   * with one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Held as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgSearchFriendsNoResult;

  @NonNull
  public final EditText inputSearch;

  /**
   * RecyclerView found under R.id.list; the view with this id must be a RecyclerView or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final AppCompatTextView noLocationFound;

  /**
   * Refresh container from the SmartRefreshLayout library, found under R.id.refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvNoDataTips;

  /**
   * Held as a LinearLayout; bind requires the view under tv_no_find_tips to be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout tvNoFindTips;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private FragmentSearchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull AppCompatImageView btnClose,
      @NonNull View divider, @NonNull AppCompatImageView imgSearchFriendsNoResult,
      @NonNull EditText inputSearch, @NonNull RecyclerView list, @NonNull LinearLayout llSearchBox,
      @NonNull AppCompatTextView noLocationFound, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView title, @NonNull TextView tvNoDataTips,
      @NonNull LinearLayout tvNoFindTips) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.divider = divider;
    this.imgSearchFriendsNoResult = imgSearchFriendsNoResult;
    this.inputSearch = inputSearch;
    this.list = list;
    this.llSearchBox = llSearchBox;
    this.noLocationFound = noLocationFound;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.tvNoDataTips = tvNoDataTips;
    this.tvNoFindTips = tvNoFindTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, since attach is passed as false; the addView
    // below attaches the root once when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLocationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each lookup, and a null result breaks out of this block to the throw. Only
    // the first gap in the order is reported: with btn_clear and btn_close found but divider
    // missing, the message names divider, even if later views are missing too.
    missingId: {
      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_search_friends_no_result;
      AppCompatImageView imgSearchFriendsNoResult = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchFriendsNoResult == null) {
        break missingId;
      }

      id = R.id.input_search;
      EditText inputSearch = ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ll_search_box;
      LinearLayout llSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (llSearchBox == null) {
        break missingId;
      }

      id = R.id.no_location_found;
      AppCompatTextView noLocationFound = ViewBindings.findChildViewById(rootView, id);
      if (noLocationFound == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.tv_no_find_tips;
      LinearLayout tvNoFindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFindTips == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast needs a RelativeLayout at the
      // top of the layout.
      return new FragmentSearchLocationBinding((RelativeLayout) rootView, btnClear, btnClose,
          divider, imgSearchFriendsNoResult, inputSearch, list, llSearchBox, noLocationFound,
          refreshLayout, title, tvNoDataTips, tvNoFindTips);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

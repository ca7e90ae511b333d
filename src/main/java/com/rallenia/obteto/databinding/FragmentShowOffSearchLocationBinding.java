/*
 * Gives typed access to the twelve child views of the fragment_show_off_search_location layout,
 * under a RelativeLayout root. The children are a search EditText, a clear button, a RecyclerView
 * list inside a SmartRefreshLayout from the scwang refresh library, and several text, image and
 * container views. Each inflate overload inflates the layout unattached, optionally adds it to the
 * parent, and calls bind. bind resolves every child in a fixed order and builds the object only
 * after all twelve lookups succeed, so the final fields are never null.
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

public final class FragmentShowOffSearchLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  /**
   * Typed as AppCompatTextView, so the view with ID custom_name_edit only needs to be a text view,
   * not an EditText.
   */
  @NonNull
  public final AppCompatTextView customNameEdit;

  /**
   * Typed as plain View; any view carrying the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imgSearchFriendsNoResult;

  /**
   * This is the only EditText in this binding.
   */
  @NonNull
  public final EditText inputSearch;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llSearchBox;

  @NonNull
  public final AppCompatTextView noLocationFound;

  /**
   * This is the SmartRefreshLayout from the scwang library; the view with the refreshLayout ID
   * must be that type or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tips;

  @NonNull
  public final TextView tvNoDataTips;

  /**
   * Typed as LinearLayout, so the view with ID tv_no_find_tips must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout tvNoFindTips;

  private FragmentShowOffSearchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull AppCompatTextView customNameEdit,
      @NonNull View divider, @NonNull AppCompatImageView imgSearchFriendsNoResult,
      @NonNull EditText inputSearch, @NonNull RecyclerView list, @NonNull LinearLayout llSearchBox,
      @NonNull AppCompatTextView noLocationFound, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView tips, @NonNull TextView tvNoDataTips,
      @NonNull LinearLayout tvNoFindTips) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.customNameEdit = customNameEdit;
    this.divider = divider;
    this.imgSearchFriendsNoResult = imgSearchFriendsNoResult;
    this.inputSearch = inputSearch;
    this.list = list;
    this.llSearchBox = llSearchBox;
    this.noLocationFound = noLocationFound;
    this.refreshLayout = refreshLayout;
    this.tips = tips;
    this.tvNoDataTips = tvNoDataTips;
    this.tvNoFindTips = tvNoFindTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentShowOffSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOffSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives the layout's own root; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_show_off_search_location, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOffSearchLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order btn_clear, custom_name_edit, divider,
    // img_search_friends_no_result, input_search, list, ll_search_box, no_location_found,
    // refreshLayout, tips, tv_no_data_tips, tv_no_find_tips. Each lookup sets id first, so a break
    // always leaves id at the failed lookup.
    missingId: {
      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.custom_name_edit;
      AppCompatTextView customNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (customNameEdit == null) {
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
      // The assignment casts the generic result, so a view with this ID that is not a
      // SmartRefreshLayout throws ClassCastException rather than reaching the null check.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      // All twelve children were found. The root must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new FragmentShowOffSearchLocationBinding((RelativeLayout) rootView, btnClear,
          customNameEdit, divider, imgSearchFriendsNoResult, inputSearch, list, llSearchBox,
          noLocationFound, refreshLayout, tips, tvNoDataTips, tvNoFindTips);
    }
    // Only the first missing child is named. For example, if refreshLayout is the ninth lookup and
    // is absent, tips and the later IDs are not checked, even if they are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

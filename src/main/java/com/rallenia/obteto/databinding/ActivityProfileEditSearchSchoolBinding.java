/*
 * Binds the school-search profile screen: a LinearLayout root holding a search box with clear and
 * close icons, search and selected-school rows, a RecyclerView, a SmartRefreshLayout, text labels
 * and a toolbar. Calls flow from either inflate overload into bind. bind finds thirteen views by
 * ID in field order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID by its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityProfileEditSearchSchoolBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText schoolSearchEdit;

  @NonNull
  public final ImageView schoolDeleteIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView searchCloseIcon;

  @NonNull
  public final LinearLayout schoolSearchLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RelativeLayout selectedSchoolLayout;

  @NonNull
  public final RecyclerView schoolList;

  @NonNull
  public final SmartRefreshLayout schoolRefreshLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchEmptyText;

  @NonNull
  public final TextView selectedSchoolText;

  @NonNull
  public final SimpleToolbar toolbar;

  /**
   * Plain assignment of all fourteen arguments; nothing here rejects null, so only bind guarantees
   * the fields are set.
   */
  public ActivityProfileEditSearchSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull EditText schoolSearchEdit, @NonNull ImageView schoolDeleteIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView searchCloseIcon,
      @NonNull LinearLayout schoolSearchLayout, @NonNull LinearLayout searchLayout,
      @NonNull RelativeLayout selectedSchoolLayout, @NonNull RecyclerView schoolList,
      @NonNull SmartRefreshLayout schoolRefreshLayout, @NonNull TextView searchText,
      @NonNull TextView searchEmptyText, @NonNull TextView selectedSchoolText,
      @NonNull SimpleToolbar toolbar) {
    this.rootView = rootView;
    this.schoolSearchEdit = schoolSearchEdit;
    this.schoolDeleteIcon = schoolDeleteIcon;
    this.searchIcon = searchIcon;
    this.searchCloseIcon = searchCloseIcon;
    this.schoolSearchLayout = schoolSearchLayout;
    this.searchLayout = searchLayout;
    this.selectedSchoolLayout = selectedSchoolLayout;
    this.schoolList = schoolList;
    this.schoolRefreshLayout = schoolRefreshLayout;
    this.searchText = searchText;
    this.searchEmptyText = searchEmptyText;
    this.selectedSchoolText = selectedSchoolText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and is
    // left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops inflate from attaching and returning parent, so bind always receives the
    // layout's own root. Attaching is then done by addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_profile_edit_search_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditSearchSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break from any point leaves id equal to the ID
    // that came back null.
    missingId: {
      id = R.id.edt_school;
      // The cast is not checked against the layout: a view under edt_school that is not an
      // EditText throws ClassCastException, which bypasses the missing-ID message.
      EditText schoolSearchEdit = (EditText) rootView.findViewById(id);
      if (schoolSearchEdit == null) {
        break missingId;
      }

      id = R.id.iv_school_delete;
      ImageView schoolDeleteIcon = (ImageView) rootView.findViewById(id);
      if (schoolDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_close;
      ImageView searchCloseIcon = (ImageView) rootView.findViewById(id);
      if (searchCloseIcon == null) {
        break missingId;
      }

      id = R.id.ll_school_search;
      LinearLayout schoolSearchLayout = (LinearLayout) rootView.findViewById(id);
      if (schoolSearchLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = (LinearLayout) rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rl_selected_school;
      RelativeLayout selectedSchoolLayout = (RelativeLayout) rootView.findViewById(id);
      if (selectedSchoolLayout == null) {
        break missingId;
      }

      id = R.id.rv_school;
      RecyclerView schoolList = (RecyclerView) rootView.findViewById(id);
      if (schoolList == null) {
        break missingId;
      }

      // The view under srf_school must be a SmartRefreshLayout or a subclass of it for this cast
      // to pass.
      id = R.id.srf_school;
      SmartRefreshLayout schoolRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (schoolRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = (TextView) rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tvSearchEmpty;
      TextView searchEmptyText = (TextView) rootView.findViewById(id);
      if (searchEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_selected_school;
      TextView selectedSchoolText = (TextView) rootView.findViewById(id);
      if (selectedSchoolText == null) {
        break missingId;
      }

      // The privacy screen binds the same view_tool ID, but findViewById searches only this root's
      // subtree, so only this layout's toolbar can match.
      id = R.id.view_tool;
      SimpleToolbar toolbar = (SimpleToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast here throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityProfileEditSearchSchoolBinding((LinearLayout) rootView, schoolSearchEdit,
          schoolDeleteIcon, searchIcon, searchCloseIcon, schoolSearchLayout, searchLayout,
          selectedSchoolLayout, schoolList, schoolRefreshLayout, searchText, searchEmptyText,
          selectedSchoolText, toolbar);
    }
    // Example: a layout lacking only tvSearchEmpty passes the first ten lookups and breaks at the
    // eleventh, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

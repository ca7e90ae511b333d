/*
 * Binds a layout with a CoordinatorLayout root to ten typed view fields. inflate creates the tree
 * and forwards it to bind; bind looks up nine views by id, takes the tenth straight from the root,
 * and throws a NullPointerException naming the first missing id, so a returned binding never holds
 * a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.BonPopView;

public final class FragmentBonMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BonPopView bonPopView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Refers to the same object as the private root, so clMap and getRoot return one view.
   */
  @NonNull
  public final CoordinatorLayout clMap;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBonTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View vFullScreenBg;

  private FragmentBonMapBinding(@NonNull CoordinatorLayout rootView, @NonNull BonPopView bonPopView,
      @NonNull AppCompatImageView btnBack, @NonNull CoordinatorLayout clMap,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llLoading, @NonNull View top,
      @NonNull TextView tvBonTitle, @NonNull TextView tvEmpty, @NonNull TextView tvLoading,
      @NonNull View vFullScreenBg) {
    this.rootView = rootView;
    this.bonPopView = bonPopView;
    this.btnBack = btnBack;
    this.clMap = clMap;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.top = top;
    this.tvBonTitle = tvBonTitle;
    this.tvEmpty = tvEmpty;
    this.tvLoading = tvLoading;
    this.vFullScreenBg = vFullScreenBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent shape the root's layout params while the add
    // below stays under this method's control; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_bon_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonMapBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below with id naming that view; e.g. if bon_pop_view
    // and tv_empty are both absent, bon_pop_view is checked first and reported.
    missingId: {
      id = R.id.bon_pop_view;
      BonPopView bonPopView = ViewBindings.findChildViewById(rootView, id);
      if (bonPopView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // clMap is the root itself, so no lookup is made and id keeps its previous value;
      // findChildViewById searches only beneath rootView and would not match the root's own id. A
      // root that is not a CoordinatorLayout fails this cast with ClassCastException.
      CoordinatorLayout clMap = (CoordinatorLayout) rootView;

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_bon_title;
      TextView tvBonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBonTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.v_full_screen_bg;
      View vFullScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (vFullScreenBg == null) {
        break missingId;
      }

      return new FragmentBonMapBinding((CoordinatorLayout) rootView, bonPopView, btnBack, clMap,
          llEmpty, llLoading, top, tvBonTitle, tvEmpty, tvLoading, vFullScreenBg);
    }
    // Runs only after a break, turning the int id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

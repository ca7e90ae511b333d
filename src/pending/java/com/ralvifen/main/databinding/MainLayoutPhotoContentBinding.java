/*
 * Binds the photo preview content layout: a ConstraintLayout root with a back button, title text,
 * a RecyclerView tab list, a ViewPager2 pager and two guidelines. The inflate overloads create the
 * tree and call bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The binding sets no adapter or
 * listener.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for com.ralvifen.main.R.layout.main_layout_photo_content
 */
public final class MainLayoutPhotoContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView previewBackButton;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline8;

  /**
   * RecyclerView and ViewPager2 show nothing until an adapter is set, so the tab list and pager
   * stay empty until a caller configures them.
   */
  @NonNull
  public final RecyclerView previewTabList;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final ViewPager2 previewPager;

  public MainLayoutPhotoContentBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView previewBackButton, @NonNull Guideline guideline5,
      @NonNull Guideline guideline8, @NonNull RecyclerView previewTabList,
      @NonNull TextView previewTitle, @NonNull ViewPager2 previewPager) {
    this.root = root;
    this.previewBackButton = previewBackButton;
    this.guideline5 = guideline5;
    this.guideline8 = guideline8;
    this.previewTabList = previewTabList;
    this.previewTitle = previewTitle;
    this.previewPager = previewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutPhotoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutPhotoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent by hand; passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_layout_photo_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutPhotoContentBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. If rcv_main_photo_preview_tab is missing, the
    // button and both guidelines resolve, id is left at R.id.rcv_main_photo_preview_tab, and the
    // title and pager lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_main_photo_preview_back;
      ImageView previewBackButton = rootView.findViewById(id);
      if (previewBackButton == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.rcv_main_photo_preview_tab;
      RecyclerView previewTabList = rootView.findViewById(id);
      if (previewTabList == null) {
        break missingId;
      }

      id = R.id.tv_main_photo_preview_title;
      TextView previewTitle = rootView.findViewById(id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.vp_main_photo_preview;
      ViewPager2 previewPager = rootView.findViewById(id);
      if (previewPager == null) {
        break missingId;
      }

      // The cast runs after the six lookups succeed, so a non-ConstraintLayout root fails here
      // with ClassCastException instead of a missing-id error.
      return new MainLayoutPhotoContentBinding((ConstraintLayout) rootView, previewBackButton,
          guideline5, guideline8, previewTabList, previewTitle, previewPager);
    }
    // Builds the message from the resource name, so the failure names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

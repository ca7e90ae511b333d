/*
 * Wraps the inflated main_fragment_im_media_menu layout: a send button, a guideline, a gallery
 * icon and label, and a photo RecyclerView. Its root is a RoundSquareConstraintLayout, so getRoot
 * returns that type. inflate creates the tree and calls bind, which resolves all five ids in order
 * and throws on the first one it cannot find.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.picker.widget.RoundSquareConstraintLayout;
import com.rallenia.obteto.main.R;

public final class MainFragmentImMediaMenuBinding implements ViewBinding {
  /**
   * The root type is narrower than in the camera bindings; bind casts the given view to
   * RoundSquareConstraintLayout.
   */
  @NonNull
  private final RoundSquareConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMainMediaMenuSend;

  /**
   * The Guideline is bound like any visible view, so it must carry its id in the layout or bind
   * fails.
   */
  @NonNull
  public final Guideline guidelineMediaMenu;

  @NonNull
  public final AppCompatImageView ivMainMediaMenuGallery;

  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final AppCompatTextView tvMainMediaMenuGallery;

  @NonNull
  public static MainFragmentImMediaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentImMediaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root; attaching to parent
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_im_media_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Covariant return: callers get the RoundSquareConstraintLayout type without casting.
   */
  @Override
  @NonNull
  public RoundSquareConstraintLayout getRoot() {
    return rootView;
  }

  private MainFragmentImMediaMenuBinding(@NonNull RoundSquareConstraintLayout rootView,
      @NonNull AppCompatButton btnMainMediaMenuSend, @NonNull Guideline guidelineMediaMenu,
      @NonNull AppCompatImageView ivMainMediaMenuGallery, @NonNull RecyclerView rvPhotoList,
      @NonNull AppCompatTextView tvMainMediaMenuGallery) {
    this.rootView = rootView;
    this.btnMainMediaMenuSend = btnMainMediaMenuSend;
    this.guidelineMediaMenu = guidelineMediaMenu;
    this.ivMainMediaMenuGallery = ivMainMediaMenuGallery;
    this.rvPhotoList = rvPhotoList;
    this.tvMainMediaMenuGallery = tvMainMediaMenuGallery;
  }

  @NonNull
  public static MainFragmentImMediaMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Checks run in the listed order, so if both guideline_media_menu and rv_photo_list are
    // absent, only guideline_media_menu is reported.
    missingId: {
      id = R.id.btn_main_media_menu_send;
      AppCompatButton btnMainMediaMenuSend = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMediaMenuSend == null) {
        break missingId;
      }

      id = R.id.guideline_media_menu;
      Guideline guidelineMediaMenu = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMediaMenu == null) {
        break missingId;
      }

      id = R.id.iv_main_media_menu_gallery;
      AppCompatImageView ivMainMediaMenuGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivMainMediaMenuGallery == null) {
        break missingId;
      }

      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_main_media_menu_gallery;
      AppCompatTextView tvMainMediaMenuGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvMainMediaMenuGallery == null) {
        break missingId;
      }

      // Reached only when all five views are found; a root of another type throws
      // ClassCastException here.
      return new MainFragmentImMediaMenuBinding((RoundSquareConstraintLayout) rootView,
          btnMainMediaMenuSend, guidelineMediaMenu, ivMainMediaMenuGallery, rvPhotoList,
          tvMainMediaMenuGallery);
    }
    // Reached only through a break; the id left by the failing step is turned into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

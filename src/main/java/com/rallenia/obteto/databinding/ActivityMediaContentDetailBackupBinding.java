/*
 * Gives typed access to the views of the activity_media_content_detail_backup layout: four
 * ConstraintLayout sections, four image views, two player containers and two
 * StatusVideoPrepareView instances, each of the last two kinds with a live counterpart. inflate
 * builds the view tree and delegates to bind, which resolves every child in declaration order and
 * either returns a fully populated binding or throws. Bindings produced by bind hold no null
 * fields, because the constructor is only called after all twelve lookups pass.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMediaContentDetailBackupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clEmptyPage;

  public final ConstraintLayout clLive;

  public final ConstraintLayout clMedia;

  public final ConstraintLayout clPhoto;

  public final AppCompatImageView ivClose;

  public final AppCompatImageView ivDownload;

  public final AppCompatImageView ivStatusEmptyPage;

  public final AppCompatImageView ivStatusPhoto;

  public final FrameLayout playerContainer;

  public final FrameLayout playerContainerLive;

  public final StatusVideoPrepareView prepareView;

  public final StatusVideoPrepareView prepareViewLive;

  /**
   * Stores the references as given and checks nothing; bind is the path that guarantees every view
   * is present and that rootView is the ConstraintLayout root.
   */
  public ActivityMediaContentDetailBackupBinding(ConstraintLayout rootView,
      ConstraintLayout clEmptyPage, ConstraintLayout clLive,
      ConstraintLayout clMedia, ConstraintLayout clPhoto,
      AppCompatImageView ivClose, AppCompatImageView ivDownload,
      AppCompatImageView ivStatusEmptyPage, AppCompatImageView ivStatusPhoto,
      FrameLayout playerContainer, FrameLayout playerContainerLive,
      StatusVideoPrepareView prepareView,
      StatusVideoPrepareView prepareViewLive) {
    this.rootView = rootView;
    this.clEmptyPage = clEmptyPage;
    this.clLive = clLive;
    this.clMedia = clMedia;
    this.clPhoto = clPhoto;
    this.ivClose = ivClose;
    this.ivDownload = ivDownload;
    this.ivStatusEmptyPage = ivStatusEmptyPage;
    this.ivStatusPhoto = ivStatusPhoto;
    this.playerContainer = playerContainer;
    this.playerContainerLive = playerContainerLive;
    this.prepareView = prepareView;
    this.prepareViewLive = prepareViewLive;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMediaContentDetailBackupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMediaContentDetailBackupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new root parent-based layout params yet
    // still returns that root; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_media_content_detail_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be non-null, since every lookup calls findViewById on it, which searches
   * rootView and all of its descendants.
   */
  public static ActivityMediaContentDetailBackupBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both cl_live and prepare_view are absent,
      // the sequence stops at cl_live and that name is thrown.
      id = R.id.cl_empty_page;
      ConstraintLayout clEmptyPage = (ConstraintLayout) rootView.findViewById(id);
      if (clEmptyPage == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = (ConstraintLayout) rootView.findViewById(id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_media;
      ConstraintLayout clMedia = (ConstraintLayout) rootView.findViewById(id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = (ConstraintLayout) rootView.findViewById(id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download;
      AppCompatImageView ivDownload = (AppCompatImageView) rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_status_empty_page;
      AppCompatImageView ivStatusEmptyPage = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusEmptyPage == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      AppCompatImageView ivStatusPhoto = (AppCompatImageView) rootView.findViewById(id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_container_live;
      FrameLayout playerContainerLive = (FrameLayout) rootView.findViewById(id);
      if (playerContainerLive == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = (StatusVideoPrepareView) rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.prepare_view_live;
      StatusVideoPrepareView prepareViewLive = (StatusVideoPrepareView) rootView.findViewById(id);
      if (prepareViewLive == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityMediaContentDetailBackupBinding((ConstraintLayout) rootView, clEmptyPage,
          clLive, clMedia, clPhoto, ivClose, ivDownload, ivStatusEmptyPage, ivStatusPhoto,
          playerContainer, playerContainerLive, prepareView, prepareViewLive);
    }
    // getResourceName gives the full package:type/entry form of the id kept from the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_status_detail layout, including five nested
 * LayoutStatusTextDescribeBinding objects for included sub-layouts. inflate builds the tree and
 * forwards its root to bind. bind searches the tree for nineteen ids in alphabetical order of
 * their names, wraps the root of each included layout in its own binding, then passes everything
 * to the constructor. A missing id stops the search at once and ends in a NullPointerException
 * naming that id, so bind never returns a partly filled binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;
import com.ralvifen.local.view.GlideWithLoadingView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentStatusDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyPage;

  @NonNull
  public final ConstraintLayout clEmptyStatus;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final ConstraintLayout clPhoto;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivStatusEmptyPage;

  @NonNull
  public final GlideWithLoadingView ivStatusPhoto;

  /**
   * Binding over the included layout with id layout_type_empty; the four fields below follow the
   * same pattern for the live, media, photo and text variants.
   */
  @NonNull
  public final LayoutStatusTextDescribeBinding layoutTypeEmpty;

  @NonNull
  public final LayoutStatusTextDescribeBinding layoutTypeEmptyLive;

  @NonNull
  public final LayoutStatusTextDescribeBinding layoutTypeEmptyMedia;

  @NonNull
  public final LayoutStatusTextDescribeBinding layoutTypeEmptyPhoto;

  @NonNull
  public final LayoutStatusTextDescribeBinding layoutTypeEmptyText;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final FrameLayout playerContainerLive;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  @NonNull
  public final StatusVideoPrepareView prepareViewLive;

  @NonNull
  public final AppCompatTextView tvStatusText;

  /**
   * Every argument, including the five LayoutStatusTextDescribeBinding arguments, is stored in
   * its own field.
   */
  public FragmentStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyPage, @NonNull ConstraintLayout clEmptyStatus,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout clMedia,
      @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout clText,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStatusEmptyPage,
      @NonNull GlideWithLoadingView ivStatusPhoto,
      @NonNull LayoutStatusTextDescribeBinding layoutTypeEmpty,
      @NonNull LayoutStatusTextDescribeBinding layoutTypeEmptyLive,
      @NonNull LayoutStatusTextDescribeBinding layoutTypeEmptyMedia,
      @NonNull LayoutStatusTextDescribeBinding layoutTypeEmptyPhoto,
      @NonNull LayoutStatusTextDescribeBinding layoutTypeEmptyText,
      @NonNull FrameLayout playerContainer, @NonNull FrameLayout playerContainerLive,
      @NonNull StatusVideoPrepareView prepareView,
      @NonNull StatusVideoPrepareView prepareViewLive,
      @NonNull AppCompatTextView tvStatusText) {
    this.rootView = rootView;
    this.clEmptyPage = clEmptyPage;
    this.clEmptyStatus = clEmptyStatus;
    this.clLive = clLive;
    this.clMedia = clMedia;
    this.clPhoto = clPhoto;
    this.clText = clText;
    this.ivClose = ivClose;
    this.ivStatusEmptyPage = ivStatusEmptyPage;
    this.ivStatusPhoto = ivStatusPhoto;
    this.layoutTypeEmpty = layoutTypeEmpty;
    this.layoutTypeEmptyLive = layoutTypeEmptyLive;
    this.layoutTypeEmptyMedia = layoutTypeEmptyMedia;
    this.layoutTypeEmptyPhoto = layoutTypeEmptyPhoto;
    this.layoutTypeEmptyText = layoutTypeEmptyText;
    this.playerContainer = playerContainer;
    this.playerContainerLive = playerContainerLive;
    this.prepareView = prepareView;
    this.prepareViewLive = prepareViewLive;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, typed as ConstraintLayout instead of View.
    return rootView;
  }

  @NonNull
  public static FragmentStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false: the root is created detached
    // and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the view joins a parent only through addView below; with
    // attachToParent true, parent must be non-null or that call throws.
    View root = inflater.inflate(R.layout.fragment_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the first view that is
    // absent.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants; a match of the wrong class fails with
      // ClassCastException at this assignment instead of taking the missing-id path.
      id = R.id.cl_empty_page;
      ConstraintLayout clEmptyPage = rootView.findViewById(id);
      if (clEmptyPage == null) {
        break missingId;
      }

      id = R.id.cl_empty_status;
      ConstraintLayout clEmptyStatus = rootView.findViewById(id);
      if (clEmptyStatus == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = rootView.findViewById(id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_media;
      ConstraintLayout clMedia = rootView.findViewById(id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.cl_photo;
      ConstraintLayout clPhoto = rootView.findViewById(id);
      if (clPhoto == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = rootView.findViewById(id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_status_empty_page;
      AppCompatImageView ivStatusEmptyPage = rootView.findViewById(id);
      if (ivStatusEmptyPage == null) {
        break missingId;
      }

      id = R.id.iv_status_photo;
      GlideWithLoadingView ivStatusPhoto = rootView.findViewById(id);
      if (ivStatusPhoto == null) {
        break missingId;
      }

      id = R.id.layout_type_empty;
      // For an included layout the id refers to the root of the included layout, which is fetched
      // as a plain View and handed to the nested binding's bind.
      View layoutTypeEmpty = rootView.findViewById(id);
      if (layoutTypeEmpty == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before the later lookups run; if a
      // later id is missing, the nested bindings already built are discarded with the rest.
      LayoutStatusTextDescribeBinding binding_layoutTypeEmpty = LayoutStatusTextDescribeBinding.bind(layoutTypeEmpty);

      id = R.id.layout_type_empty_live;
      View layoutTypeEmptyLive = rootView.findViewById(id);
      if (layoutTypeEmptyLive == null) {
        break missingId;
      }
      LayoutStatusTextDescribeBinding binding_layoutTypeEmptyLive = LayoutStatusTextDescribeBinding.bind(layoutTypeEmptyLive);

      id = R.id.layout_type_empty_media;
      View layoutTypeEmptyMedia = rootView.findViewById(id);
      if (layoutTypeEmptyMedia == null) {
        break missingId;
      }
      LayoutStatusTextDescribeBinding binding_layoutTypeEmptyMedia = LayoutStatusTextDescribeBinding.bind(layoutTypeEmptyMedia);

      id = R.id.layout_type_empty_photo;
      View layoutTypeEmptyPhoto = rootView.findViewById(id);
      if (layoutTypeEmptyPhoto == null) {
        break missingId;
      }
      LayoutStatusTextDescribeBinding binding_layoutTypeEmptyPhoto = LayoutStatusTextDescribeBinding.bind(layoutTypeEmptyPhoto);

      id = R.id.layout_type_empty_text;
      View layoutTypeEmptyText = rootView.findViewById(id);
      if (layoutTypeEmptyText == null) {
        break missingId;
      }
      LayoutStatusTextDescribeBinding binding_layoutTypeEmptyText = LayoutStatusTextDescribeBinding.bind(layoutTypeEmptyText);

      id = R.id.player_container;
      FrameLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.player_container_live;
      FrameLayout playerContainerLive = rootView.findViewById(id);
      if (playerContainerLive == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.prepare_view_live;
      StatusVideoPrepareView prepareViewLive = rootView.findViewById(id);
      if (prepareViewLive == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      AppCompatTextView tvStatusText = rootView.findViewById(id);
      if (tvStatusText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so bind must receive the root of this layout, or a
      // ConstraintLayout with the same children, to avoid a ClassCastException.
      return new FragmentStatusDetailBinding((ConstraintLayout) rootView, clEmptyPage, clEmptyStatus,
          clLive, clMedia, clPhoto, clText, ivClose, ivStatusEmptyPage, ivStatusPhoto,
          binding_layoutTypeEmpty, binding_layoutTypeEmptyLive, binding_layoutTypeEmptyMedia,
          binding_layoutTypeEmptyPhoto, binding_layoutTypeEmptyText, playerContainer,
          playerContainerLive, prepareView, prepareViewLive, tvStatusText);
    }
    // Example: with every cl_ id present but iv_close absent, the block breaks at iv_close and the
    // message ends with that id's resource name; ids later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

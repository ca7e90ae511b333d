/*
 * Holds typed references to the views of the rc_ext_voice_map_tab_container_default layout: a
 * LinearLayout root and twenty-six views found under it by id. inflate creates the view tree and
 * passes it to bind, or a caller can call bind on a tree already inflated from that layout. bind
 * looks up every view in a fixed order and builds the binding only when all of them are found. The
 * first missing view ends the lookup with a NullPointerException that names its id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundImageView;

import unnamed.pp;

/**
 * The album, camera, paper, present and recommend groups each come in as four views: an
 * AppCompatImageView icon, a ConstraintLayout item, a RoundImageView round and an
 * AppCompatTextView text. Each group also has its own LinearLayout, named layoutX.
 */
public final class RcExtVoiceMapTabContainerDefaultBinding implements pp {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it;
   * it is what a caller attaches to a window or parent.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like every view field here, this was found by findViewById under rootView, so it is rootView
   * or one of its descendants.
   */
  @NonNull
  public final AppCompatImageView albumIcon;

  @NonNull
  public final ConstraintLayout albumItem;

  @NonNull
  public final RoundImageView albumRound;

  @NonNull
  public final AppCompatTextView albumText;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final ConstraintLayout cameraItem;

  @NonNull
  public final RoundImageView cameraRound;

  @NonNull
  public final AppCompatTextView cameraText;

  /**
   * These five LinearLayouts have their own layout_ ids, separate from the item ConstraintLayouts,
   * and bind needs both kinds to be present.
   */
  @NonNull
  public final LinearLayout layoutAlbum;

  @NonNull
  public final LinearLayout layoutCamera;

  @NonNull
  public final LinearLayout layoutPaper;

  @NonNull
  public final LinearLayout layoutPresent;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final LinearLayout llySecondLine;

  @NonNull
  public final AppCompatImageView paperIcon;

  @NonNull
  public final ConstraintLayout paperItem;

  @NonNull
  public final RoundImageView paperRound;

  @NonNull
  public final AppCompatTextView paperText;

  @NonNull
  public final AppCompatImageView presentIcon;

  @NonNull
  public final ConstraintLayout presentItem;

  @NonNull
  public final RoundImageView presentRound;

  @NonNull
  public final AppCompatTextView presentText;

  @NonNull
  public final AppCompatImageView recommendIcon;

  @NonNull
  public final ConstraintLayout recommendItem;

  @NonNull
  public final RoundImageView recommendRound;

  @NonNull
  public final AppCompatTextView recommendText;

  /**
   * Stores the views as given, with no checks. NonNull is only an annotation and is not enforced
   * at run time, so any caller other than bind must pass non-null views from one tree.
   */
  public RcExtVoiceMapTabContainerDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView albumIcon, @NonNull ConstraintLayout albumItem,
      @NonNull RoundImageView albumRound, @NonNull AppCompatTextView albumText,
      @NonNull AppCompatImageView cameraIcon, @NonNull ConstraintLayout cameraItem,
      @NonNull RoundImageView cameraRound, @NonNull AppCompatTextView cameraText,
      @NonNull LinearLayout layoutAlbum, @NonNull LinearLayout layoutCamera,
      @NonNull LinearLayout layoutPaper, @NonNull LinearLayout layoutPresent,
      @NonNull LinearLayout layoutRecommend, @NonNull LinearLayout llySecondLine,
      @NonNull AppCompatImageView paperIcon, @NonNull ConstraintLayout paperItem,
      @NonNull RoundImageView paperRound, @NonNull AppCompatTextView paperText,
      @NonNull AppCompatImageView presentIcon, @NonNull ConstraintLayout presentItem,
      @NonNull RoundImageView presentRound, @NonNull AppCompatTextView presentText,
      @NonNull AppCompatImageView recommendIcon, @NonNull ConstraintLayout recommendItem,
      @NonNull RoundImageView recommendRound, @NonNull AppCompatTextView recommendText) {
    this.rootView = rootView;
    this.albumIcon = albumIcon;
    this.albumItem = albumItem;
    this.albumRound = albumRound;
    this.albumText = albumText;
    this.cameraIcon = cameraIcon;
    this.cameraItem = cameraItem;
    this.cameraRound = cameraRound;
    this.cameraText = cameraText;
    this.layoutAlbum = layoutAlbum;
    this.layoutCamera = layoutCamera;
    this.layoutPaper = layoutPaper;
    this.layoutPresent = layoutPresent;
    this.layoutRecommend = layoutRecommend;
    this.llySecondLine = llySecondLine;
    this.paperIcon = paperIcon;
    this.paperItem = paperItem;
    this.paperRound = paperRound;
    this.paperText = paperText;
    this.presentIcon = presentIcon;
    this.presentItem = presentItem;
    this.presentRound = presentRound;
    this.presentText = presentText;
    this.recommendIcon = recommendIcon;
    this.recommendItem = recommendItem;
    this.recommendRound = recommendRound;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is left detached.
   */
  @NonNull
  public static RcExtVoiceMapTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null: addView is called on it directly, so a
   * null parent throws NullPointerException.
   */
  @NonNull
  public static RcExtVoiceMapTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the inflater from attaching, because attaching here would make inflate return
    // the parent instead of the new root.
    View root = inflater.inflate(R.layout.rc_ext_voice_map_tab_container_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Looks up views in alphabetical order of id name, from album_icon to recommend_text, so the id
   * reported is the first missing one in that order. rootView must be a LinearLayout, or the cast
   * below throws ClassCastException.
   */
  @NonNull
  public static RcExtVoiceMapTabContainerDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id it searched
    // for, and the throw after the block is reached only that way.
    missingId: {
      id = R.id.album_icon;
      AppCompatImageView albumIcon = rootView.findViewById(id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.album_item;
      ConstraintLayout albumItem = rootView.findViewById(id);
      if (albumItem == null) {
        // For example, if album_icon is found but album_item is not, this break fires with id
        // equal to R.id.album_item. No later lookup runs, and the message names album_item.
        break missingId;
      }

      id = R.id.album_round;
      RoundImageView albumRound = rootView.findViewById(id);
      if (albumRound == null) {
        break missingId;
      }

      id = R.id.album_text;
      AppCompatTextView albumText = rootView.findViewById(id);
      if (albumText == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = rootView.findViewById(id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_item;
      ConstraintLayout cameraItem = rootView.findViewById(id);
      if (cameraItem == null) {
        break missingId;
      }

      id = R.id.camera_round;
      RoundImageView cameraRound = rootView.findViewById(id);
      if (cameraRound == null) {
        break missingId;
      }

      id = R.id.camera_text;
      AppCompatTextView cameraText = rootView.findViewById(id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.layout_album;
      LinearLayout layoutAlbum = rootView.findViewById(id);
      if (layoutAlbum == null) {
        break missingId;
      }

      id = R.id.layout_camera;
      LinearLayout layoutCamera = rootView.findViewById(id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layout_paper;
      LinearLayout layoutPaper = rootView.findViewById(id);
      if (layoutPaper == null) {
        break missingId;
      }

      id = R.id.layout_present;
      LinearLayout layoutPresent = rootView.findViewById(id);
      if (layoutPresent == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      LinearLayout layoutRecommend = rootView.findViewById(id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = R.id.lly_secondLine;
      LinearLayout llySecondLine = rootView.findViewById(id);
      if (llySecondLine == null) {
        break missingId;
      }

      id = R.id.paper_icon;
      AppCompatImageView paperIcon = rootView.findViewById(id);
      if (paperIcon == null) {
        break missingId;
      }

      id = R.id.paper_item;
      ConstraintLayout paperItem = rootView.findViewById(id);
      if (paperItem == null) {
        break missingId;
      }

      id = R.id.paper_round;
      RoundImageView paperRound = rootView.findViewById(id);
      if (paperRound == null) {
        break missingId;
      }

      id = R.id.paper_text;
      AppCompatTextView paperText = rootView.findViewById(id);
      if (paperText == null) {
        break missingId;
      }

      id = R.id.present_icon;
      AppCompatImageView presentIcon = rootView.findViewById(id);
      if (presentIcon == null) {
        break missingId;
      }

      id = R.id.present_item;
      ConstraintLayout presentItem = rootView.findViewById(id);
      if (presentItem == null) {
        break missingId;
      }

      id = R.id.present_round;
      RoundImageView presentRound = rootView.findViewById(id);
      if (presentRound == null) {
        break missingId;
      }

      id = R.id.present_text;
      AppCompatTextView presentText = rootView.findViewById(id);
      if (presentText == null) {
        break missingId;
      }

      id = R.id.recommend_icon;
      AppCompatImageView recommendIcon = rootView.findViewById(id);
      if (recommendIcon == null) {
        break missingId;
      }

      id = R.id.recommend_item;
      ConstraintLayout recommendItem = rootView.findViewById(id);
      if (recommendItem == null) {
        break missingId;
      }

      id = R.id.recommend_round;
      RoundImageView recommendRound = rootView.findViewById(id);
      if (recommendRound == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      AppCompatTextView recommendText = rootView.findViewById(id);
      if (recommendText == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeed.
      return new RcExtVoiceMapTabContainerDefaultBinding((LinearLayout) rootView, albumIcon,
          albumItem, albumRound, albumText, cameraIcon, cameraItem, cameraRound, cameraText,
          layoutAlbum, layoutCamera, layoutPaper, layoutPresent, layoutRecommend, llySecondLine,
          paperIcon, paperItem, paperRound, paperText, presentIcon, presentItem, presentRound,
          presentText, recommendIcon, recommendItem, recommendRound, recommendText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which reads better in
    // the message than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

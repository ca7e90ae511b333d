/*
 * Gives typed access to the twenty-two child views of the item_user_interactive layout. inflate
 * creates the tree under an optional parent and always passes its root to bind. bind looks up each
 * id in the order of the fields and builds the binding only if none is absent. When one is absent,
 * the id of the first missing view is turned into a resource name for the NullPointerException.
 * Fields are public, final and non-null, so callers can set text, images and visibility directly
 * on them.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;

/**
 * Instances come only through bind, since the constructor is private; getRoot satisfies
 * ViewBinding.
 */
public final class ItemUserInteractiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final ConstraintLayout clTextComponent;

  @NonNull
  public final ConstraintLayout clVideo;

  /**
   * Declared as ConstraintLayout; if the view with id fl_bon were another class, the assignment in
   * bind would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flBon;

  @NonNull
  public final FrameLayout flStatus;

  /**
   * A ConstraintLayout Group: setting its visibility also sets that of the views it references, so
   * toggling it changes several views at once.
   */
  @NonNull
  public final Group groupState;

  @NonNull
  public final AppCompatImageView ivBonState;

  @NonNull
  public final IdProfileHeaderView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconPoint;

  @NonNull
  public final AppCompatImageView ivIconState;

  @NonNull
  public final ShapeableImageView ivIconState2;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShapeableImageView ivStatusIcon;

  @NonNull
  public final AppCompatImageView ivStatusLose;

  @NonNull
  public final AppCompatImageView ivVideoImage;

  @NonNull
  public final ShapeableImageView shapeBg;

  @NonNull
  public final TextView tvComponent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatusTextContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the looked-up views unchanged; bind is the only caller and has already rejected nulls.
   */
  private ItemUserInteractiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clText,
      @NonNull ConstraintLayout clTextComponent, @NonNull ConstraintLayout clVideo,
      @NonNull ConstraintLayout flBon, @NonNull FrameLayout flStatus,
      @NonNull Group groupState, @NonNull AppCompatImageView ivBonState,
      @NonNull IdProfileHeaderView ivIcon, @NonNull AppCompatImageView ivIconPoint,
      @NonNull AppCompatImageView ivIconState, @NonNull ShapeableImageView ivIconState2,
      @NonNull AppCompatImageView ivImage, @NonNull ShapeableImageView ivStatusIcon,
      @NonNull AppCompatImageView ivStatusLose, @NonNull AppCompatImageView ivVideoImage,
      @NonNull ShapeableImageView shapeBg, @NonNull TextView tvComponent,
      @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvStatusTextContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clText = clText;
    this.clTextComponent = clTextComponent;
    this.clVideo = clVideo;
    this.flBon = flBon;
    this.flStatus = flStatus;
    this.groupState = groupState;
    this.ivBonState = ivBonState;
    this.ivIcon = ivIcon;
    this.ivIconPoint = ivIconPoint;
    this.ivIconState = ivIconState;
    this.ivIconState2 = ivIconState2;
    this.ivImage = ivImage;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusLose = ivStatusLose;
    this.ivVideoImage = ivVideoImage;
    this.shapeBg = shapeBg;
    this.tvComponent = tvComponent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvStatusTextContent = tvStatusTextContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params until
    // someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the item's own root for bind; the parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_user_interactive, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInteractiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the break report the right view: if cl_image
      // and cl_text exist but cl_text_component does not, id still holds that third id afterwards.
      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.cl_text_component;
      ConstraintLayout clTextComponent = ViewBindings.findChildViewById(rootView, id);
      if (clTextComponent == null) {
        break missingId;
      }

      id = R.id.cl_video;
      ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.fl_bon;
      ConstraintLayout flBon = ViewBindings.findChildViewById(rootView, id);
      if (flBon == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.group_state;
      // The Group is found like any other view, so a layout without it fails here even though it
      // draws nothing.
      Group groupState = ViewBindings.findChildViewById(rootView, id);
      if (groupState == null) {
        break missingId;
      }

      id = R.id.iv_bon_state;
      AppCompatImageView ivBonState = ViewBindings.findChildViewById(rootView, id);
      if (ivBonState == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      IdProfileHeaderView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_point;
      AppCompatImageView ivIconPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPoint == null) {
        break missingId;
      }

      id = R.id.iv_icon_state;
      AppCompatImageView ivIconState = ViewBindings.findChildViewById(rootView, id);
      if (ivIconState == null) {
        break missingId;
      }

      id = R.id.iv_icon_state2;
      ShapeableImageView ivIconState2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIconState2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ShapeableImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_lose;
      AppCompatImageView ivStatusLose = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLose == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      AppCompatImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.shape_bg;
      ShapeableImageView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.tv_component;
      TextView tvComponent = ViewBindings.findChildViewById(rootView, id);
      if (tvComponent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status_text_content;
      TextView tvStatusTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTextContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned views; the cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new ItemUserInteractiveBinding((ConstraintLayout) rootView, clImage, clText,
          clTextComponent, clVideo, flBon, flStatus, groupState, ivBonState, ivIcon, ivIconPoint,
          ivIconState, ivIconState2, ivImage, ivStatusIcon, ivStatusLose, ivVideoImage, shapeBg,
          tvComponent, tvContent, tvName, tvStatusTextContent, tvTime);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName gives
    // a name such as package:id/tv_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

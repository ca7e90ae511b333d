/*
 * Wraps the view_idea_detail layout, whose root is a ConstraintLayout, in an object holding one
 * typed final field per child view that has an id. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up 46 child views one by one in a fixed order and hands them
 * to the constructor in that same order. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that view's resource id; otherwise every field points into the
 * single tree that getRoot returns. Instances only keep references and add no listeners or state
 * of their own.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.local.view.ChatSendWhatsUpView;
import com.ralvifen.local.view.IdeaDetailFLView;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.ralvifen.local.widget.MaxRecycleView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * 想法详情页面
 */
public final class ViewIdeaDetailBinding implements ViewBinding {
  /**
   * Root of the tree that bind was given, cast to ConstraintLayout; getRoot returns this same
   * object, so it is the view to attach or set as content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by id cl_bottom_parent, the first of the 46 lookups in bind, so it is the name reported
   * when the layout lacks several views including this one.
   */
  @NonNull
  public final ConstraintLayout clBottomParent;

  @NonNull
  public final ConstraintLayout clTopParent;

  /**
   * Seven FrameLayout fields start here in alphabetical order, and bind looks them up in the same
   * sequence; each view with these ids must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout flAnimatorPlaceHolder;

  @NonNull
  public final FrameLayout flBottomParent;

  @NonNull
  public final FrameLayout flGotoCreateState;

  @NonNull
  public final FrameLayout flGotoFullHistory;

  @NonNull
  public final FrameLayout flIdeaDetailClose;

  @NonNull
  public final FrameLayout flIdeaDetailCommentBg;

  @NonNull
  public final FrameLayout flLikeIconBg;

  /**
   * A ConstraintLayout Guideline; a view with this id of any other type makes the assignment in
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Guideline glIdeaDetailLin1;

  /**
   * Shares the RecycleLottieAnimatorView type with leftAnim and rightAnim, but each of the three
   * is resolved by its own id.
   */
  @NonNull
  public final RecycleLottieAnimatorView ideaDetailLottie;

  /**
   * Most image fields from here on are plain ImageView and accept any ImageView subclass;
   * ivIdeaDetailLikes is the exception and needs an AppCompatImageView.
   */
  @NonNull
  public final ImageView ivIdeaDetailCenterIcon;

  @NonNull
  public final ImageView ivIdeaDetailClose;

  @NonNull
  public final AppCompatImageView ivIdeaDetailLikes;

  @NonNull
  public final ImageView ivIdeaDetailRight;

  @NonNull
  public final ImageView ivIdeaDetailSelfRight;

  @NonNull
  public final ImageView ivIdeaDetailState;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivTitlebarBatterIcon;

  @NonNull
  public final ImageView ivTitlebarWeatherIcon;

  /**
   * Same type as ideaDetailLottie and rightAnim; the alphabetical field order places the three
   * apart.
   */
  @NonNull
  public final RecycleLottieAnimatorView leftAnim;

  @NonNull
  public final LinearLayout llIdeaDetailCenterState;

  /**
   * Named like a LinearLayout but typed as IdeaDetailFLView, from the com.ralvifen package rather
   * than the app's own view package, so ll_idea_detail_fabulous must be that type.
   */
  @NonNull
  public final IdeaDetailFLView llIdeaDetailFabulous;

  @NonNull
  public final LinearLayout llIdeaDetailRight;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llStateGroup;

  @NonNull
  public final RecycleLottieAnimatorView rightAnim;

  /**
   * MaxRecycleView comes from the same com.ralvifen package as IdeaDetailFLView; the view with id
   * rv_idea_detail_im must be of that type.
   */
  @NonNull
  public final MaxRecycleView rvIdeaDetailIm;

  /**
   * Text fields mix AppCompatTextView and TextView; a field typed AppCompatTextView rejects a
   * plain TextView in the layout with ClassCastException, while a TextView field accepts either.
   */
  @NonNull
  public final AppCompatTextView tvIdeaDetailCenter;

  @NonNull
  public final AppCompatTextView tvIdeaDetailCenterState;

  @NonNull
  public final AppCompatTextView tvIdeaDetailCenterTime;

  @NonNull
  public final AppCompatTextView tvIdeaDetailComment;

  @NonNull
  public final AppCompatTextView tvIdeaDetailHowMany;

  @NonNull
  public final AppCompatTextView tvIdeaDetailRight;

  @NonNull
  public final TextView tvIdeaDetailStateSend;

  @NonNull
  public final TextView tvLetterChat;

  @NonNull
  public final TextView tvLocationInfo;

  @NonNull
  public final AppCompatTextView tvNoStateIntroduce;

  @NonNull
  public final AppCompatTextView tvNoStateIntroduce2;

  @NonNull
  public final TextView tvTitlebarAddress;

  @NonNull
  public final TextView tvTitlebarBatter;

  @NonNull
  public final TextView tvTitlebarTemperature;

  /**
   * Declared as plain View, so any view type with id view_state_cutline satisfies bind; only its
   * absence fails.
   */
  @NonNull
  public final View viewStateCutline;

  @NonNull
  public final View viewTitlebarLine;

  /**
   * The last lookup in bind, so its id is reported only when all 45 earlier child views were
   * found.
   */
  @NonNull
  public final ChatSendWhatsUpView viewWhatUpChatSend;

  /**
   * Stores each argument in the field of the same name with no null or tree check; only bind
   * guarantees that all 46 child views came from under the given root.
   */
  public ViewIdeaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomParent, @NonNull ConstraintLayout clTopParent,
      @NonNull FrameLayout flAnimatorPlaceHolder, @NonNull FrameLayout flBottomParent,
      @NonNull FrameLayout flGotoCreateState, @NonNull FrameLayout flGotoFullHistory,
      @NonNull FrameLayout flIdeaDetailClose, @NonNull FrameLayout flIdeaDetailCommentBg,
      @NonNull FrameLayout flLikeIconBg, @NonNull Guideline glIdeaDetailLin1,
      @NonNull RecycleLottieAnimatorView ideaDetailLottie, @NonNull ImageView ivIdeaDetailCenterIcon,
      @NonNull ImageView ivIdeaDetailClose, @NonNull AppCompatImageView ivIdeaDetailLikes,
      @NonNull ImageView ivIdeaDetailRight, @NonNull ImageView ivIdeaDetailSelfRight,
      @NonNull ImageView ivIdeaDetailState, @NonNull ImageView ivLocationIcon,
      @NonNull ImageView ivTitlebarBatterIcon, @NonNull ImageView ivTitlebarWeatherIcon,
      @NonNull RecycleLottieAnimatorView leftAnim,
      @NonNull LinearLayout llIdeaDetailCenterState, @NonNull IdeaDetailFLView llIdeaDetailFabulous,
      @NonNull LinearLayout llIdeaDetailRight, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llState, @NonNull LinearLayout llStateGroup,
      @NonNull RecycleLottieAnimatorView rightAnim, @NonNull MaxRecycleView rvIdeaDetailIm,
      @NonNull AppCompatTextView tvIdeaDetailCenter,
      @NonNull AppCompatTextView tvIdeaDetailCenterState,
      @NonNull AppCompatTextView tvIdeaDetailCenterTime,
      @NonNull AppCompatTextView tvIdeaDetailComment, @NonNull AppCompatTextView tvIdeaDetailHowMany,
      @NonNull AppCompatTextView tvIdeaDetailRight, @NonNull TextView tvIdeaDetailStateSend,
      @NonNull TextView tvLetterChat, @NonNull TextView tvLocationInfo,
      @NonNull AppCompatTextView tvNoStateIntroduce, @NonNull AppCompatTextView tvNoStateIntroduce2,
      @NonNull TextView tvTitlebarAddress, @NonNull TextView tvTitlebarBatter,
      @NonNull TextView tvTitlebarTemperature, @NonNull View viewStateCutline,
      @NonNull View viewTitlebarLine, @NonNull ChatSendWhatsUpView viewWhatUpChatSend) {
    // The assignments follow the parameter order, and bind passes its locals in that order too;
    // adding a view means changing the field, the parameter list, these assignments and the call
    // in bind together.
    this.rootView = rootView;
    this.clBottomParent = clBottomParent;
    this.clTopParent = clTopParent;
    this.flAnimatorPlaceHolder = flAnimatorPlaceHolder;
    this.flBottomParent = flBottomParent;
    this.flGotoCreateState = flGotoCreateState;
    this.flGotoFullHistory = flGotoFullHistory;
    this.flIdeaDetailClose = flIdeaDetailClose;
    this.flIdeaDetailCommentBg = flIdeaDetailCommentBg;
    this.flLikeIconBg = flLikeIconBg;
    this.glIdeaDetailLin1 = glIdeaDetailLin1;
    this.ideaDetailLottie = ideaDetailLottie;
    this.ivIdeaDetailCenterIcon = ivIdeaDetailCenterIcon;
    this.ivIdeaDetailClose = ivIdeaDetailClose;
    this.ivIdeaDetailLikes = ivIdeaDetailLikes;
    this.ivIdeaDetailRight = ivIdeaDetailRight;
    this.ivIdeaDetailSelfRight = ivIdeaDetailSelfRight;
    this.ivIdeaDetailState = ivIdeaDetailState;
    this.ivLocationIcon = ivLocationIcon;
    this.ivTitlebarBatterIcon = ivTitlebarBatterIcon;
    this.ivTitlebarWeatherIcon = ivTitlebarWeatherIcon;
    this.leftAnim = leftAnim;
    this.llIdeaDetailCenterState = llIdeaDetailCenterState;
    this.llIdeaDetailFabulous = llIdeaDetailFabulous;
    this.llIdeaDetailRight = llIdeaDetailRight;
    this.llLocation = llLocation;
    this.llState = llState;
    this.llStateGroup = llStateGroup;
    this.rightAnim = rightAnim;
    this.rvIdeaDetailIm = rvIdeaDetailIm;
    this.tvIdeaDetailCenter = tvIdeaDetailCenter;
    this.tvIdeaDetailCenterState = tvIdeaDetailCenterState;
    this.tvIdeaDetailCenterTime = tvIdeaDetailCenterTime;
    this.tvIdeaDetailComment = tvIdeaDetailComment;
    this.tvIdeaDetailHowMany = tvIdeaDetailHowMany;
    this.tvIdeaDetailRight = tvIdeaDetailRight;
    this.tvIdeaDetailStateSend = tvIdeaDetailStateSend;
    this.tvLetterChat = tvLetterChat;
    this.tvLocationInfo = tvLocationInfo;
    this.tvNoStateIntroduce = tvNoStateIntroduce;
    this.tvNoStateIntroduce2 = tvNoStateIntroduce2;
    this.tvTitlebarAddress = tvTitlebarAddress;
    this.tvTitlebarBatter = tvTitlebarBatter;
    this.tvTitlebarTemperature = tvTitlebarTemperature;
    this.viewStateCutline = viewStateCutline;
    this.viewTitlebarLine = viewTitlebarLine;
    this.viewWhatUpChatSend = viewWhatUpChatSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, narrowing the View return type that ViewBinding declares,
    // so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewIdeaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root detached, with layout parameters not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdeaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attachment is done separately below.
    View root = inflater.inflate(R.layout.view_idea_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 46 ids, so it can bind a tree that is already
   * inflated without inflating again.
   */
  @NonNull
  public static ViewIdeaDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labelled block to the error path with id still set; if
    // every lookup succeeds, the return inside the block leaves the method and the code after the
    // block never runs.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is named; if both cl_bottom_parent and tv_letter_chat are removed from the layout,
      // cl_bottom_parent is reported.
      id = R.id.cl_bottom_parent;
      // findViewById checks the root and its descendants, and the result is cast to the local's
      // declared type when assigned.
      ConstraintLayout clBottomParent = rootView.findViewById(id);
      if (clBottomParent == null) {
        break missingId;
      }

      id = R.id.cl_top_parent;
      ConstraintLayout clTopParent = rootView.findViewById(id);
      if (clTopParent == null) {
        break missingId;
      }

      id = R.id.fl_animator_place_holder;
      FrameLayout flAnimatorPlaceHolder = rootView.findViewById(id);
      if (flAnimatorPlaceHolder == null) {
        break missingId;
      }

      id = R.id.fl_bottom_parent;
      FrameLayout flBottomParent = rootView.findViewById(id);
      if (flBottomParent == null) {
        break missingId;
      }

      id = R.id.fl_goto_create_state;
      FrameLayout flGotoCreateState = rootView.findViewById(id);
      if (flGotoCreateState == null) {
        break missingId;
      }

      id = R.id.fl_goto_full_history;
      FrameLayout flGotoFullHistory = rootView.findViewById(id);
      if (flGotoFullHistory == null) {
        break missingId;
      }

      id = R.id.fl_idea_detail_close;
      FrameLayout flIdeaDetailClose = rootView.findViewById(id);
      if (flIdeaDetailClose == null) {
        break missingId;
      }

      id = R.id.fl_idea_detail_comment_bg;
      FrameLayout flIdeaDetailCommentBg = rootView.findViewById(id);
      if (flIdeaDetailCommentBg == null) {
        break missingId;
      }

      id = R.id.fl_like_icon_bg;
      FrameLayout flLikeIconBg = rootView.findViewById(id);
      if (flLikeIconBg == null) {
        break missingId;
      }

      id = R.id.gl_idea_detail_lin1;
      Guideline glIdeaDetailLin1 = rootView.findViewById(id);
      if (glIdeaDetailLin1 == null) {
        break missingId;
      }

      id = R.id.idea_detail_lottie;
      RecycleLottieAnimatorView ideaDetailLottie = rootView.findViewById(id);
      if (ideaDetailLottie == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_center_icon;
      ImageView ivIdeaDetailCenterIcon = rootView.findViewById(id);
      if (ivIdeaDetailCenterIcon == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_close;
      ImageView ivIdeaDetailClose = rootView.findViewById(id);
      if (ivIdeaDetailClose == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_likes;
      AppCompatImageView ivIdeaDetailLikes = rootView.findViewById(id);
      if (ivIdeaDetailLikes == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_right;
      ImageView ivIdeaDetailRight = rootView.findViewById(id);
      if (ivIdeaDetailRight == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_self_right;
      ImageView ivIdeaDetailSelfRight = rootView.findViewById(id);
      if (ivIdeaDetailSelfRight == null) {
        break missingId;
      }

      id = R.id.iv_idea_detail_state;
      ImageView ivIdeaDetailState = rootView.findViewById(id);
      if (ivIdeaDetailState == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = rootView.findViewById(id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_batter_icon;
      ImageView ivTitlebarBatterIcon = rootView.findViewById(id);
      if (ivTitlebarBatterIcon == null) {
        break missingId;
      }

      id = R.id.iv_titlebar_weather_icon;
      ImageView ivTitlebarWeatherIcon = rootView.findViewById(id);
      if (ivTitlebarWeatherIcon == null) {
        break missingId;
      }

      id = R.id.left_anim;
      RecycleLottieAnimatorView leftAnim = rootView.findViewById(id);
      if (leftAnim == null) {
        break missingId;
      }

      id = R.id.ll_idea_detail_center_state;
      LinearLayout llIdeaDetailCenterState = rootView.findViewById(id);
      if (llIdeaDetailCenterState == null) {
        break missingId;
      }

      id = R.id.ll_idea_detail_fabulous;
      IdeaDetailFLView llIdeaDetailFabulous = rootView.findViewById(id);
      if (llIdeaDetailFabulous == null) {
        break missingId;
      }

      id = R.id.ll_idea_detail_right;
      LinearLayout llIdeaDetailRight = rootView.findViewById(id);
      if (llIdeaDetailRight == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.ll_state_group;
      LinearLayout llStateGroup = rootView.findViewById(id);
      if (llStateGroup == null) {
        break missingId;
      }

      id = R.id.right_anim;
      RecycleLottieAnimatorView rightAnim = rootView.findViewById(id);
      if (rightAnim == null) {
        break missingId;
      }

      id = R.id.rv_idea_detail_im;
      MaxRecycleView rvIdeaDetailIm = rootView.findViewById(id);
      if (rvIdeaDetailIm == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_center;
      AppCompatTextView tvIdeaDetailCenter = rootView.findViewById(id);
      if (tvIdeaDetailCenter == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_center_state;
      AppCompatTextView tvIdeaDetailCenterState = rootView.findViewById(id);
      if (tvIdeaDetailCenterState == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_center_time;
      AppCompatTextView tvIdeaDetailCenterTime = rootView.findViewById(id);
      if (tvIdeaDetailCenterTime == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_comment;
      AppCompatTextView tvIdeaDetailComment = rootView.findViewById(id);
      if (tvIdeaDetailComment == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_how_many;
      AppCompatTextView tvIdeaDetailHowMany = rootView.findViewById(id);
      if (tvIdeaDetailHowMany == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_right;
      AppCompatTextView tvIdeaDetailRight = rootView.findViewById(id);
      if (tvIdeaDetailRight == null) {
        break missingId;
      }

      id = R.id.tv_idea_detail_state_send;
      TextView tvIdeaDetailStateSend = rootView.findViewById(id);
      if (tvIdeaDetailStateSend == null) {
        break missingId;
      }

      id = R.id.tv_letter_chat;
      TextView tvLetterChat = rootView.findViewById(id);
      if (tvLetterChat == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = rootView.findViewById(id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_no_state_introduce;
      AppCompatTextView tvNoStateIntroduce = rootView.findViewById(id);
      if (tvNoStateIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_no_state_introduce2;
      AppCompatTextView tvNoStateIntroduce2 = rootView.findViewById(id);
      if (tvNoStateIntroduce2 == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_address;
      TextView tvTitlebarAddress = rootView.findViewById(id);
      if (tvTitlebarAddress == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_batter;
      TextView tvTitlebarBatter = rootView.findViewById(id);
      if (tvTitlebarBatter == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_temperature;
      TextView tvTitlebarTemperature = rootView.findViewById(id);
      if (tvTitlebarTemperature == null) {
        break missingId;
      }

      id = R.id.view_state_cutline;
      View viewStateCutline = rootView.findViewById(id);
      if (viewStateCutline == null) {
        break missingId;
      }

      id = R.id.view_titlebar_line;
      View viewTitlebarLine = rootView.findViewById(id);
      if (viewTitlebarLine == null) {
        break missingId;
      }

      id = R.id.view_what_up_chat_send;
      // Last of the 46 lookups; reaching the return below means every local is non-null.
      ChatSendWhatsUpView viewWhatUpChatSend = rootView.findViewById(id);
      if (viewWhatUpChatSend == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-ConstraintLayout root with every
      // child present throws ClassCastException, while one missing a child throws the
      // NullPointerException first.
      return new ViewIdeaDetailBinding((ConstraintLayout) rootView, clBottomParent, clTopParent,
          flAnimatorPlaceHolder, flBottomParent, flGotoCreateState, flGotoFullHistory,
          flIdeaDetailClose, flIdeaDetailCommentBg, flLikeIconBg, glIdeaDetailLin1, ideaDetailLottie,
          ivIdeaDetailCenterIcon, ivIdeaDetailClose, ivIdeaDetailLikes, ivIdeaDetailRight,
          ivIdeaDetailSelfRight, ivIdeaDetailState, ivLocationIcon, ivTitlebarBatterIcon,
          ivTitlebarWeatherIcon, leftAnim, llIdeaDetailCenterState, llIdeaDetailFabulous,
          llIdeaDetailRight, llLocation, llState, llStateGroup, rightAnim, rvIdeaDetailIm,
          tvIdeaDetailCenter, tvIdeaDetailCenterState, tvIdeaDetailCenterTime, tvIdeaDetailComment,
          tvIdeaDetailHowMany, tvIdeaDetailRight, tvIdeaDetailStateSend, tvLetterChat, tvLocationInfo,
          tvNoStateIntroduce, tvNoStateIntroduce2, tvTitlebarAddress, tvTitlebarBatter,
          tvTitlebarTemperature, viewStateCutline, viewTitlebarLine, viewWhatUpChatSend);
    }
    // getResourceName gives the package:type/entry form, so the message names the id entry, for
    // example id/tv_letter_chat, with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

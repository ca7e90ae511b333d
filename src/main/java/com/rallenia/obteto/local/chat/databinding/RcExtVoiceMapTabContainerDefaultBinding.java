/*
 * Binds the rc_ext_voice_map_tab_container_default layout, a LinearLayout root whose twenty-two
 * required descendants are exposed as public final fields: ConstraintLayout items, RoundImageView
 * rounds, AppCompatTextView labels, nested LinearLayout containers and one plain TextView. Control
 * runs from inflate to bind to the private constructor. bind looks the children up one at a time
 * and builds the holder only after all twenty-two are found, so every field is non-null in any
 * instance. Each instance is tied to the single view tree it was bound from.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcExtVoiceMapTabContainerDefaultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All following fields are assigned once in the constructor and stay fixed for the life of the
   * holder; they are declared in alphabetical order of field name, which is also the order bind
   * checks them in.
   */
  @NonNull
  public final ConstraintLayout albumItem;

  @NonNull
  public final RoundImageView albumRound;

  @NonNull
  public final ConstraintLayout callContainer;

  @NonNull
  public final ConstraintLayout callItem;

  @NonNull
  public final LinearLayout callItemContainer;

  @NonNull
  public final RoundImageView callRound;

  @NonNull
  public final AppCompatTextView callText;

  @NonNull
  public final ConstraintLayout cameraItem;

  @NonNull
  public final RoundImageView cameraRound;

  @NonNull
  public final LinearLayout layoutPaper;

  @NonNull
  public final LinearLayout llFirstLayout;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llSecondLayout;

  /**
   * Its resource id is lly_secondLine, which is spelled differently from the field name; a rename
   * in the layout must be matched in bind.
   */
  @NonNull
  public final LinearLayout llySecondLine;

  @NonNull
  public final RoundImageView paperRound;

  @NonNull
  public final ConstraintLayout presentItem;

  @NonNull
  public final RoundImageView presentRound;

  @NonNull
  public final AppCompatTextView presentText;

  @NonNull
  public final ConstraintLayout recommendItem;

  @NonNull
  public final RoundImageView recommendRound;

  @NonNull
  public final AppCompatTextView recommendText;

  /**
   * The only child typed as a plain TextView, found by the id tvCallVoiceTips, which keeps its
   * camel-case spelling unlike most ids here.
   */
  @NonNull
  public final TextView tvCallVoiceTips;

  @NonNull
  public static RcExtVoiceMapTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller adds getRoot() to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtVoiceMapTabContainerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root itself; with true the
    // inflater would return the parent instead, and the LinearLayout cast in bind would then fail.
    View root = inflater.inflate(R.layout.rc_ext_voice_map_tab_container_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parameters arrive in the same order bind resolves them; keeping this long list aligned matters
   * because several neighbours share a type, so a swap would compile but bind the wrong view.
   */
  private RcExtVoiceMapTabContainerDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout albumItem, @NonNull RoundImageView albumRound,
      @NonNull ConstraintLayout callContainer, @NonNull ConstraintLayout callItem,
      @NonNull LinearLayout callItemContainer, @NonNull RoundImageView callRound,
      @NonNull AppCompatTextView callText, @NonNull ConstraintLayout cameraItem,
      @NonNull RoundImageView cameraRound, @NonNull LinearLayout layoutPaper,
      @NonNull LinearLayout llFirstLayout, @NonNull LinearLayout llGift,
      @NonNull LinearLayout llSecondLayout, @NonNull LinearLayout llySecondLine,
      @NonNull RoundImageView paperRound, @NonNull ConstraintLayout presentItem,
      @NonNull RoundImageView presentRound, @NonNull AppCompatTextView presentText,
      @NonNull ConstraintLayout recommendItem, @NonNull RoundImageView recommendRound,
      @NonNull AppCompatTextView recommendText, @NonNull TextView tvCallVoiceTips) {
    this.rootView = rootView;
    this.albumItem = albumItem;
    this.albumRound = albumRound;
    this.callContainer = callContainer;
    this.callItem = callItem;
    this.callItemContainer = callItemContainer;
    this.callRound = callRound;
    this.callText = callText;
    this.cameraItem = cameraItem;
    this.cameraRound = cameraRound;
    this.layoutPaper = layoutPaper;
    this.llFirstLayout = llFirstLayout;
    this.llGift = llGift;
    this.llSecondLayout = llSecondLayout;
    this.llySecondLine = llySecondLine;
    this.paperRound = paperRound;
    this.presentItem = presentItem;
    this.presentRound = presentRound;
    this.presentText = presentText;
    this.recommendItem = recommendItem;
    this.recommendRound = recommendRound;
    this.recommendText = recommendText;
    this.tvCallVoiceTips = tvCallVoiceTips;
  }

  @NonNull
  public static RcExtVoiceMapTabContainerDefaultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to a single error path; id is overwritten
    // before each search, so it always names the view whose lookup just ran.
    missingId: {
      id = R.id.album_item;
      // findChildViewById searches the descendants of rootView, so these views may sit at any
      // depth under the root, not only as direct children.
      ConstraintLayout albumItem = ViewBindings.findChildViewById(rootView, id);
      if (albumItem == null) {
        break missingId;
      }

      id = R.id.album_round;
      RoundImageView albumRound = ViewBindings.findChildViewById(rootView, id);
      if (albumRound == null) {
        break missingId;
      }

      id = R.id.call_container;
      ConstraintLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.call_item;
      ConstraintLayout callItem = ViewBindings.findChildViewById(rootView, id);
      if (callItem == null) {
        break missingId;
      }

      // call_item_container is checked after call_item and before call_round; if both call_item
      // and call_item_container are missing, only call_item appears in the message.
      id = R.id.call_item_container;
      LinearLayout callItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (callItemContainer == null) {
        break missingId;
      }

      id = R.id.call_round;
      RoundImageView callRound = ViewBindings.findChildViewById(rootView, id);
      if (callRound == null) {
        break missingId;
      }

      id = R.id.call_text;
      AppCompatTextView callText = ViewBindings.findChildViewById(rootView, id);
      if (callText == null) {
        break missingId;
      }

      id = R.id.camera_item;
      ConstraintLayout cameraItem = ViewBindings.findChildViewById(rootView, id);
      if (cameraItem == null) {
        break missingId;
      }

      id = R.id.camera_round;
      RoundImageView cameraRound = ViewBindings.findChildViewById(rootView, id);
      if (cameraRound == null) {
        break missingId;
      }

      id = R.id.layout_paper;
      LinearLayout layoutPaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaper == null) {
        break missingId;
      }

      id = R.id.llFirstLayout;
      LinearLayout llFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLayout == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llSecondLayout;
      LinearLayout llSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSecondLayout == null) {
        break missingId;
      }

      id = R.id.lly_secondLine;
      LinearLayout llySecondLine = ViewBindings.findChildViewById(rootView, id);
      if (llySecondLine == null) {
        break missingId;
      }

      id = R.id.paper_round;
      RoundImageView paperRound = ViewBindings.findChildViewById(rootView, id);
      if (paperRound == null) {
        break missingId;
      }

      id = R.id.present_item;
      ConstraintLayout presentItem = ViewBindings.findChildViewById(rootView, id);
      if (presentItem == null) {
        break missingId;
      }

      id = R.id.present_round;
      RoundImageView presentRound = ViewBindings.findChildViewById(rootView, id);
      if (presentRound == null) {
        break missingId;
      }

      id = R.id.present_text;
      AppCompatTextView presentText = ViewBindings.findChildViewById(rootView, id);
      if (presentText == null) {
        break missingId;
      }

      id = R.id.recommend_item;
      ConstraintLayout recommendItem = ViewBindings.findChildViewById(rootView, id);
      if (recommendItem == null) {
        break missingId;
      }

      id = R.id.recommend_round;
      RoundImageView recommendRound = ViewBindings.findChildViewById(rootView, id);
      if (recommendRound == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      AppCompatTextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      // Last of the twenty-two checks; passing it means every lookup returned a view.
      id = R.id.tvCallVoiceTips;
      TextView tvCallVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVoiceTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a prior check, so binding a tree whose root is
      // another kind of ViewGroup throws ClassCastException even when all children exist.
      return new RcExtVoiceMapTabContainerDefaultBinding((LinearLayout) rootView, albumItem,
          albumRound, callContainer, callItem, callItemContainer, callRound, callText, cameraItem,
          cameraRound, layoutPaper, llFirstLayout, llGift, llSecondLayout, llySecondLine,
          paperRound, presentItem, presentRound, presentText, recommendItem, recommendRound,
          recommendText, tvCallVoiceTips);
    }
    // Runs only after a break. Example: a tree missing only present_text passes seventeen checks,
    // breaks on the eighteenth with id = R.id.present_text, and the NullPointerException message
    // ends with that resource's package:id/present_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

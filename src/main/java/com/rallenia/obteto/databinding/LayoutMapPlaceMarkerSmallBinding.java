/*
 * Holds direct references to the views of the layout_map_place_marker_small layout. It has the
 * same children as the place marker binding plus flBottomLayout. inflate builds the tree and
 * passes the root to bind, which checks nine children by id and constructs the object only when
 * none is missing, so each public field is non-null. getRoot and clRoot both return the single
 * ConstraintLayout root. A missing child ends bind with a NullPointerException that names the
 * first id not found, in the order the lookups run.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.KeywordView;
import com.rallenia.obteto.local.widget.ParticleAnimationView;
import com.rallenia.obteto.local.widget.ViewFlipperAnimator;

public final class LayoutMapPlaceMarkerSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private rootView, because bind passes the one cast root for
   * both; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Declared as LinearLayout, so the view carrying this id must be a LinearLayout. The typed
   * assignment in bind fails with ClassCastException for any other view type.
   */
  @NonNull
  public final LinearLayout flBottomLayout;

  @NonNull
  public final ImageView ivPlaceBarLeft;

  @NonNull
  public final ImageView ivPlaceBarRight;

  @NonNull
  public final KeywordView kwText0;

  @NonNull
  public final KeywordView kwText1;

  @NonNull
  public final KeywordView kwText2;

  @NonNull
  public final ParticleAnimationView placeEmojiView;

  @NonNull
  public final TextView tvPlaceName;

  @NonNull
  public final ViewFlipperAnimator vfTargetWord;

  /**
   * Called only from bind once all nine lookups have succeeded; it copies the references in
   * without further checks.
   */
  private LayoutMapPlaceMarkerSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout flBottomLayout,
      @NonNull ImageView ivPlaceBarLeft, @NonNull ImageView ivPlaceBarRight,
      @NonNull KeywordView kwText0, @NonNull KeywordView kwText1, @NonNull KeywordView kwText2,
      @NonNull ParticleAnimationView placeEmojiView, @NonNull TextView tvPlaceName,
      @NonNull ViewFlipperAnimator vfTargetWord) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flBottomLayout = flBottomLayout;
    this.ivPlaceBarLeft = ivPlaceBarLeft;
    this.ivPlaceBarRight = ivPlaceBarRight;
    this.kwText0 = kwText0;
    this.kwText1 = kwText1;
    this.kwText2 = kwText2;
    this.placeEmojiView = placeEmojiView;
    this.tvPlaceName = tvPlaceName;
    this.vfTargetWord = vfTargetWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPlaceMarkerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPlaceMarkerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the return value is the inflated root. The
    // parent, if given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.layout_map_place_marker_small, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws a NullPointerException;
      // attaching happens before bind, so a bind failure still leaves the view in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPlaceMarkerSmallBinding bind(@NonNull View rootView) {
    // Cast before the lookups, so a root that is not a ConstraintLayout throws ClassCastException
    // before any child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // On a break, id still holds the id from the failing step, because each step assigns id before
    // it searches. If only tvPlaceName is missing, the message names tvPlaceName, and vfTargetWord
    // is never looked up.
    missingId: {
      // Checked first, so when this view and any later one are both missing, the error names
      // flBottomLayout.
      id = R.id.flBottomLayout;
      LinearLayout flBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBottomLayout == null) {
        break missingId;
      }

      id = R.id.ivPlaceBarLeft;
      ImageView ivPlaceBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceBarLeft == null) {
        break missingId;
      }

      id = R.id.ivPlaceBarRight;
      ImageView ivPlaceBarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceBarRight == null) {
        break missingId;
      }

      id = R.id.kwText0;
      KeywordView kwText0 = ViewBindings.findChildViewById(rootView, id);
      if (kwText0 == null) {
        break missingId;
      }

      id = R.id.kwText1;
      KeywordView kwText1 = ViewBindings.findChildViewById(rootView, id);
      if (kwText1 == null) {
        break missingId;
      }

      id = R.id.kwText2;
      KeywordView kwText2 = ViewBindings.findChildViewById(rootView, id);
      if (kwText2 == null) {
        break missingId;
      }

      id = R.id.placeEmojiView;
      ParticleAnimationView placeEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (placeEmojiView == null) {
        break missingId;
      }

      id = R.id.tvPlaceName;
      TextView tvPlaceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceName == null) {
        break missingId;
      }

      id = R.id.vfTargetWord;
      ViewFlipperAnimator vfTargetWord = ViewBindings.findChildViewById(rootView, id);
      if (vfTargetWord == null) {
        break missingId;
      }

      return new LayoutMapPlaceMarkerSmallBinding((ConstraintLayout) rootView, rootLayout,
          flBottomLayout, ivPlaceBarLeft, ivPlaceBarRight, kwText0, kwText1, kwText2,
          placeEmojiView, tvPlaceName, vfTargetWord);
    }
    // Builds the message from the resource name of the failing id, so the message reports the id
    // as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the layout_map_place_marker layout, so callers can reach
 * them without searching the tree again. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each required child by id and calls the private constructor only after
 * every lookup succeeds, so every public field of an instance is non-null. The root is kept twice,
 * privately for getRoot and publicly as clRoot, and both refer to the same ConstraintLayout. If
 * the layout lacks any listed id, bind throws instead of returning a partly filled object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class LayoutMapPlaceMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind passes the cast root for both constructor arguments, so this
   * field needs no id lookup of its own.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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
   * Only reached from bind after all eight child lookups have returned non-null views, so it
   * stores the references without checking them again.
   */
  private LayoutMapPlaceMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPlaceBarLeft,
      @NonNull ImageView ivPlaceBarRight, @NonNull KeywordView kwText0,
      @NonNull KeywordView kwText1, @NonNull KeywordView kwText2,
      @NonNull ParticleAnimationView placeEmojiView, @NonNull TextView tvPlaceName,
      @NonNull ViewFlipperAnimator vfTargetWord) {
    this.rootView = rootView;
    this.clRoot = clRoot;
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
  public static LayoutMapPlaceMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to take layout parameters from, and the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPlaceMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so that its layout parameters can be applied to that
    // root.
    View root = inflater.inflate(R.layout.layout_map_place_marker, parent, false);
    if (attachToParent) {
      // Attaching here, rather than inside inflate, keeps root pointing at the inflated view. A
      // null parent with attachToParent true fails at this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPlaceMarkerBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of another type fails at once with
    // ClassCastException.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Each step sets id before it searches, so a break leaves id holding the first id that was not
    // found. For example, if kwText1 is absent, id ends as R.id.kwText1 and the later lookups for
    // kwText2 onward are skipped.
    missingId: {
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

      return new LayoutMapPlaceMarkerBinding((ConstraintLayout) rootView, rootLayout,
          ivPlaceBarLeft, ivPlaceBarRight, kwText0, kwText1, kwText2, placeEmojiView, tvPlaceName,
          vfTargetWord);
    }
    // Turns the numeric id into its full resource name for the message of the exception below;
    // only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

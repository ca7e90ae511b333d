/*
 * Binds the fragment_buzz_post_preview layout, a ConstraintLayout root with ten required views, to
 * final fields. inflate produces the tree and hands its root to bind. bind looks each view up by
 * id in a fixed order and throws NullPointerException naming the first id it cannot find;
 * otherwise it passes everything to the private constructor. The binding holds references only and
 * adds no listeners or state of its own.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class FragmentBuzzPostPreviewBinding implements ViewBinding {
  /**
   * The layout root, private and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBonStateShortcut;

  @NonNull
  public final AppCompatImageView acivBonStateType;

  @NonNull
  public final ShapeableImageView acivBonStateTypeBg;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Typed as AppCompatTextView, so the view with id btn_send must be that class or a subclass, or
   * bind fails with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView btnSend;

  @NonNull
  public final ConstraintLayout clBonStateType;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final Group groupBonDetail;

  @NonNull
  public final RecyclerView rvBuzztopicList;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is ever null.
   * The body only copies each one into its field.
   */
  private FragmentBuzzPostPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBonStateShortcut,
      @NonNull AppCompatImageView acivBonStateType,
      @NonNull ShapeableImageView acivBonStateTypeBg, @NonNull View bottomBg,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnSend,
      @NonNull ConstraintLayout clBonStateType, @NonNull CardView cvContainer,
      @NonNull Group groupBonDetail, @NonNull RecyclerView rvBuzztopicList) {
    this.rootView = rootView;
    this.acivBonStateShortcut = acivBonStateShortcut;
    this.acivBonStateType = acivBonStateType;
    this.acivBonStateTypeBg = acivBonStateTypeBg;
    this.bottomBg = bottomBg;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.clBonStateType = clBonStateType;
    this.cvContainer = cvContainer;
    this.groupBonDetail = groupBonDetail;
    this.rvBuzztopicList = rvBuzztopicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuzzPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so layout params declared on the XML root are not applied
    // through a parent. The three-argument form is needed to supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuzzPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that bind receives the layout root. Attaching is done by addView
    // below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buzz_post_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, only lookups on an existing tree. The lookup order decides which id is
   * reported: with cv_container and rv_buzztopic_list both missing, the message names
   * cv_container.
   */
  @NonNull
  public static FragmentBuzzPostPreviewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every failed check breaks to the end of this block with id holding the id that failed. The
    // only other exit is the return below.
    missingId: {
      id = R.id.aciv_bon_state_shortcut;
      AppCompatImageView acivBonStateShortcut = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateShortcut == null) {
        break missingId;
      }

      id = R.id.aciv_bon_state_type;
      AppCompatImageView acivBonStateType = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateType == null) {
        break missingId;
      }

      id = R.id.aciv_bon_state_type_bg;
      ShapeableImageView acivBonStateTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateTypeBg == null) {
        break missingId;
      }

      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cl_bon_state_type;
      ConstraintLayout clBonStateType = ViewBindings.findChildViewById(rootView, id);
      if (clBonStateType == null) {
        break missingId;
      }

      id = R.id.cv_container;
      CardView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.group_bon_detail;
      Group groupBonDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupBonDetail == null) {
        break missingId;
      }

      id = R.id.rv_buzztopic_list;
      RecyclerView rvBuzztopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvBuzztopicList == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentBuzzPostPreviewBinding((ConstraintLayout) rootView, acivBonStateShortcut,
          acivBonStateType, acivBonStateTypeBg, bottomBg, btnClose, btnSend, clBonStateType,
          cvContainer, groupBonDetail, rvBuzztopicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failing int id into its resource name for the message, and throws instead of
    // returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

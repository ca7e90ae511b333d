/*
 * Exposes the seventeen views of the layout_editorkit_text_activity layout, whose root is a
 * ConstraintLayout. Among them are image views, two Groups, a Guideline, two RecyclerViews, a
 * ColorPickerView and a FreestyleLayoutView. Both inflate overloads inflate that layout and pass
 * its root to bind, which resolves sixteen views by ID and takes clEditorTextRoot from the root
 * itself. bind returns a holder only when every lookup succeeds, so each field is non-null for the
 * holder's whole life.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.fenvobex.library.view.FreestyleLayoutView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.view.colorpick.ColorPickerView;

public final class LayoutEditorkitTextActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored in clEditorTextRoot; both fields name one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEditorTextDone;

  /**
   * Not looked up: bind assigns the cast root view here.
   */
  @NonNull
  public final ConstraintLayout clEditorTextRoot;

  @NonNull
  public final FreestyleLayoutView freeStyleLayoutView;

  /**
   * This Group and groupEditorTextViewExpectEditAndColorPick below are ConstraintLayout Groups,
   * whose visibility carries over to the views they reference.
   */
  @NonNull
  public final Group groupEditorTextColor;

  @NonNull
  public final Group groupEditorTextViewExpectEditAndColorPick;

  /**
   * A Guideline positions constraints and draws nothing. It is still required, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView ivEditorTextAlign;

  @NonNull
  public final AppCompatImageView ivEditorTextBackground;

  @NonNull
  public final AppCompatImageView ivEditorTextClose;

  /**
   * This field is a ShapeableImageView while the other image views are AppCompatImageView. Each
   * lookup result is cast to its declared field type, so the layout must use matching classes or a
   * ClassCastException follows.
   */
  @NonNull
  public final ShapeableImageView ivEditorTextColorSelect;

  @NonNull
  public final AppCompatImageView ivEditorTextColorSelectStraw;

  @NonNull
  public final AppCompatImageView ivEditorTextFontColor;

  @NonNull
  public final AppCompatImageView ivEditorTextFontStyle;

  /**
   * rcvEditorTextFont and vpEditorTextColor are both plain RecyclerViews. This binding sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rcvEditorTextFont;

  @NonNull
  public final TextView tvEditorTextDebug;

  @NonNull
  public final ColorPickerView viewEditorColorPicker;

  @NonNull
  public final RecyclerView vpEditorTextColor;

  /**
   * Only bind calls this. It passes the root both as rootView and as clEditorTextRoot, and the
   * other views in lookup order.
   */
  private LayoutEditorkitTextActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEditorTextDone, @NonNull ConstraintLayout clEditorTextRoot,
      @NonNull FreestyleLayoutView freeStyleLayoutView, @NonNull Group groupEditorTextColor,
      @NonNull Group groupEditorTextViewExpectEditAndColorPick, @NonNull Guideline guideline2,
      @NonNull AppCompatImageView ivEditorTextAlign,
      @NonNull AppCompatImageView ivEditorTextBackground,
      @NonNull AppCompatImageView ivEditorTextClose,
      @NonNull ShapeableImageView ivEditorTextColorSelect,
      @NonNull AppCompatImageView ivEditorTextColorSelectStraw,
      @NonNull AppCompatImageView ivEditorTextFontColor,
      @NonNull AppCompatImageView ivEditorTextFontStyle, @NonNull RecyclerView rcvEditorTextFont,
      @NonNull TextView tvEditorTextDebug, @NonNull ColorPickerView viewEditorColorPicker,
      @NonNull RecyclerView vpEditorTextColor) {
    this.rootView = rootView;
    this.btnEditorTextDone = btnEditorTextDone;
    this.clEditorTextRoot = clEditorTextRoot;
    this.freeStyleLayoutView = freeStyleLayoutView;
    this.groupEditorTextColor = groupEditorTextColor;
    this.groupEditorTextViewExpectEditAndColorPick = groupEditorTextViewExpectEditAndColorPick;
    this.guideline2 = guideline2;
    this.ivEditorTextAlign = ivEditorTextAlign;
    this.ivEditorTextBackground = ivEditorTextBackground;
    this.ivEditorTextClose = ivEditorTextClose;
    this.ivEditorTextColorSelect = ivEditorTextColorSelect;
    this.ivEditorTextColorSelectStraw = ivEditorTextColorSelectStraw;
    this.ivEditorTextFontColor = ivEditorTextFontColor;
    this.ivEditorTextFontStyle = ivEditorTextFontStyle;
    this.rcvEditorTextFont = rcvEditorTextFont;
    this.tvEditorTextDebug = tvEditorTextDebug;
    this.viewEditorColorPicker = viewEditorColorPicker;
    this.vpEditorTextColor = vpEditorTextColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorkitTextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and gets no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorkitTextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only shapes layout parameters. Passing attachToParent as
    // true adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_editorkit_text_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorkitTextActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_editor_text_done;
      TextView btnEditorTextDone = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorTextDone == null) {
        break missingId;
      }

      // This cast happens after only btn_editor_text_done has been found. A root of another type
      // fails here with ClassCastException, and the remaining fifteen lookups never run.
      ConstraintLayout clEditorTextRoot = (ConstraintLayout) rootView;

      id = R.id.free_style_layout_view;
      // findChildViewById searches beneath rootView and returns null for an ID no view carries;
      // that null is the only failure tested.
      FreestyleLayoutView freeStyleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (freeStyleLayoutView == null) {
        break missingId;
      }

      id = R.id.group_editor_text_color;
      Group groupEditorTextColor = ViewBindings.findChildViewById(rootView, id);
      if (groupEditorTextColor == null) {
        break missingId;
      }

      id = R.id.group_editor_text_view_expect_edit_and_color_pick;
      Group groupEditorTextViewExpectEditAndColorPick = ViewBindings.findChildViewById(rootView, id);
      if (groupEditorTextViewExpectEditAndColorPick == null) {
        break missingId;
      }

      // For example, with guideline2 absent from the layout, id still equals R.id.guideline2 when
      // the break leaves the block. The message names guideline2 even though the four lookups
      // before it succeeded.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_align;
      AppCompatImageView ivEditorTextAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextAlign == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_background;
      AppCompatImageView ivEditorTextBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextBackground == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_close;
      AppCompatImageView ivEditorTextClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextClose == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_color_select;
      ShapeableImageView ivEditorTextColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextColorSelect == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_color_select_straw;
      AppCompatImageView ivEditorTextColorSelectStraw = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextColorSelectStraw == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_font_color;
      AppCompatImageView ivEditorTextFontColor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextFontColor == null) {
        break missingId;
      }

      id = R.id.iv_editor_text_font_style;
      AppCompatImageView ivEditorTextFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorTextFontStyle == null) {
        break missingId;
      }

      id = R.id.rcv_editor_text_font;
      RecyclerView rcvEditorTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rcvEditorTextFont == null) {
        break missingId;
      }

      id = R.id.tv_editor_text_debug;
      // tvEditorTextDebug is required like the rest, so a layout without it cannot be bound.
      TextView tvEditorTextDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorTextDebug == null) {
        break missingId;
      }

      id = R.id.view_editor_color_picker;
      ColorPickerView viewEditorColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorColorPicker == null) {
        break missingId;
      }

      id = R.id.vp_editor_text_color;
      RecyclerView vpEditorTextColor = ViewBindings.findChildViewById(rootView, id);
      if (vpEditorTextColor == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view. This cast repeats the one made for
      // clEditorTextRoot, so it cannot fail here.
      return new LayoutEditorkitTextActivityBinding((ConstraintLayout) rootView, btnEditorTextDone,
          clEditorTextRoot, freeStyleLayoutView, groupEditorTextColor,
          groupEditorTextViewExpectEditAndColorPick, guideline2, ivEditorTextAlign,
          ivEditorTextBackground, ivEditorTextClose, ivEditorTextColorSelect,
          ivEditorTextColorSelectStraw, ivEditorTextFontColor, ivEditorTextFontStyle,
          rcvEditorTextFont, tvEditorTextDebug, viewEditorColorPicker, vpEditorTextColor);
    }
    // getResourceName expands the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

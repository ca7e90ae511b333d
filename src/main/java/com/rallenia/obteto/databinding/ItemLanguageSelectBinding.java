/*
 * Holds typed references to the item_language_select layout: an image view and a text view inside
 * a RelativeLayout root. inflate produces the view tree and hands its root to bind. bind looks up
 * both children by id and throws a NullPointerException naming the first one that is absent.
 * getRoot returns the bound root unchanged.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemLanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView langItemCheckBox;

  @NonNull
  public final TextView langItemTvLang;

  private ItemLanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView langItemCheckBox, @NonNull TextView langItemTvLang) {
    this.rootView = rootView;
    this.langItemCheckBox = langItemCheckBox;
    this.langItemTvLang = langItemTvLang;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching to parent, so root is the layout's own root.
    // Because of the manual addView that follows, parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // The check box is looked up before the text, so if both are missing the message names
    // lang_item_check_box.
    missingId: {
      id = R.id.lang_item_check_box;
      AppCompatImageView langItemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (langItemCheckBox == null) {
        break missingId;
      }

      id = R.id.lang_item_tv_lang;
      TextView langItemTvLang = ViewBindings.findChildViewById(rootView, id);
      if (langItemTvLang == null) {
        break missingId;
      }

      // The view passed to bind must itself be a RelativeLayout for this cast to succeed.
      return new ItemLanguageSelectBinding((RelativeLayout) rootView, langItemCheckBox,
          langItemTvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

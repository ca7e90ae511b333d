package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * A {@link ViewBinding} implementation for the {@code show_off_recommend.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class ShowOffRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code bg_sticker_cd}.
   */
  @NonNull
  public final RelativeLayout bgStickerCd;

  /**
   * The root view of this layout.
   */
  @NonNull
  public final RelativeLayout fragmentContainer;

  /**
   * The view with ID {@code recommend_content}.
   */
  @NonNull
  public final RecyclerView recommendContent;

  /**
   * The view with ID {@code title}.
   */
  @NonNull
  public final AppCompatTextView title;

  private ShowOffRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgStickerCd, @NonNull RelativeLayout fragmentContainer,
      @NonNull RecyclerView recommendContent, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.bgStickerCd = bgStickerCd;
    this.fragmentContainer = fragmentContainer;
    this.recommendContent = recommendContent;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOffRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true adds it below and fails on a null parent.
    View root = inflater.inflate(R.layout.show_off_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // IDs are checked in field order (bg_sticker_cd, recommend_content, title); the first one not
    // found ends the block and is reported.
    missingId: {
      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = ViewBindings.findChildViewById(rootView, id);
      if (bgStickerCd == null) {
        break missingId;
      }

      // fragmentContainer is the root view itself, so no lookup or null check is needed, and it is
      // always the same object as rootView.
      RelativeLayout fragmentContainer = (RelativeLayout) rootView;

      id = R.id.recommend_content;
      RecyclerView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as fragmentContainer.
      return new ShowOffRecommendBinding((RelativeLayout) rootView, bgStickerCd, fragmentContainer,
          recommendContent, title);
    }
    // Reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

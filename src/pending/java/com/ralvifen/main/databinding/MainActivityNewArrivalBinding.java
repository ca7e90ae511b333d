/*
 * Binds the main_activity_new_arrival layout: a root ConstraintLayout with a close button, a
 * header section, an OpenGL texture view from the player package, three images and four text
 * views. inflate builds the tree and delegates to bind. bind looks up all ten children by id in a
 * fixed order and throws on the first one missing. The binding stores references only; loading
 * images, text or video into these views is up to the caller.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.fenvobex.player.video.SimpleGLTextureView;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainActivityNewArrivalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * Typed as the player package's SimpleGLTextureView. The layout element with this id must be
   * that class or a subclass of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SimpleGLTextureView glTextureView;

  @NonNull
  public final ImageView ivCharacters1;

  @NonNull
  public final ImageView ivCharacters2;

  @NonNull
  public final ImageView ivFirstGoThumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvFirstGo;

  @NonNull
  public final AppCompatTextView tvFirstGoContent;

  @NonNull
  public final AppCompatTextView tvValidityTime;

  public MainActivityNewArrivalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout constraintTop,
      @NonNull SimpleGLTextureView glTextureView, @NonNull ImageView ivCharacters1,
      @NonNull ImageView ivCharacters2, @NonNull ImageView ivFirstGoThumbnail,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvFirstGo,
      @NonNull AppCompatTextView tvFirstGoContent, @NonNull AppCompatTextView tvValidityTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.constraintTop = constraintTop;
    this.glTextureView = glTextureView;
    this.ivCharacters1 = ivCharacters1;
    this.ivCharacters2 = ivCharacters2;
    this.ivFirstGoThumbnail = ivFirstGoThumbnail;
    this.title = title;
    this.tvFirstGo = tvFirstGo;
    this.tvFirstGoContent = tvFirstGoContent;
    this.tvValidityTime = tvValidityTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityNewArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityNewArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind casts. With true, the
    // parent would come back instead.
    View root = inflater.inflate(R.layout.main_activity_new_arrival, parent, false);
    // Attaching requires a non-null parent. A null parent with true throws a NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityNewArrivalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // The ten lookups run in this order. Each failure breaks out of the labeled block with id
    // naming that view, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      // A null result here means only that the id is absent. A problem creating the GL view would
      // surface earlier, during inflation.
      id = R.id.gl_texture_view;
      SimpleGLTextureView glTextureView = rootView.findViewById(id);
      if (glTextureView == null) {
        break missingId;
      }

      id = R.id.iv_characters1;
      ImageView ivCharacters1 = rootView.findViewById(id);
      if (ivCharacters1 == null) {
        break missingId;
      }

      id = R.id.iv_characters2;
      ImageView ivCharacters2 = rootView.findViewById(id);
      if (ivCharacters2 == null) {
        break missingId;
      }

      id = R.id.iv_first_go_thumbnail;
      ImageView ivFirstGoThumbnail = rootView.findViewById(id);
      if (ivFirstGoThumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_first_go;
      AppCompatTextView tvFirstGo = rootView.findViewById(id);
      if (tvFirstGo == null) {
        break missingId;
      }

      id = R.id.tv_first_go_content;
      AppCompatTextView tvFirstGoContent = rootView.findViewById(id);
      if (tvFirstGoContent == null) {
        break missingId;
      }

      id = R.id.tv_validity_time;
      AppCompatTextView tvValidityTime = rootView.findViewById(id);
      if (tvValidityTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new MainActivityNewArrivalBinding((ConstraintLayout) rootView, btnClose,
          constraintTop, glTextureView, ivCharacters1, ivCharacters2, ivFirstGoThumbnail, title,
          tvFirstGo, tvFirstGoContent, tvValidityTime);
    }
    // The message uses the resource's package:id/name string, for example id/tv_validity_time,
    // instead of the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

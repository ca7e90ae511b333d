/*
 * Binds the common dialog layout. inflate creates the view tree from its layout resource and
 * passes the root to bind, which requires seven children by id: a content text, two dividers, two
 * button texts, a scroll area and a title. It stores them with the root in final public fields.
 * Nothing is cached or changed after construction, so the fields stay valid exactly as long as the
 * view tree they were read from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UgckitViewCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTxt;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ScrollView sLayoutContent;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View verticalLine;

  @NonNull
  public static UgckitViewCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgckitViewCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which always gets false, so the root is
    // added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.ugckit_view_common_dialog, parent, false);
    // A true flag with a null parent fails at addView, so any caller that attaches must supply the
    // container.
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

  private UgckitViewCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTxt, @NonNull View horizontalLine, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn, @NonNull ScrollView sLayoutContent, @NonNull TextView txtTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.contentTxt = contentTxt;
    this.horizontalLine = horizontalLine;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.sLayoutContent = sLayoutContent;
    this.txtTitle = txtTitle;
    this.verticalLine = verticalLine;
  }

  @NonNull
  public static UgckitViewCommonDialogBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The seven lookups run in field order, and the first one that misses jumps past the return to
    // the throw. For example, if both buttons are absent, left_btn is the id named, because it is
    // checked before right_btn.
    missingId: {
      id = R.id.content_txt;
      TextView contentTxt = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // Both divider lines are typed as plain View, so whatever view class carries these ids is
      // accepted.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.left_btn;
      // findChildViewById is generic, so if a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.sLayout_content;
      ScrollView sLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (sLayoutContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new UgckitViewCommonDialogBinding((LinearLayout) rootView, contentTxt, horizontalLine,
          leftBtn, rightBtn, sLayoutContent, txtTitle, verticalLine);
    }
    // The message carries the full resource name, for example ending in id/right_btn when the
    // right button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

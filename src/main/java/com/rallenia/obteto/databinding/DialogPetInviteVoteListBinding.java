/*
 * Gives typed access to the dialog_pet_invite_vote_list layout: a RelativeLayout root, an
 * AppCompatButton, a RecyclerView, an inner RelativeLayout and an AppCompatTextView. inflate hands
 * its result to bind, which looks up the four children by id before building the holder. Every
 * instance therefore refers to one view tree in which all four children were found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogPetInviteVoteListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSelect;

  @NonNull
  public final RecyclerView rcVoteList;

  /**
   * A child found under R.id.slide_view, a different view from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout slideView;

  @NonNull
  public final AppCompatTextView title;

  public DialogPetInviteVoteListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSelect, @NonNull RecyclerView rcVoteList,
      @NonNull RelativeLayout slideView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.rcVoteList = rcVoteList;
    this.slideView = slideView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPetInviteVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPetInviteVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added to parent here, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_pet_invite_vote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPetInviteVoteListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id: if btn_select is found but rc_vote_list is not, id
    // holds rc_vote_list at the break and the message names it.
    missingId: {
      id = R.id.btn_select;
      AppCompatButton btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.rc_vote_list;
      RecyclerView rcVoteList = rootView.findViewById(id);
      if (rcVoteList == null) {
        break missingId;
      }

      id = R.id.slide_view;
      RelativeLayout slideView = rootView.findViewById(id);
      if (slideView == null) {
        break missingId;
      }

      // If the tree holds more than one view with this id, findViewById returns the first one its
      // depth-first search reaches; that view must be an AppCompatTextView or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogPetInviteVoteListBinding((RelativeLayout) rootView, btnSelect, rcVoteList,
          slideView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

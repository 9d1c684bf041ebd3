/*
 * Binds the dialog_tarot_position_edit layout: a root RoundConstraintLayout with a confirm button,
 * background and close images, a card RecyclerView, description and title texts, and a top frame.
 * inflate creates the tree without attaching, optionally adds it to a parent, and hands the layout
 * root to bind. bind checks the seven child ids in a fixed order and throws on the first absent
 * one, so a returned instance always has every field filled.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogTarotPositionEditBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btConfirm;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  /**
   * Private, so every instance comes from bind with all eight references already resolved.
   */
  private DialogTarotPositionEditBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btConfirm, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvCards,
      @NonNull AppCompatTextView tvDesc, @NonNull RoundTextView tvTitle,
      @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rvCards = rvCards;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTarotPositionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTarotPositionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root even when parent
    // is given. Attaching then happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tarot_position_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries bt_confirm, iv_bg, iv_close, rv_cards, tv_desc, tv_title and view_top in that order. If
   * tv_desc and view_top are both absent, only tv_desc is reported, since the walk stops at the
   * first failure.
   */
  @NonNull
  public static DialogTarotPositionEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_confirm;
      RoundTextView btConfirm = (RoundTextView) ViewFinder.findView(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = (RecyclerView) ViewFinder.findView(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // rootView must itself be a RoundConstraintLayout. The cast here runs only after every child
      // has been found.
      return new DialogTarotPositionEditBinding((RoundConstraintLayout) rootView, btConfirm, ivBg,
          ivClose, rvCards, tvDesc, tvTitle, viewTop);
    }
    // The thrown message carries the resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

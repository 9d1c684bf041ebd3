/*
 * Binds the item_unscramble_layout layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up each required child by id in a fixed order and throws, naming the
 * first one not found. The layout root is stored twice: as the private rootView_ returned by
 * getRoot, and as the public rootView field. Both hold the same RoundConstraintLayout instance.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.JustifyTextView;

import eightbitlab.com.blurview.BlurView;

import views.ViewFinder;

public final class ItemUnscrambleLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView_;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RoundLinearLayout goQuestion;

  @NonNull
  public final LinearLayout lockView;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the object getRoot returns.
   */
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final JustifyTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemUnscrambleLayoutBinding(@NonNull RoundConstraintLayout rootView_,
      @NonNull BlurView blurView, @NonNull RoundLinearLayout goQuestion,
      @NonNull LinearLayout lockView, @NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView tagRecyclerView, @NonNull JustifyTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.blurView = blurView;
    this.goQuestion = goQuestion;
    this.lockView = lockView;
    this.rootView = rootView;
    this.tagRecyclerView = tagRecyclerView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemUnscrambleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnscrambleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's root. When attachToParent is
    // true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.item_unscramble_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnscrambleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, break leaves this block with id still naming that view, and the code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.blur_view;
      BlurView blurView = (BlurView) ViewFinder.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.go_question;
      RoundLinearLayout goQuestion = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (goQuestion == null) {
        break missingId;
      }

      id = R.id.lock_view;
      LinearLayout lockView = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup. Placed after the lock_view check, it throws
      // ClassCastException if the root is not a RoundConstraintLayout, before tag_recycler_view is
      // looked up.
      RoundConstraintLayout layoutRoot = (RoundConstraintLayout) rootView;

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      JustifyTextView tvContent = (JustifyTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layoutRoot is passed for both rootView_ and rootView, so the two fields hold one view.
      return new ItemUnscrambleLayoutBinding(layoutRoot, blurView, goQuestion,
          lockView, layoutRoot, tagRecyclerView, tvContent, tvTitle);
    }
    // Example: if tv_content is absent, id equals R.id.tv_content here and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

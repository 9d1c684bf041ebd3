/*
 * Gives typed access to the views of layout activity_healing_dialogue: a bottom input area holding
 * a message field and a send button, a list, a toolbar and two text views. inflate builds the tree
 * and passes its root to bind. bind finds each child through ViewFinder.findChildViewById and
 * throws a NullPointerException naming the first ID it cannot find. The root ConstraintLayout is
 * stored twice: as the private rootView_ returned by getRoot, and as the public rootView field.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.EdgeFadeRecyclerView;

public final class ActivityHealingDialogueBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, because bind passes the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout bottomInputArea;

  @NonNull
  public final AppCompatImageView btSend;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final RoundConstraintLayout inputContainer;

  @NonNull
  public final EdgeFadeRecyclerView recyclerView;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it never refers to a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAiDisclaimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityHealingDialogueBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout bottomInputArea, @NonNull AppCompatImageView btSend,
      @NonNull AppCompatEditText etMessage, @NonNull RoundConstraintLayout inputContainer,
      @NonNull EdgeFadeRecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAiDisclaimer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.bottomInputArea = bottomInputArea;
    this.btSend = btSend;
    this.etMessage = etMessage;
    this.inputContainer = inputContainer;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvAiDisclaimer = tvAiDisclaimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityHealingDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealingDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the parent is added to separately, so bind always gets the
    // layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_healing_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealingDialogueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the ID it sought, skips the return and reaches the
    // throw below.
    missingId: {
      id = R.id.bottom_input_area;
      ConstraintLayout bottomInputArea = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (bottomInputArea == null) {
        break missingId;
      }

      id = R.id.btSend;
      AppCompatImageView btSend = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.input_container;
      RoundConstraintLayout inputContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EdgeFadeRecyclerView recyclerView = (EdgeFadeRecyclerView) ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, and has no null check. A root that is not a
      // ConstraintLayout fails here with ClassCastException before the toolbar lookup.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ai_disclaimer;
      AppCompatTextView tvAiDisclaimer = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAiDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again to fill rootView_, and rootView2 fills the public field, so both
      // refer to one view.
      return new ActivityHealingDialogueBinding((ConstraintLayout) rootView, bottomInputArea, btSend,
          etMessage, inputContainer, recyclerView, rootView2, toolbar, tvAiDisclaimer, tvTitle);
    }
    // Converts the last sought int ID into its resource name, so the message names, for example,
    // the etMessage ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the knowledge header item layout to typed fields so callers reach the quote block, intro
 * and title without repeated lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child and constructs the binding, or throws naming the absent
 * id. The root itself serves as rootContainer, so rootContainer and getRoot() return the same
 * ConstraintLayout.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemConsultKnowledgeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View quoteAccent;

  @NonNull
  public final RoundConstraintLayout quoteContainer;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvQuote;

  @NonNull
  public final AppCompatTextView tvQuoteAuthor;

  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemConsultKnowledgeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View quoteAccent, @NonNull RoundConstraintLayout quoteContainer,
      @NonNull ConstraintLayout rootContainer, @NonNull AppCompatTextView tvIntro,
      @NonNull AppCompatTextView tvQuote, @NonNull AppCompatTextView tvQuoteAuthor,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.quoteAccent = quoteAccent;
    this.quoteContainer = quoteContainer;
    this.rootContainer = rootContainer;
    this.tvIntro = tvIntro;
    this.tvQuote = tvQuote;
    this.tvQuoteAuthor = tvQuoteAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent instead of the new item root that bind needs. The parent is still passed so the
    // root gets LayoutParams generated by it. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_consult_knowledge_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup stores its id and breaks out of this labelled block, which skips the
    // return and lands on the throw with id assigned. Lookups run in field order: if both tvQuote
    // and tvTitle are absent, tvQuote is the one reported.
    missingId: {
      View quoteAccent = ViewFinder.findChildViewById(rootView, R.id.quoteAccent);
      if (quoteAccent == null) {
        id = R.id.quoteAccent;
        break missingId;
      }

      // The cast runs before the null test. A null result passes the cast, but a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      RoundConstraintLayout quoteContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.quoteContainer);
      if (quoteContainer == null) {
        id = R.id.quoteContainer;
        break missingId;
      }

      // Not looked up: the root is reused, so binding a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      AppCompatTextView tvIntro = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvIntro);
      if (tvIntro == null) {
        id = R.id.tvIntro;
        break missingId;
      }

      AppCompatTextView tvQuote = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvQuote);
      if (tvQuote == null) {
        id = R.id.tvQuote;
        break missingId;
      }

      AppCompatTextView tvQuoteAuthor = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvQuoteAuthor);
      if (tvQuoteAuthor == null) {
        id = R.id.tvQuoteAuthor;
        break missingId;
      }

      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      return new ItemConsultKnowledgeHeaderBinding((ConstraintLayout) rootView, quoteAccent,
          quoteContainer, rootContainer, tvIntro, tvQuote, tvQuoteAuthor, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to every required view of the dialog_tarot_card_picker layout. The views are
 * a confirm button, background and close images, a RecyclerView, five tab containers with five
 * labels and five *Line frames, a description text, a divider and a top frame. inflate always
 * creates the tree unattached, optionally adds it to a parent, then calls bind. bind resolves the
 * 23 child ids one by one and fails fast with a NullPointerException naming the first absent id.
 * The binding only holds references; it sets no listeners, text or state, so callers drive tab
 * switching and list content themselves.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogTarotCardPickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Unlike the children, it is reachable only through getRoot().
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView btConfirm;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llCategoryTabs;

  @NonNull
  public final RecyclerView rvCards;

  /**
   * The five tab containers are separate fields with no grouping. The same holds for their tv*
   * labels and *Line frames, so code that switches tabs must address each view by name.
   */
  @NonNull
  public final LinearLayoutCompat tabCups;

  @NonNull
  public final LinearLayoutCompat tabMajorArcana;

  @NonNull
  public final LinearLayoutCompat tabPentacles;

  @NonNull
  public final LinearLayoutCompat tabSwords;

  @NonNull
  public final LinearLayoutCompat tabWands;

  @NonNull
  public final RoundTextView tvCategoryDescription;

  @NonNull
  public final AppCompatTextView tvCups;

  @NonNull
  public final AppCompatTextView tvMajorArcana;

  @NonNull
  public final AppCompatTextView tvPentacles;

  @NonNull
  public final AppCompatTextView tvSwords;

  @NonNull
  public final AppCompatTextView tvWands;

  /**
   * Declared as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View viewCategoryDivider;

  @NonNull
  public final RoundFrameLayout viewCupsLine;

  @NonNull
  public final RoundFrameLayout viewMajorArcanaLine;

  @NonNull
  public final RoundFrameLayout viewPentaclesLine;

  @NonNull
  public final RoundFrameLayout viewSwordsLine;

  @NonNull
  public final RoundFrameLayout viewTop;

  @NonNull
  public final RoundFrameLayout viewWandsLine;

  /**
   * Receives the root plus the 23 children in the order bind gathers them. Being private, it is
   * reached only through bind.
   */
  private DialogTarotCardPickerBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView btConfirm, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llCategoryTabs,
      @NonNull RecyclerView rvCards, @NonNull LinearLayoutCompat tabCups,
      @NonNull LinearLayoutCompat tabMajorArcana, @NonNull LinearLayoutCompat tabPentacles,
      @NonNull LinearLayoutCompat tabSwords, @NonNull LinearLayoutCompat tabWands,
      @NonNull RoundTextView tvCategoryDescription, @NonNull AppCompatTextView tvCups,
      @NonNull AppCompatTextView tvMajorArcana, @NonNull AppCompatTextView tvPentacles,
      @NonNull AppCompatTextView tvSwords, @NonNull AppCompatTextView tvWands,
      @NonNull View viewCategoryDivider, @NonNull RoundFrameLayout viewCupsLine,
      @NonNull RoundFrameLayout viewMajorArcanaLine,
      @NonNull RoundFrameLayout viewPentaclesLine, @NonNull RoundFrameLayout viewSwordsLine,
      @NonNull RoundFrameLayout viewTop, @NonNull RoundFrameLayout viewWandsLine) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llCategoryTabs = llCategoryTabs;
    this.rvCards = rvCards;
    this.tabCups = tabCups;
    this.tabMajorArcana = tabMajorArcana;
    this.tabPentacles = tabPentacles;
    this.tabSwords = tabSwords;
    this.tabWands = tabWands;
    this.tvCategoryDescription = tvCategoryDescription;
    this.tvCups = tvCups;
    this.tvMajorArcana = tvMajorArcana;
    this.tvPentacles = tvPentacles;
    this.tvSwords = tvSwords;
    this.tvWands = tvWands;
    this.viewCategoryDivider = viewCategoryDivider;
    this.viewCupsLine = viewCupsLine;
    this.viewMajorArcanaLine = viewMajorArcanaLine;
    this.viewPentaclesLine = viewPentaclesLine;
    this.viewSwordsLine = viewSwordsLine;
    this.viewTop = viewTop;
    this.viewWandsLine = viewWandsLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_* attributes on the layout root get no parent LayoutParams
   * until the caller adds the view somewhere.
   */
  @NonNull
  public static DialogTarotCardPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTarotCardPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_tarot_card_picker, parent, false);
    // A true flag requires a non-null parent. The one-argument overload always passes false and so
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in alphabetical order of their names, from bt_confirm to view_wands_line. When
   * several are absent, the earliest one is reported. For example, if both tab_swords and view_top
   * are missing, the message names tab_swords. A view found under the right id but of another
   * class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static DialogTarotCardPickerBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_category_tabs;
      LinearLayoutCompat llCategoryTabs = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
      if (llCategoryTabs == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView rvCards = (RecyclerView) ViewFinder.findView(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tab_cups;
      LinearLayoutCompat tabCups = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
      if (tabCups == null) {
        break missingId;
      }

      id = R.id.tab_major_arcana;
      LinearLayoutCompat tabMajorArcana = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
      if (tabMajorArcana == null) {
        break missingId;
      }

      id = R.id.tab_pentacles;
      LinearLayoutCompat tabPentacles = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
      if (tabPentacles == null) {
        break missingId;
      }

      id = R.id.tab_swords;
      LinearLayoutCompat tabSwords = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
      if (tabSwords == null) {
        break missingId;
      }

      id = R.id.tab_wands;
      LinearLayoutCompat tabWands = (LinearLayoutCompat) ViewFinder.findView(rootView, id);
      if (tabWands == null) {
        break missingId;
      }

      id = R.id.tv_category_description;
      RoundTextView tvCategoryDescription = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tv_cups;
      AppCompatTextView tvCups = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvCups == null) {
        break missingId;
      }

      id = R.id.tv_major_arcana;
      AppCompatTextView tvMajorArcana = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvMajorArcana == null) {
        break missingId;
      }

      id = R.id.tv_pentacles;
      AppCompatTextView tvPentacles = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvPentacles == null) {
        break missingId;
      }

      id = R.id.tv_swords;
      AppCompatTextView tvSwords = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvSwords == null) {
        break missingId;
      }

      id = R.id.tv_wands;
      AppCompatTextView tvWands = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvWands == null) {
        break missingId;
      }

      id = R.id.view_category_divider;
      View viewCategoryDivider = ViewFinder.findView(rootView, id);
      if (viewCategoryDivider == null) {
        break missingId;
      }

      id = R.id.view_cups_line;
      RoundFrameLayout viewCupsLine = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewCupsLine == null) {
        break missingId;
      }

      id = R.id.view_major_arcana_line;
      RoundFrameLayout viewMajorArcanaLine = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewMajorArcanaLine == null) {
        break missingId;
      }

      id = R.id.view_pentacles_line;
      RoundFrameLayout viewPentaclesLine = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewPentaclesLine == null) {
        break missingId;
      }

      id = R.id.view_swords_line;
      RoundFrameLayout viewSwordsLine = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewSwordsLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_wands_line;
      RoundFrameLayout viewWandsLine = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewWandsLine == null) {
        break missingId;
      }

      // The root is cast only here, after all 23 lookups succeed. A missing child is therefore
      // reported before a wrong root type can surface as ClassCastException.
      return new DialogTarotCardPickerBinding((RoundConstraintLayout) rootView, btConfirm, ivBg,
          ivClose, llCategoryTabs, rvCards, tabCups, tabMajorArcana, tabPentacles, tabSwords,
          tabWands, tvCategoryDescription, tvCups, tvMajorArcana, tvPentacles, tvSwords, tvWands,
          viewCategoryDivider, viewCupsLine, viewMajorArcanaLine, viewPentaclesLine, viewSwordsLine,
          viewTop, viewWandsLine);
    }
    // getResourceName expands the failing id into package:type/entry form. A missing rv_cards
    // gives a message ending in id/rv_cards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

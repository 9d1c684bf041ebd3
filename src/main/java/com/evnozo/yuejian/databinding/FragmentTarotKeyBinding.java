/*
 * Gives typed, non-null handles to the root ConstraintLayout and the 21 child views of the
 * fragment_tarot_key layout, so callers skip repeated id lookups and casts. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each view by id in a fixed order,
 * and either returns one fully populated instance or throws on the first id it cannot find. The
 * constructor is private, so bind is the only way to create an instance, and every field is final,
 * so the set of views never changes for the life of the binding.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete class.
 */
public final class FragmentTarotKeyBinding implements ViewBinding {
  /**
   * Private root that callers reach only through getRoot. It is typed as ConstraintLayout because
   * bind casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view is assigned once in the constructor. It is non-null because bind constructs
   * an instance only after every lookup has succeeded.
   */
  @NonNull
  public final RoundConstraintLayout astroCardView;

  @NonNull
  public final AppCompatTextView btSureBuy;

  @NonNull
  public final RoundConstraintLayout groupPayALi;

  @NonNull
  public final RoundConstraintLayout groupPayWechat;

  @NonNull
  public final AppCompatImageView ivALiIcon;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivRightBg;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatImageView ivWechatIcon;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final CheckBox rbALiSelect;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAstroTitle;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvProductTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Private, so bind is the only way in. The argument order must match the single call in bind:
   * many parameters share a type (six AppCompatImageView, seven AppCompatTextView), so a swap
   * would still compile but would wire the wrong view to a field.
   */
  private FragmentTarotKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout astroCardView, @NonNull AppCompatTextView btSureBuy,
      @NonNull RoundConstraintLayout groupPayALi, @NonNull RoundConstraintLayout groupPayWechat,
      @NonNull AppCompatImageView ivALiIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivRightBg,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatImageView ivWechatIcon,
      @NonNull RoundFrameLayout line, @NonNull CheckBox rbALiSelect,
      @NonNull CheckBox rbPayWeChatSelect, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvAstroTitle,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.astroCardView = astroCardView;
    this.btSureBuy = btSureBuy;
    this.groupPayALi = groupPayALi;
    this.groupPayWechat = groupPayWechat;
    this.ivALiIcon = ivALiIcon;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivRightBg = ivRightBg;
    this.ivTop = ivTop;
    this.ivWechatIcon = ivWechatIcon;
    this.line = line;
    this.rbALiSelect = rbALiSelect;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvAstroTitle = tvAstroTitle;
    this.tvBalance = tvBalance;
    this.tvDetail = tvDetail;
    this.tvProductTitle = tvProductTitle;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  /**
   * Returns the view passed to bind. After inflate this is the freshly inflated layout root, which
   * sits in a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached. The
   * caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentTarotKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTarotKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached. The addView below then does the attaching, so the root is attached at most
    // once.
    View root = inflater.inflate(R.layout.fragment_tarot_key, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 21 ids, not only one from inflate. However, rootView
   * itself must be a ConstraintLayout, or the cast when constructing throws ClassCastException.
   */
  @NonNull
  public static FragmentTarotKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below it. The
    // String declared after the block may reuse the name, because Java keeps labels and variables
    // in separate namespaces.
    missingId: {
      // id is written before each lookup so that, when the lookup yields null and the break fires,
      // id still names that view for the message after the block.
      id = R.id.astroCardView;
      // The cast must match the class declared in the layout. A mismatched class throws
      // ClassCastException here instead of reaching the missing-view message, while a null passes
      // the cast and is caught by the check below.
      RoundConstraintLayout astroCardView = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (astroCardView == null) {
        break missingId;
      }

      id = R.id.btSureBuy;
      AppCompatTextView btSureBuy = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (btSureBuy == null) {
        break missingId;
      }

      id = R.id.groupPayALi;
      RoundConstraintLayout groupPayALi = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (groupPayALi == null) {
        break missingId;
      }

      id = R.id.groupPayWechat;
      RoundConstraintLayout groupPayWechat = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (groupPayWechat == null) {
        break missingId;
      }

      id = R.id.ivALiIcon;
      AppCompatImageView ivALiIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivALiIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivRightBg;
      AppCompatImageView ivRightBg = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivRightBg == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWechatIcon;
      AppCompatImageView ivWechatIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivWechatIcon == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = (RoundFrameLayout) ViewFinder.find(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rbALiSelect;
      CheckBox rbALiSelect = (CheckBox) ViewFinder.find(rootView, id);
      if (rbALiSelect == null) {
        break missingId;
      }

      id = R.id.rbPayWeChatSelect;
      CheckBox rbPayWeChatSelect = (CheckBox) ViewFinder.find(rootView, id);
      if (rbPayWeChatSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAstroTitle;
      AppCompatTextView tvAstroTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvAstroTitle == null) {
        break missingId;
      }

      // Lookups run in field order, so the first absent view in this order decides the message.
      // For example, if tvBalance and tvTitle are both absent, tvBalance is reported and tvTitle
      // is never looked up.
      id = R.id.tvBalance;
      AppCompatTextView tvBalance = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppCompatTextView tvProductTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDes;
      AppCompatTextView tvTitleDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned non-null, which is what makes every @NonNull
      // field hold.
      return new FragmentTarotKeyBinding((ConstraintLayout) rootView, astroCardView, btSureBuy,
          groupPayALi, groupPayWechat, ivALiIcon, ivArrow, ivBg, ivRightBg, ivTop, ivWechatIcon,
          line, rbALiSelect, rbPayWeChatSelect, recyclerView, tvAgreement, tvAstroTitle, tvBalance,
          tvDetail, tvProductTitle, tvTitle, tvTitleDes);
    }
    // Reached only through a break. id is the first absent view, turned into its full resource
    // name for the message, e.g. com.evnozo.yuejian:id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces only as this exception and never as a null return, in keeping with the
    // @NonNull on bind, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

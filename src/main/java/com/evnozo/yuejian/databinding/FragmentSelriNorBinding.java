/*
 * Binds a layout with a ConstraintLayout root to twenty required child views, exposed as final
 * fields. These include two checkbox rows, a RecyclerView and several image and text views. The
 * inflate overloads build the tree from R.layout.fragment_star_coin and always end in bind. bind
 * resolves every child by ID in declaration order and builds the binding only when all twenty are
 * present; otherwise it throws, reporting the first ID that failed. Nothing here sets content,
 * listeners or selection state; the binding only gathers references for other code to use.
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

public final class FragmentSelriNorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its static type depends on the cast in bind, so a layout whose
   * root is not a ConstraintLayout cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  private FragmentSelriNorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout astroCardView, @NonNull AppCompatTextView btSureBuy,
      @NonNull RoundConstraintLayout groupPayALi, @NonNull RoundConstraintLayout groupPayWechat,
      @NonNull AppCompatImageView ivALiIcon, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivRightBg,
      @NonNull AppCompatImageView ivTop, @NonNull AppCompatImageView ivWechatIcon,
      @NonNull RoundFrameLayout line, @NonNull CheckBox rbALiSelect,
      @NonNull CheckBox rbPayWeChatSelect, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvAgreement, @NonNull AppCompatTextView tvAstroTitle,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvProductTitle, @NonNull AppCompatTextView tvTitle) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelriNorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelriNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root. The parent
    // argument still lets it create matching layout params.
    View root = inflater.inflate(R.layout.fragment_star_coin, parent, false);
    // The manual addView runs only on request and requires parent to be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelriNorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after any break, it identifies exactly the view whose
    // lookup returned null.
    int id;
    // Breaking out of this labeled block is the single failure path. It skips the constructor call
    // and goes to the exception code after the block.
    missingId: {
      id = R.id.astroCardView;
      RoundConstraintLayout astroCardView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (astroCardView == null) {
        break missingId;
      }

      id = R.id.btSureBuy;
      AppCompatTextView btSureBuy = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btSureBuy == null) {
        break missingId;
      }

      id = R.id.groupPayALi;
      RoundConstraintLayout groupPayALi = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (groupPayALi == null) {
        break missingId;
      }

      id = R.id.groupPayWechat;
      RoundConstraintLayout groupPayWechat = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (groupPayWechat == null) {
        break missingId;
      }

      id = R.id.ivALiIcon;
      AppCompatImageView ivALiIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      // Each failed check ends the search right away. If, say, the first four views are found but
      // ivALiIcon is not, id holds R.id.ivALiIcon and later views such as ivArrow are never looked
      // up.
      if (ivALiIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivRightBg;
      AppCompatImageView ivRightBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivRightBg == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivWechatIcon;
      AppCompatImageView ivWechatIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivWechatIcon == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rbALiSelect;
      CheckBox rbALiSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      // The two checkboxes are found independently; this binding does not link them, so no rule
      // that only one is checked is enforced here.
      if (rbALiSelect == null) {
        break missingId;
      }

      id = R.id.rbPayWeChatSelect;
      CheckBox rbPayWeChatSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (rbPayWeChatSelect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
      // Only presence and type are checked; no adapter or layout manager is attached to the
      // RecyclerView in this code.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAstroTitle;
      AppCompatTextView tvAstroTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAstroTitle == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      AppCompatTextView tvBalance = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      AppCompatTextView tvProductTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups return non-null. Casting rootView can still throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSelriNorBinding((ConstraintLayout) rootView, astroCardView, btSureBuy,
          groupPayALi, groupPayWechat, ivALiIcon, ivArrow, ivBg, ivRightBg, ivTop, ivWechatIcon,
          line, rbALiSelect, rbPayWeChatSelect, recyclerView, tvAgreement, tvAstroTitle, tvBalance,
          tvDetail, tvProductTitle, tvTitle);
    }
    // Resolves the integer ID left by the failed lookup to its resource name, so the error names
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

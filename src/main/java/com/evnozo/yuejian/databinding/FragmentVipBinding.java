/*
 * Gives typed, non-null handles to the NestedScrollView root and the 36 child views of the
 * fragment_vip layout. These include a ConstraintLayout Barrier helper, a Lottie animation view, a
 * banner view from the com.youth.banner library, and rounded widgets from a shared widget package.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks each id up in a
 * fixed order and either builds one fully populated instance or throws on the first absent id. The
 * constructor is private and every field is final, so a binding always holds the same complete set
 * of views from creation on.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so code written against that interface gets this screen's root through
 * getRoot without depending on the concrete class.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * The root type is NestedScrollView, not the ConstraintLayout used by the tarot binding. bind
   * casts whatever root it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier is a ConstraintLayout helper rather than visible content, yet it is a View with an id.
   * It is therefore looked up and required like every other field here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView bgBottomView;

  /**
   * btOpen is a RoundConstraintLayout container, not a Button. Click handling set on it applies to
   * the whole container.
   */
  @NonNull
  public final RoundConstraintLayout btOpen;

  @NonNull
  public final RoundConstraintLayout groupPayALi;

  @NonNull
  public final RoundConstraintLayout groupPayWechat;

  @NonNull
  public final AppCompatImageView ivALiIcon;

  /**
   * Typed as RoundedImageView, unlike the AppCompatImageView fields around it, so its lookup in
   * bind casts to that class.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBenefit;

  @NonNull
  public final AppCompatImageView ivCommentTop;

  @NonNull
  public final AppCompatImageView ivEntryIcon;

  @NonNull
  public final AppCompatImageView ivHeroBackground;

  @NonNull
  public final AppCompatImageView ivHeroTitle;

  @NonNull
  public final AppCompatImageView ivOpenedMemberTitle;

  @NonNull
  public final AppCompatImageView ivPriceBackground;

  @NonNull
  public final AppCompatImageView ivPriceBackgroundIcon;

  @NonNull
  public final AppCompatImageView ivScoreStar;

  @NonNull
  public final AppCompatImageView ivStarSign;

  @NonNull
  public final AppCompatImageView ivWechatIcon;

  @NonNull
  public final RoundFrameLayout line;

  /**
   * Held as LottieAnimationView, so callers can use that library's animation methods on it without
   * casting.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ConstraintLayout openMemberView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final CheckBox rbALiSelect;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  /**
   * Held as the banner library's Banner type. As with every field, it is non-null once bind
   * returns.
   */
  @NonNull
  public final Banner reviewBanner;

  /**
   * Here tvAgreement is a RoundTextView, while the tarot binding types a field of the same name as
   * AppCompatTextView. Code shared between the two screens cannot assume one type.
   */
  @NonNull
  public final RoundTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvDefaultTip;

  @NonNull
  public final RoundTextView tvEntryText;

  @NonNull
  public final AppCompatTextView tvMemberStatus;

  @NonNull
  public final RoundTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvOpenTitle;

  @NonNull
  public final AppCompatTextView tvOpenValue;

  @NonNull
  public final AppCompatTextView tvRecommendation;

  @NonNull
  public final RoundTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreDes;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so bind is the only caller. The 37 parameters include runs of the same type (14
   * AppCompatImageView, four RoundTextView), so the order must match the call in bind exactly: a
   * swap compiles but binds the wrong view.
   */
  private FragmentVipBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView bgBottomView, @NonNull RoundConstraintLayout btOpen,
      @NonNull RoundConstraintLayout groupPayALi, @NonNull RoundConstraintLayout groupPayWechat,
      @NonNull AppCompatImageView ivALiIcon, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivBenefit, @NonNull AppCompatImageView ivCommentTop,
      @NonNull AppCompatImageView ivEntryIcon, @NonNull AppCompatImageView ivHeroBackground,
      @NonNull AppCompatImageView ivHeroTitle, @NonNull AppCompatImageView ivOpenedMemberTitle,
      @NonNull AppCompatImageView ivPriceBackground,
      @NonNull AppCompatImageView ivPriceBackgroundIcon, @NonNull AppCompatImageView ivScoreStar,
      @NonNull AppCompatImageView ivStarSign, @NonNull AppCompatImageView ivWechatIcon,
      @NonNull RoundFrameLayout line, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout openMemberView, @NonNull RecyclerView productRecyclerView,
      @NonNull CheckBox rbALiSelect, @NonNull CheckBox rbPayWeChatSelect,
      @NonNull Banner reviewBanner, @NonNull RoundTextView tvAgreement,
      @NonNull AppCompatTextView tvDefaultTip, @NonNull RoundTextView tvEntryText,
      @NonNull AppCompatTextView tvMemberStatus, @NonNull RoundTextView tvNickName,
      @NonNull AppCompatTextView tvOpenTitle, @NonNull AppCompatTextView tvOpenValue,
      @NonNull AppCompatTextView tvRecommendation, @NonNull RoundTextView tvScore,
      @NonNull AppCompatTextView tvScoreDes, @NonNull AppCompatTextView tvTip) {
    // Plain field assignment with no checks. Non-null values are guaranteed only by bind, which
    // reaches this constructor after every lookup has returned a view.
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgBottomView = bgBottomView;
    this.btOpen = btOpen;
    this.groupPayALi = groupPayALi;
    this.groupPayWechat = groupPayWechat;
    this.ivALiIcon = ivALiIcon;
    this.ivAvatar = ivAvatar;
    this.ivBenefit = ivBenefit;
    this.ivCommentTop = ivCommentTop;
    this.ivEntryIcon = ivEntryIcon;
    this.ivHeroBackground = ivHeroBackground;
    this.ivHeroTitle = ivHeroTitle;
    this.ivOpenedMemberTitle = ivOpenedMemberTitle;
    this.ivPriceBackground = ivPriceBackground;
    this.ivPriceBackgroundIcon = ivPriceBackgroundIcon;
    this.ivScoreStar = ivScoreStar;
    this.ivStarSign = ivStarSign;
    this.ivWechatIcon = ivWechatIcon;
    this.line = line;
    this.lottieView = lottieView;
    this.openMemberView = openMemberView;
    this.productRecyclerView = productRecyclerView;
    this.rbALiSelect = rbALiSelect;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.reviewBanner = reviewBanner;
    this.tvAgreement = tvAgreement;
    this.tvDefaultTip = tvDefaultTip;
    this.tvEntryText = tvEntryText;
    this.tvMemberStatus = tvMemberStatus;
    this.tvNickName = tvNickName;
    this.tvOpenTitle = tvOpenTitle;
    this.tvOpenValue = tvOpenValue;
    this.tvRecommendation = tvRecommendation;
    this.tvScore = tvScore;
    this.tvScoreDes = tvScoreDes;
    this.tvTip = tvTip;
  }

  /**
   * Returns the root given to bind. After inflate this is the freshly inflated NestedScrollView,
   * which has a parent only if attachToParent was true.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must place getRoot into a container
   * itself, and the root gets no container layout params from the inflater.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it generate fitting layout params, while false leaves
    // the view detached. The explicit addView below then attaches it once if asked.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 36 ids, not only one built by inflate. The view
   * passed in must itself be a NestedScrollView, or the cast when constructing throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the shared error path after this labelled block. The String
    // declared after the block may reuse the label's name, because Java keeps labels and variables
    // apart.
    missingId: {
      // id is assigned ahead of each lookup so that, when a break fires, id still holds the id of
      // the view that came back null.
      id = R.id.barrier;
      // Each cast must match the class declared in the layout. A mismatch throws
      // ClassCastException here rather than the missing-view message, while a null passes through
      // the cast to the check below.
      Barrier barrier = (Barrier) ViewFinder.find(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgBottomView;
      AppCompatImageView bgBottomView = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (bgBottomView == null) {
        break missingId;
      }

      id = R.id.btOpen;
      RoundConstraintLayout btOpen = (RoundConstraintLayout) ViewFinder.find(rootView, id);
      if (btOpen == null) {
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

      // Casts to RoundedImageView to match the field type. If the layout declares a different
      // image class for this id, the failure is a ClassCastException, not the missing-view
      // message.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.find(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      AppCompatImageView ivBenefit = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivCommentTop;
      AppCompatImageView ivCommentTop = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivCommentTop == null) {
        break missingId;
      }

      id = R.id.ivEntryIcon;
      AppCompatImageView ivEntryIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivEntryIcon == null) {
        break missingId;
      }

      id = R.id.ivHeroBackground;
      AppCompatImageView ivHeroBackground = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivHeroBackground == null) {
        break missingId;
      }

      id = R.id.ivHeroTitle;
      AppCompatImageView ivHeroTitle = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivHeroTitle == null) {
        break missingId;
      }

      id = R.id.ivOpenedMemberTitle;
      AppCompatImageView ivOpenedMemberTitle = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivOpenedMemberTitle == null) {
        break missingId;
      }

      id = R.id.ivPriceBackground;
      AppCompatImageView ivPriceBackground = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivPriceBackground == null) {
        break missingId;
      }

      id = R.id.ivPriceBackgroundIcon;
      AppCompatImageView ivPriceBackgroundIcon = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivPriceBackgroundIcon == null) {
        break missingId;
      }

      id = R.id.ivScoreStar;
      AppCompatImageView ivScoreStar = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivScoreStar == null) {
        break missingId;
      }

      id = R.id.ivStarSign;
      AppCompatImageView ivStarSign = (AppCompatImageView) ViewFinder.find(rootView, id);
      if (ivStarSign == null) {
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

      // The Lottie view is required like the rest. Its absence stops binding here, before
      // openMemberView and the views after it are looked up.
      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.find(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.openMemberView;
      ConstraintLayout openMemberView = (ConstraintLayout) ViewFinder.find(rootView, id);
      if (openMemberView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = (RecyclerView) ViewFinder.find(rootView, id);
      if (productRecyclerView == null) {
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

      // Cast to the banner library's Banner. Lookups earlier in the order have already succeeded
      // by this point, so reaching the error path from here means reviewBanner is the view
      // reported.
      id = R.id.reviewBanner;
      Banner reviewBanner = (Banner) ViewFinder.find(rootView, id);
      if (reviewBanner == null) {
        break missingId;
      }

      // Cast to RoundTextView, unlike the AppCompatTextView cast for the same id name in the tarot
      // binding. Each binding matches its own layout's declared class.
      id = R.id.tvAgreement;
      RoundTextView tvAgreement = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvDefaultTip;
      AppCompatTextView tvDefaultTip = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvDefaultTip == null) {
        break missingId;
      }

      id = R.id.tvEntryText;
      RoundTextView tvEntryText = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvEntryText == null) {
        break missingId;
      }

      id = R.id.tvMemberStatus;
      AppCompatTextView tvMemberStatus = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      RoundTextView tvNickName = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOpenTitle;
      AppCompatTextView tvOpenTitle = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenValue;
      AppCompatTextView tvOpenValue = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvOpenValue == null) {
        break missingId;
      }

      // Order decides which absence is reported. For example, if tvRecommendation and tvTip are
      // both absent, the message names tvRecommendation, since tvTip is never reached.
      id = R.id.tvRecommendation;
      AppCompatTextView tvRecommendation = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tvScore;
      RoundTextView tvScore = (RoundTextView) ViewFinder.find(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreDes;
      AppCompatTextView tvScoreDes = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvScoreDes == null) {
        break missingId;
      }

      // Last lookup in the block. If it succeeds, control falls through to the construction below,
      // so the error path after the block is never reached.
      id = R.id.tvTip;
      AppCompatTextView tvTip = (AppCompatTextView) ViewFinder.find(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null views, which is what makes every
      // @NonNull field hold.
      return new FragmentVipBinding((NestedScrollView) rootView, barrier, bgBottomView, btOpen,
          groupPayALi, groupPayWechat, ivALiIcon, ivAvatar, ivBenefit, ivCommentTop, ivEntryIcon,
          ivHeroBackground, ivHeroTitle, ivOpenedMemberTitle, ivPriceBackground,
          ivPriceBackgroundIcon, ivScoreStar, ivStarSign, ivWechatIcon, line, lottieView,
          openMemberView, productRecyclerView, rbALiSelect, rbPayWeChatSelect, reviewBanner,
          tvAgreement, tvDefaultTip, tvEntryText, tvMemberStatus, tvNickName, tvOpenTitle,
          tvOpenValue, tvRecommendation, tvScore, tvScoreDes, tvTip);
    }
    // Reachable only by a break. id holds the first absent view, resolved to a full name such as
    // com.evnozo.yuejian:id/tvTip for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces only as this exception, never as a null return, consistent with the
    // @NonNull on bind. Callers can use the result without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds share_zodiac_personality_card, a ConstraintLayout card with twenty required children:
 * eight AppCompatImageView, six AppCompatTextView, five RoundTextView and one plain View. inflate
 * creates the tree, attaches it when asked, and passes it to bind. bind must find every child
 * before the private constructor runs. The first child that is not found ends binding with a
 * NullPointerException naming that resource, so the caller never gets a partial object.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ShareZodiacPersonalityCardBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only access to the card's root from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ipImage;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBottomRight;

  @NonNull
  public final AppCompatImageView ivLineSeparation;

  @NonNull
  public final AppCompatImageView ivTopLeft;

  @NonNull
  public final AppCompatImageView ivTopRight;

  /**
   * A plain View, so the binding accepts a widget of any type under the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final AppCompatTextView tvDesTitle;

  @NonNull
  public final AppCompatTextView tvGoodMatch;

  @NonNull
  public final AppCompatTextView tvGoodMatchTitle;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * tvPersonality1 to tvPersonality4 are four separate required views, and bind throws if any of
   * them is absent, so a layout with fewer of them cannot be bound.
   */
  @NonNull
  public final RoundTextView tvPersonality1;

  @NonNull
  public final RoundTextView tvPersonality2;

  @NonNull
  public final RoundTextView tvPersonality3;

  @NonNull
  public final RoundTextView tvPersonality4;

  /**
   * Typed as AppCompatImageView, so bind casts the tv_rare_tag view to an image view type and only
   * image view methods are available on the field.
   */
  @NonNull
  public final AppCompatImageView tvRareTag;

  @NonNull
  public final AppCompatTextView tvSunMoonRise;

  /**
   * A RoundTextView here, whereas NotificationLayoutBinding holds its tv_title as an
   * AppCompatTextView; each cast must match its own layout.
   */
  @NonNull
  public final RoundTextView tvTitle;

  /**
   * Takes twenty-one views in field order. Several parameters share a type, so swapping two of
   * them in the call still compiles but binds the wrong views.
   */
  private ShareZodiacPersonalityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ipImage, @NonNull AppCompatImageView ivAppLogo,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivBottomRight,
      @NonNull AppCompatImageView ivLineSeparation, @NonNull AppCompatImageView ivTopLeft,
      @NonNull AppCompatImageView ivTopRight, @NonNull View line, @NonNull AppCompatTextView tvDes,
      @NonNull AppCompatTextView tvDesTitle, @NonNull AppCompatTextView tvGoodMatch,
      @NonNull AppCompatTextView tvGoodMatchTitle, @NonNull AppCompatTextView tvNickname,
      @NonNull RoundTextView tvPersonality1, @NonNull RoundTextView tvPersonality2,
      @NonNull RoundTextView tvPersonality3, @NonNull RoundTextView tvPersonality4,
      @NonNull AppCompatImageView tvRareTag, @NonNull AppCompatTextView tvSunMoonRise,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.ipImage = ipImage;
    this.ivAppLogo = ivAppLogo;
    this.ivBg = ivBg;
    this.ivBottomRight = ivBottomRight;
    this.ivLineSeparation = ivLineSeparation;
    this.ivTopLeft = ivTopLeft;
    this.ivTopRight = ivTopRight;
    this.line = line;
    this.tvDes = tvDes;
    this.tvDesTitle = tvDesTitle;
    this.tvGoodMatch = tvGoodMatch;
    this.tvGoodMatchTitle = tvGoodMatchTitle;
    this.tvNickname = tvNickname;
    this.tvPersonality1 = tvPersonality1;
    this.tvPersonality2 = tvPersonality2;
    this.tvPersonality3 = tvPersonality3;
    this.tvPersonality4 = tvPersonality4;
    this.tvRareTag = tvRareTag;
    this.tvSunMoonRise = tvSunMoonRise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareZodiacPersonalityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached by
    // this code.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareZodiacPersonalityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.share_zodiac_personality_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareZodiacPersonalityCardBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order, from ip_image first to tv_title last, and the first null
      // decides which id the exception reports.
      id = R.id.ip_image;
      AppCompatImageView ipImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ipImage == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      AppCompatImageView ivAppLogo = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      AppCompatImageView ivBottomRight = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_line_separation;
      AppCompatImageView ivLineSeparation = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivLineSeparation == null) {
        break missingId;
      }

      id = R.id.iv_top_left;
      AppCompatImageView ivTopLeft = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_top_right;
      AppCompatImageView ivTopRight = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      // No cast, so line stays a plain View.
      id = R.id.line;
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des_title;
      AppCompatTextView tvDesTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_good_match;
      AppCompatTextView tvGoodMatch = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGoodMatch == null) {
        break missingId;
      }

      id = R.id.tv_good_match_title;
      AppCompatTextView tvGoodMatchTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvGoodMatchTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The four personality lookups run in ascending order. With tv_personality3 missing, the
      // first two are already found, the block is left, and id equals R.id.tv_personality3.
      id = R.id.tv_personality1;
      RoundTextView tvPersonality1 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPersonality1 == null) {
        break missingId;
      }

      id = R.id.tv_personality2;
      RoundTextView tvPersonality2 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPersonality2 == null) {
        break missingId;
      }

      id = R.id.tv_personality3;
      RoundTextView tvPersonality3 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPersonality3 == null) {
        break missingId;
      }

      id = R.id.tv_personality4;
      RoundTextView tvPersonality4 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvPersonality4 == null) {
        break missingId;
      }

      // This cast is to an image type, so a text view under tv_rare_tag would throw
      // ClassCastException.
      id = R.id.tv_rare_tag;
      AppCompatImageView tvRareTag = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (tvRareTag == null) {
        break missingId;
      }

      id = R.id.tv_sun_moon_rise;
      AppCompatTextView tvSunMoonRise = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvSunMoonRise == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all twenty children were found.
      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ShareZodiacPersonalityCardBinding((ConstraintLayout) rootView, ipImage, ivAppLogo,
          ivBg, ivBottomRight, ivLineSeparation, ivTopLeft, ivTopRight, line, tvDes, tvDesTitle,
          tvGoodMatch, tvGoodMatchTitle, tvNickname, tvPersonality1, tvPersonality2, tvPersonality3,
          tvPersonality4, tvRareTag, tvSunMoonRise, tvTitle);
    }
    // id holds the id from the lookup that returned null, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

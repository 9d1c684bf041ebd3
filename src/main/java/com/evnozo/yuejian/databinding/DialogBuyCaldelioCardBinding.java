/*
 * Wraps an inflated dialog_buy_caldelio_card layout in an object whose public final fields hold
 * its child views. Callers either call inflate, which inflates the layout and hands the new root
 * to bind, or call bind on a view tree they already have. bind looks up the IDs in a fixed order
 * and stops at the first one not found. It then throws an exception naming that ID instead of
 * returning a binding with a missing field. After a binding is built, the instance is never
 * changed.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Holds the root and 30 child views of R.layout.dialog_buy_caldelio_card. bind succeeds only if
 * every one of them is found with the expected type.
 */
public final class DialogBuyCaldelioCardBinding implements ViewBinding {
  /**
   * Stays private and is reached only through getRoot. It is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout caldelioCardTimesLinearLayout;

  @NonNull
  public final LottieAnimationView frameLayoutVip;

  @NonNull
  public final RoundTextView goBuyButton;

  @NonNull
  public final RoundLinearLayout groupPayALi;

  @NonNull
  public final RoundLinearLayout groupPayWechat;

  /**
   * bind finds indicator1, indicator2 and indicatorRadioGroup each by its own ID. It does not
   * check that the two buttons sit inside that group, and the same holds for productBg1,
   * productBg2 and productRadioGroup.
   */
  @NonNull
  public final RadioButton indicator1;

  @NonNull
  public final RadioButton indicator2;

  @NonNull
  public final RadioGroup indicatorRadioGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Declared as plain View, and bind does no cast for it, so a view of any class with this ID is
   * accepted. The same holds for viewPlaceholder and viewProductPlaceholder.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton productBg1;

  @NonNull
  public final RadioButton productBg2;

  @NonNull
  public final AppCompatTextView productName1;

  @NonNull
  public final AppCompatTextView productName2;

  @NonNull
  public final ConstraintLayout productPrice1;

  @NonNull
  public final ConstraintLayout productPrice2;

  @NonNull
  public final RadioGroup productRadioGroup;

  @NonNull
  public final CheckBox rbALiSelect;

  @NonNull
  public final CheckBox rbPayWeChatSelect;

  @NonNull
  public final AppCompatTextView tvCaldelioCardNum;

  @NonNull
  public final AppCompatTextView tvDesBottom;

  @NonNull
  public final AppCompatTextView tvOriginalPrice1;

  @NonNull
  public final AppCompatTextView tvOriginalPrice2;

  @NonNull
  public final AppCompatTextView tvProductPrice1;

  @NonNull
  public final AppCompatTextView tvProductPrice2;

  @NonNull
  public final AppCompatTextView tvProductPriceKey1;

  @NonNull
  public final AppCompatTextView tvProductPriceKey2;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewProductPlaceholder;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * has returned non-null, so no public field is ever null.
   */
  private DialogBuyCaldelioCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout caldelioCardTimesLinearLayout,
      @NonNull LottieAnimationView frameLayoutVip, @NonNull RoundTextView goBuyButton,
      @NonNull RoundLinearLayout groupPayALi, @NonNull RoundLinearLayout groupPayWechat,
      @NonNull RadioButton indicator1, @NonNull RadioButton indicator2,
      @NonNull RadioGroup indicatorRadioGroup, @NonNull AppCompatImageView ivClose,
      @NonNull View line, @NonNull RadioButton productBg1, @NonNull RadioButton productBg2,
      @NonNull AppCompatTextView productName1, @NonNull AppCompatTextView productName2,
      @NonNull ConstraintLayout productPrice1, @NonNull ConstraintLayout productPrice2,
      @NonNull RadioGroup productRadioGroup, @NonNull CheckBox rbALiSelect,
      @NonNull CheckBox rbPayWeChatSelect, @NonNull AppCompatTextView tvCaldelioCardNum,
      @NonNull AppCompatTextView tvDesBottom, @NonNull AppCompatTextView tvOriginalPrice1,
      @NonNull AppCompatTextView tvOriginalPrice2, @NonNull AppCompatTextView tvProductPrice1,
      @NonNull AppCompatTextView tvProductPrice2, @NonNull AppCompatTextView tvProductPriceKey1,
      @NonNull AppCompatTextView tvProductPriceKey2, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewPlaceholder, @NonNull View viewProductPlaceholder) {
    // Plain field assignments in the same order as the parameters. bind passes its locals in that
    // order, so a change to the field list must keep both lists aligned.
    this.rootView = rootView;
    this.caldelioCardTimesLinearLayout = caldelioCardTimesLinearLayout;
    this.frameLayoutVip = frameLayoutVip;
    this.goBuyButton = goBuyButton;
    this.groupPayALi = groupPayALi;
    this.groupPayWechat = groupPayWechat;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicatorRadioGroup = indicatorRadioGroup;
    this.ivClose = ivClose;
    this.line = line;
    this.productBg1 = productBg1;
    this.productBg2 = productBg2;
    this.productName1 = productName1;
    this.productName2 = productName2;
    this.productPrice1 = productPrice1;
    this.productPrice2 = productPrice2;
    this.productRadioGroup = productRadioGroup;
    this.rbALiSelect = rbALiSelect;
    this.rbPayWeChatSelect = rbPayWeChatSelect;
    this.tvCaldelioCardNum = tvCaldelioCardNum;
    this.tvDesBottom = tvDesBottom;
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvOriginalPrice2 = tvOriginalPrice2;
    this.tvProductPrice1 = tvProductPrice1;
    this.tvProductPrice2 = tvProductPrice2;
    this.tvProductPriceKey1 = tvProductPriceKey1;
    this.tvProductPriceKey2 = tvProductPriceKey2;
    this.tvTitle = tvTitle;
    this.viewPlaceholder = viewPlaceholder;
    this.viewProductPlaceholder = viewProductPlaceholder;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent the root gets no
   * layout params from a parent, so the caller must attach it or show it elsewhere, such as in a
   * dialog window.
   */
  @NonNull
  public static DialogBuyCaldelioCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCaldelioCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false. LayoutInflater then returns the layout's
    // own root rather than the parent, which bind needs. It still uses the parent, if given, to
    // create matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_buy_caldelio_card, parent, false);
    // Attaches by hand after inflation. If attachToParent is true, parent must be non-null, or the
    // call to addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, so an inflated layout that lacks a required view fails here just
    // as a direct bind would.
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere, for example by a dialog or a parent layout.
   * Lookups start at rootView, so rootView itself must be the layout's ConstraintLayout root and
   * not a container above it.
   */
  @NonNull
  public static DialogBuyCaldelioCardBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw, with
    // id still holding the ID that failed. The label and the String local declared after the block
    // both use the name missingId, which Java allows because labels and variables are in separate
    // namespaces. If several views are missing, the one checked earliest is reported. For example,
    // with both goBuyButton and tvTitle absent, the message names goBuyButton.
    missingId: {
      // Underscored IDs such as caldelio_card_times_linearLayout map to camelCase fields. The
      // error message shows the ID's resource name, not the field name.
      id = R.id.caldelio_card_times_linearLayout;
      // The cast is checked by the JVM. A view found under this ID but of another class throws
      // ClassCastException here rather than the missing-view exception below. Only a null result
      // takes the break.
      RoundLinearLayout caldelioCardTimesLinearLayout = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (caldelioCardTimesLinearLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout_vip;
      LottieAnimationView frameLayoutVip = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (frameLayoutVip == null) {
        break missingId;
      }

      id = R.id.goBuyButton;
      RoundTextView goBuyButton = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (goBuyButton == null) {
        break missingId;
      }

      id = R.id.groupPayALi;
      RoundLinearLayout groupPayALi = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (groupPayALi == null) {
        break missingId;
      }

      id = R.id.groupPayWechat;
      RoundLinearLayout groupPayWechat = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (groupPayWechat == null) {
        break missingId;
      }

      id = R.id.indicator1;
      RadioButton indicator1 = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      RadioButton indicator2 = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicatorRadioGroup;
      RadioGroup indicatorRadioGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (indicatorRadioGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // No cast, matching the View field type, so only absence can fail this step.
      View line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.productBg1;
      RadioButton productBg1 = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (productBg1 == null) {
        break missingId;
      }

      id = R.id.productBg2;
      RadioButton productBg2 = (RadioButton) ViewFinder.findChildViewById(rootView, id);
      if (productBg2 == null) {
        break missingId;
      }

      id = R.id.productName1;
      AppCompatTextView productName1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (productName1 == null) {
        break missingId;
      }

      id = R.id.productName2;
      AppCompatTextView productName2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (productName2 == null) {
        break missingId;
      }

      id = R.id.productPrice1;
      ConstraintLayout productPrice1 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (productPrice1 == null) {
        break missingId;
      }

      id = R.id.productPrice2;
      ConstraintLayout productPrice2 = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (productPrice2 == null) {
        break missingId;
      }

      id = R.id.productRadioGroup;
      RadioGroup productRadioGroup = (RadioGroup) ViewFinder.findChildViewById(rootView, id);
      if (productRadioGroup == null) {
        break missingId;
      }

      id = R.id.rbALiSelect;
      CheckBox rbALiSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (rbALiSelect == null) {
        break missingId;
      }

      id = R.id.rbPayWeChatSelect;
      CheckBox rbPayWeChatSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (rbPayWeChatSelect == null) {
        break missingId;
      }

      id = R.id.tvCaldelioCardNum;
      AppCompatTextView tvCaldelioCardNum = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCaldelioCardNum == null) {
        break missingId;
      }

      id = R.id.tvDesBottom;
      AppCompatTextView tvDesBottom = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDesBottom == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice1;
      AppCompatTextView tvOriginalPrice1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOriginalPrice1 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice2;
      AppCompatTextView tvOriginalPrice2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvOriginalPrice2 == null) {
        break missingId;
      }

      id = R.id.tvProductPrice1;
      AppCompatTextView tvProductPrice1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProductPrice1 == null) {
        break missingId;
      }

      id = R.id.tvProductPrice2;
      AppCompatTextView tvProductPrice2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProductPrice2 == null) {
        break missingId;
      }

      id = R.id.tvProductPriceKey1;
      AppCompatTextView tvProductPriceKey1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProductPriceKey1 == null) {
        break missingId;
      }

      id = R.id.tvProductPriceKey2;
      AppCompatTextView tvProductPriceKey2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvProductPriceKey2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewFinder.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_product_placeholder;
      View viewProductPlaceholder = ViewFinder.findChildViewById(rootView, id);
      if (viewProductPlaceholder == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded. The cast of rootView to ConstraintLayout
      // happens last, so a non-ConstraintLayout root with all children present fails only at this
      // point, with ClassCastException.
      return new DialogBuyCaldelioCardBinding((ConstraintLayout) rootView,
          caldelioCardTimesLinearLayout, frameLayoutVip, goBuyButton, groupPayALi, groupPayWechat,
          indicator1, indicator2, indicatorRadioGroup, ivClose, line, productBg1, productBg2,
          productName1, productName2, productPrice1, productPrice2, productRadioGroup, rbALiSelect,
          rbPayWeChatSelect, tvCaldelioCardNum, tvDesBottom, tvOriginalPrice1, tvOriginalPrice2,
          tvProductPrice1, tvProductPrice2, tvProductPriceKey1, tvProductPriceKey2, tvTitle,
          viewPlaceholder, viewProductPlaceholder);
    }
    // id was assigned just before the lookup that failed, so it names the missing view.
    // getResourceName returns the full name in package:type/entry form, for example a string
    // ending in id/productName1 when productName1 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, which matches
    // the @NonNull on bind and both inflate methods. The message joins the fixed prefix to the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the account sign-out layout to typed public fields. These include title and
 * description texts, a status icon, an agreement check box, two Groups and two rounded buttons.
 * inflate creates the layout and forwards its root to bind, which checks each child in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. Unlike the other
 * fields, main is not looked up: it is the root view itself, so it and rootView refer to the same
 * object.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;
import com.evnozo.yuejian.utils.JustifyTextView;

public final class ActivityAccountSignoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout agreementGroupView;

  @NonNull
  public final DividerView dividerView;

  /**
   * Two ConstraintLayout Groups: changing either one's visibility applies to all the views it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group1;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  /**
   * Same object as rootView: bind assigns it from the root rather than from a lookup, so main and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Declared as CheckBox, so bind's cast accepts any CheckBox subclass used for rb_select.
   */
  @NonNull
  public final CheckBox rbSelect;

  @NonNull
  public final AppCompatTextView tipTitle;

  @NonNull
  public final RoundConstraintLayout tipViewGroup;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final RoundTextView tvButton;

  /**
   * JustifyTextView comes from this app's utils package. bind's cast requires tv_des1 to tv_des3
   * to use that class or a subclass of it; a plain TextView would throw ClassCastException.
   */
  @NonNull
  public final JustifyTextView tvDes1;

  @NonNull
  public final JustifyTextView tvDes2;

  @NonNull
  public final JustifyTextView tvDes3;

  @NonNull
  public final AppCompatTextView tvDesTitle1;

  @NonNull
  public final AppCompatTextView tvDesTitle2;

  @NonNull
  public final AppCompatTextView tvDesTitle3;

  @NonNull
  public final RoundTextView tvOK;

  @NonNull
  public final AppCompatTextView tvTipDes;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, with every reference non-null; rootView and main receive the same view.
   */
  private ActivityAccountSignoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreementGroupView, @NonNull DividerView dividerView,
      @NonNull Group group, @NonNull Group group1, @NonNull AppCompatImageView ivStatusIcon,
      @NonNull ConstraintLayout main, @NonNull CheckBox rbSelect,
      @NonNull AppCompatTextView tipTitle, @NonNull RoundConstraintLayout tipViewGroup,
      @NonNull TextView tvAgreement, @NonNull RoundTextView tvButton,
      @NonNull JustifyTextView tvDes1, @NonNull JustifyTextView tvDes2,
      @NonNull JustifyTextView tvDes3, @NonNull AppCompatTextView tvDesTitle1,
      @NonNull AppCompatTextView tvDesTitle2, @NonNull AppCompatTextView tvDesTitle3,
      @NonNull RoundTextView tvOK, @NonNull AppCompatTextView tvTipDes,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.agreementGroupView = agreementGroupView;
    this.dividerView = dividerView;
    this.group = group;
    this.group1 = group1;
    this.ivStatusIcon = ivStatusIcon;
    this.main = main;
    this.rbSelect = rbSelect;
    this.tipTitle = tipTitle;
    this.tipViewGroup = tipViewGroup;
    this.tvAgreement = tvAgreement;
    this.tvButton = tvButton;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDesTitle1 = tvDesTitle1;
    this.tvDesTitle2 = tvDesTitle2;
    this.tvDesTitle3 = tvDesTitle3;
    this.tvOK = tvOK;
    this.tvTipDes = tvTipDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSignoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, leaving the root detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSignoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout's own root and not the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_account_signout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSignoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null lookup breaks out with id still set to the view being sought. For example, if
    // tv_des2 is absent, the block ends with id equal to R.id.tv_des2, and tv_des3 and the later
    // IDs are never looked up.
    missingId: {
      id = R.id.agreement_group_view;
      ConstraintLayout agreementGroupView = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (agreementGroupView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      DividerView dividerView = (DividerView) ViewFinder.findView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewFinder.findView(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = (Group) ViewFinder.findView(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // No lookup and no null check: the root cannot be missing, so id is not updated here, and a
      // failure at rb_select still reports rb_select. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rb_select;
      CheckBox rbSelect = (CheckBox) ViewFinder.findView(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tip_title;
      AppCompatTextView tipTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = R.id.tip_view_group;
      RoundConstraintLayout tipViewGroup = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (tipViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) ViewFinder.findView(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_button;
      RoundTextView tvButton = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_des1;
      JustifyTextView tvDes1 = (JustifyTextView) ViewFinder.findView(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      JustifyTextView tvDes2 = (JustifyTextView) ViewFinder.findView(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_des3;
      JustifyTextView tvDes3 = (JustifyTextView) ViewFinder.findView(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tv_des_title1;
      AppCompatTextView tvDesTitle1 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvDesTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_des_title2;
      AppCompatTextView tvDesTitle2 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvDesTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_des_title3;
      AppCompatTextView tvDesTitle3 = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvDesTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_OK;
      RoundTextView tvOK = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      AppCompatTextView tvTipDes = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvTipDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so rootView and main hold the same
      // ConstraintLayout instance.
      return new ActivityAccountSignoutBinding((ConstraintLayout) rootView, agreementGroupView,
          dividerView, group, group1, ivStatusIcon, main, rbSelect, tipTitle, tipViewGroup,
          tvAgreement, tvButton, tvDes1, tvDes2, tvDes3, tvDesTitle1, tvDesTitle2, tvDesTitle3,
          tvOK, tvTipDes, tvTitle);
    }
    // Uses the ID left by the failed lookup to build a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

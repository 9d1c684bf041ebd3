/*
 * Holds typed references to the thirty-two named child views of R.layout.activity_profile plus its
 * ConstraintLayout root, so callers use fields instead of repeated ID lookups. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up each required ID in a
 * fixed order and, when all are found, passes them to the private constructor. Otherwise it
 * throws, naming the first ID it could not find. The references are final and set once in the
 * constructor, so a binding never points at different views after it is built.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.ExperienceBar;
import com.evnozo.yuejian.utils.MultiSlideSwitch;

/**
 * Only bind calls the private constructor, and only after every lookup returned non-null, so each
 * public field is non-null for the binding's whole life. The references themselves never change,
 * but the views they point to stay mutable and belong to the tree under the root.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very View passed to bind, cast to
   * ConstraintLayout, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout basicInfoGroup;

  @NonNull
  public final RoundConstraintLayout birthCityView;

  @NonNull
  public final RoundConstraintLayout birthDateView;

  @NonNull
  public final RoundConstraintLayout birthTimeView;

  @NonNull
  public final RadioButton boyRadioButton;

  @NonNull
  public final AppCompatTextView btSkip;

  @NonNull
  public final RoundTextView btnNext;

  @NonNull
  public final RoundTextView btnStart;

  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final ConstraintLayout detailInfoGroup;

  @NonNull
  public final RadioButton girlRadioButton;

  @NonNull
  public final AppCompatToggleButton inDSTSwitch;

  @NonNull
  public final AppCompatImageView ivBirthCityArrow;

  @NonNull
  public final AppCompatImageView ivBirthDateArrow;

  @NonNull
  public final AppCompatImageView ivBirthTimeArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MultiSlideSwitch multiplyBirthdaySwitch;

  @NonNull
  public final ConstraintLayout nickNameGroup;

  @NonNull
  public final RadioGroup productRadioGroup;

  @NonNull
  public final ConstraintLayout selectBirthTime;

  @NonNull
  public final ExperienceBar step1;

  @NonNull
  public final ExperienceBar step2;

  @NonNull
  public final ExperienceBar step3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvBirthCity;

  @NonNull
  public final AppCompatTextView tvBirthDate;

  @NonNull
  public final AppCompatTextView tvBirthTime;

  @NonNull
  public final AppCompatTextView tvGenderTitle;

  @NonNull
  public final RoundEditText tvNickName;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleDes;

  /**
   * Private so that bind, which proves each argument non-null, is the only way to get an instance;
   * it just stores references and does no checks of its own. The parameter order must match the
   * argument list in bind, because many parameters share a type and a swapped pair would still
   * compile.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout basicInfoGroup, @NonNull RoundConstraintLayout birthCityView,
      @NonNull RoundConstraintLayout birthDateView, @NonNull RoundConstraintLayout birthTimeView,
      @NonNull RadioButton boyRadioButton, @NonNull AppCompatTextView btSkip,
      @NonNull RoundTextView btnNext, @NonNull RoundTextView btnStart,
      @NonNull CheckBox checkBoxSelect, @NonNull ConstraintLayout detailInfoGroup,
      @NonNull RadioButton girlRadioButton, @NonNull AppCompatToggleButton inDSTSwitch,
      @NonNull AppCompatImageView ivBirthCityArrow, @NonNull AppCompatImageView ivBirthDateArrow,
      @NonNull AppCompatImageView ivBirthTimeArrow, @NonNull LottieAnimationView lottieView,
      @NonNull MultiSlideSwitch multiplyBirthdaySwitch, @NonNull ConstraintLayout nickNameGroup,
      @NonNull RadioGroup productRadioGroup, @NonNull ConstraintLayout selectBirthTime,
      @NonNull ExperienceBar step1, @NonNull ExperienceBar step2, @NonNull ExperienceBar step3,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvBirthCity, @NonNull AppCompatTextView tvBirthDate,
      @NonNull AppCompatTextView tvBirthTime, @NonNull AppCompatTextView tvGenderTitle,
      @NonNull RoundEditText tvNickName, @NonNull RoundTextView tvTitle,
      @NonNull AppCompatTextView tvTitleDes) {
    this.rootView = rootView;
    this.basicInfoGroup = basicInfoGroup;
    this.birthCityView = birthCityView;
    this.birthDateView = birthDateView;
    this.birthTimeView = birthTimeView;
    this.boyRadioButton = boyRadioButton;
    this.btSkip = btSkip;
    this.btnNext = btnNext;
    this.btnStart = btnStart;
    this.checkBoxSelect = checkBoxSelect;
    this.detailInfoGroup = detailInfoGroup;
    this.girlRadioButton = girlRadioButton;
    this.inDSTSwitch = inDSTSwitch;
    this.ivBirthCityArrow = ivBirthCityArrow;
    this.ivBirthDateArrow = ivBirthDateArrow;
    this.ivBirthTimeArrow = ivBirthTimeArrow;
    this.lottieView = lottieView;
    this.multiplyBirthdaySwitch = multiplyBirthdaySwitch;
    this.nickNameGroup = nickNameGroup;
    this.productRadioGroup = productRadioGroup;
    this.selectBirthTime = selectBirthTime;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvBirthCity = tvBirthCity;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthTime = tvBirthTime;
    this.tvGenderTitle = tvGenderTitle;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
    this.tvTitleDes = tvTitleDes;
  }

  /**
   * Returns the layout's own root, narrowed from View to ConstraintLayout through a covariant
   * return type on the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent
   * until some caller adds it to one.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and only shapes inflation.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach: with true,
    // LayoutInflater.inflate returns the parent instead of the new root, and bind needs the
    // layout's own root. Passing parent still lets the inflater build LayoutParams that fit it.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attachment is done by hand after inflation, giving the same tree as attaching during inflate
    // while keeping a reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere, provided its root is a ConstraintLayout and it holds
   * every required ID. Lookups run in field order; the first ID whose result is null decides the
   * exception, and IDs after it are not checked.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the exception can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out past the return to the code after the block, so
    // the success path and the single error path share one id variable without nested ifs or
    // flags.
    missingId: {
      // If both basic_info_group and bt_skip are missing, the message names basic_info_group,
      // because it is looked up first.
      id = R.id.basic_info_group;
      ConstraintLayout basicInfoGroup = ViewFinder.findChildViewById(rootView, id);
      if (basicInfoGroup == null) {
        break missingId;
      }

      id = R.id.birth_city_view;
      RoundConstraintLayout birthCityView = ViewFinder.findChildViewById(rootView, id);
      if (birthCityView == null) {
        break missingId;
      }

      id = R.id.birth_date_view;
      RoundConstraintLayout birthDateView = ViewFinder.findChildViewById(rootView, id);
      if (birthDateView == null) {
        break missingId;
      }

      id = R.id.birth_time_view;
      RoundConstraintLayout birthTimeView = ViewFinder.findChildViewById(rootView, id);
      if (birthTimeView == null) {
        break missingId;
      }

      id = R.id.boy_radio_button;
      RadioButton boyRadioButton = ViewFinder.findChildViewById(rootView, id);
      if (boyRadioButton == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      AppCompatTextView btSkip = ViewFinder.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.btn_next;
      RoundTextView btnNext = ViewFinder.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_start;
      RoundTextView btnStart = ViewFinder.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.check_box_select;
      CheckBox checkBoxSelect = ViewFinder.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.detail_info_group;
      ConstraintLayout detailInfoGroup = ViewFinder.findChildViewById(rootView, id);
      if (detailInfoGroup == null) {
        break missingId;
      }

      id = R.id.girl_radio_button;
      RadioButton girlRadioButton = ViewFinder.findChildViewById(rootView, id);
      if (girlRadioButton == null) {
        break missingId;
      }

      id = R.id.in_d_s_t_switch;
      AppCompatToggleButton inDSTSwitch = ViewFinder.findChildViewById(rootView, id);
      if (inDSTSwitch == null) {
        break missingId;
      }

      id = R.id.iv_birth_city_arrow;
      AppCompatImageView ivBirthCityArrow = ViewFinder.findChildViewById(rootView, id);
      if (ivBirthCityArrow == null) {
        break missingId;
      }

      id = R.id.iv_birth_date_arrow;
      AppCompatImageView ivBirthDateArrow = ViewFinder.findChildViewById(rootView, id);
      if (ivBirthDateArrow == null) {
        break missingId;
      }

      id = R.id.iv_birth_time_arrow;
      AppCompatImageView ivBirthTimeArrow = ViewFinder.findChildViewById(rootView, id);
      if (ivBirthTimeArrow == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.multiply_birthday_switch;
      MultiSlideSwitch multiplyBirthdaySwitch = ViewFinder.findChildViewById(rootView, id);
      if (multiplyBirthdaySwitch == null) {
        break missingId;
      }

      id = R.id.nick_name_group;
      ConstraintLayout nickNameGroup = ViewFinder.findChildViewById(rootView, id);
      if (nickNameGroup == null) {
        break missingId;
      }

      id = R.id.product_radio_group;
      RadioGroup productRadioGroup = ViewFinder.findChildViewById(rootView, id);
      if (productRadioGroup == null) {
        break missingId;
      }

      id = R.id.select_birth_time;
      ConstraintLayout selectBirthTime = ViewFinder.findChildViewById(rootView, id);
      if (selectBirthTime == null) {
        break missingId;
      }

      // The three ExperienceBar views share a type and differ only by ID: step_1, step_2 and
      // step_3 map to step1, step2 and step3, and the constructor call keeps that same order.
      id = R.id.step_1;
      ExperienceBar step1 = ViewFinder.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      ExperienceBar step2 = ViewFinder.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      ExperienceBar step3 = ViewFinder.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_birth_city;
      AppCompatTextView tvBirthCity = ViewFinder.findChildViewById(rootView, id);
      if (tvBirthCity == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      AppCompatTextView tvBirthDate = ViewFinder.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_birth_time;
      AppCompatTextView tvBirthTime = ViewFinder.findChildViewById(rootView, id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tv_gender_title;
      AppCompatTextView tvGenderTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      RoundEditText tvNickName = ViewFinder.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_des;
      AppCompatTextView tvTitleDes = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleDes == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ActivityProfileBinding((ConstraintLayout) rootView, basicInfoGroup, birthCityView,
          birthDateView, birthTimeView, boyRadioButton, btSkip, btnNext, btnStart, checkBoxSelect,
          detailInfoGroup, girlRadioButton, inDSTSwitch, ivBirthCityArrow, ivBirthDateArrow,
          ivBirthTimeArrow, lottieView, multiplyBirthdaySwitch, nickNameGroup, productRadioGroup,
          selectBirthTime, step1, step2, step3, toolbar, tvAgreement, tvBirthCity, tvBirthDate,
          tvBirthTime, tvGenderTitle, tvNickName, tvTitle, tvTitleDes);
    }
    // This line is reached only through a break, so id names the view that was not found.
    // getResourceName returns the package:type/entry form, for example
    // "com.evnozo.yuejian:id/bt_skip".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads never return null,
    // so a missing view surfaces when the binding is built rather than later at first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_caldelio_info_edit layout. inflate builds the tree, and bind
 * looks up each view by id in a fixed order, constructing an instance only when every lookup is
 * non-null. The first null lookup ends the search, and bind throws a NullPointerException carrying
 * that view's resource name. Callers then configure views through the public final fields and take
 * the tree itself from getRoot.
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
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.MultiSlideSwitch;

/**
 * Holds the 30 views of activity_caldelio_info_edit plus the root. Every public field is non-null
 * once an instance exists, because bind throws before construction if any one is absent. A view
 * removed from the layout makes every bind fail, not just the screens that use that view.
 */
public final class ActivityCaldelioInfoEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btBottom;

  /**
   * A framework CheckBox, so its checked state and change listener come from CompoundButton
   * methods such as isChecked and setOnCheckedChangeListener.
   */
  @NonNull
  public final CheckBox checkBoxSelect;

  /**
   * A toggle button that, like the CheckBox, is a CompoundButton, so it is read and listened to
   * the same way.
   */
  @NonNull
  public final AppCompatToggleButton inDSTSwitch;

  @NonNull
  public final AppCompatImageView ivAvatarView;

  /**
   * RoundedImageView from the shared widget library, unlike the AppCompatImageView fields next to
   * it.
   */
  @NonNull
  public final RoundedImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTimeArrow;

  /**
   * Declared as the app's MultiSlideSwitch, so its own methods are reachable without a cast.
   */
  @NonNull
  public final MultiSlideSwitch multiplyBirthdaySwitch;

  /**
   * A plain ConstraintLayout, while tvBirthPlace, tvBirthTime, tvBirthdayValue and tvCurrentPlace
   * are RoundConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout selectBirthTime;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The only field typed as framework TextView rather than AppCompatTextView.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvBirthInfo;

  /**
   * Typed as RoundConstraintLayout despite its name, so TextView methods such as setText are not
   * available on it.
   */
  @NonNull
  public final RoundConstraintLayout tvBirthPlace;

  @NonNull
  public final AppCompatTextView tvBirthPlaceKey;

  @NonNull
  public final AppCompatTextView tvBirthPlaceValue;

  @NonNull
  public final RoundConstraintLayout tvBirthTime;

  @NonNull
  public final AppCompatTextView tvBirthTimeKey;

  @NonNull
  public final AppCompatTextView tvBirthTimeValue;

  /**
   * Also a RoundConstraintLayout, not a text view, despite the Value suffix.
   */
  @NonNull
  public final RoundConstraintLayout tvBirthdayValue;

  @NonNull
  public final RoundConstraintLayout tvCurrentPlace;

  @NonNull
  public final AppCompatTextView tvCurrentPlaceKey;

  @NonNull
  public final AppCompatTextView tvCurrentPlaceValue;

  /**
   * tvDayKey through tvYearValue are all AppCompatTextView, so the compiler cannot catch one of
   * them being passed in another's position.
   */
  @NonNull
  public final AppCompatTextView tvDayKey;

  @NonNull
  public final AppCompatTextView tvDayValue;

  @NonNull
  public final AppCompatTextView tvEditDes;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  @NonNull
  public final AppCompatTextView tvMonthKey;

  @NonNull
  public final AppCompatTextView tvMonthValue;

  @NonNull
  public final AppCompatTextView tvYearKey;

  @NonNull
  public final AppCompatTextView tvYearValue;

  /**
   * Takes the root plus the thirty views in the same order that bind finds them. Many adjacent
   * parameters share a type, for example tvBirthPlaceKey and tvBirthPlaceValue, so a swapped
   * argument would still compile and silently bind the wrong view.
   */
  private ActivityCaldelioInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btBottom, @NonNull CheckBox checkBoxSelect,
      @NonNull AppCompatToggleButton inDSTSwitch, @NonNull AppCompatImageView ivAvatarView,
      @NonNull RoundedImageView ivHeadImg, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivTimeArrow, @NonNull MultiSlideSwitch multiplyBirthdaySwitch,
      @NonNull ConstraintLayout selectBirthTime, @NonNull Toolbar toolbar,
      @NonNull TextView tvAgreement, @NonNull AppCompatTextView tvBirthInfo,
      @NonNull RoundConstraintLayout tvBirthPlace, @NonNull AppCompatTextView tvBirthPlaceKey,
      @NonNull AppCompatTextView tvBirthPlaceValue, @NonNull RoundConstraintLayout tvBirthTime,
      @NonNull AppCompatTextView tvBirthTimeKey, @NonNull AppCompatTextView tvBirthTimeValue,
      @NonNull RoundConstraintLayout tvBirthdayValue,
      @NonNull RoundConstraintLayout tvCurrentPlace, @NonNull AppCompatTextView tvCurrentPlaceKey,
      @NonNull AppCompatTextView tvCurrentPlaceValue, @NonNull AppCompatTextView tvDayKey,
      @NonNull AppCompatTextView tvDayValue, @NonNull AppCompatTextView tvEditDes,
      @NonNull AppCompatTextView tvEditTitle, @NonNull AppCompatTextView tvMonthKey,
      @NonNull AppCompatTextView tvMonthValue, @NonNull AppCompatTextView tvYearKey,
      @NonNull AppCompatTextView tvYearValue) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.checkBoxSelect = checkBoxSelect;
    this.inDSTSwitch = inDSTSwitch;
    this.ivAvatarView = ivAvatarView;
    this.ivHeadImg = ivHeadImg;
    this.ivIcon = ivIcon;
    this.ivTimeArrow = ivTimeArrow;
    this.multiplyBirthdaySwitch = multiplyBirthdaySwitch;
    this.selectBirthTime = selectBirthTime;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvBirthInfo = tvBirthInfo;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthPlaceKey = tvBirthPlaceKey;
    this.tvBirthPlaceValue = tvBirthPlaceValue;
    this.tvBirthTime = tvBirthTime;
    this.tvBirthTimeKey = tvBirthTimeKey;
    this.tvBirthTimeValue = tvBirthTimeValue;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvCurrentPlace = tvCurrentPlace;
    this.tvCurrentPlaceKey = tvCurrentPlaceKey;
    this.tvCurrentPlaceValue = tvCurrentPlaceValue;
    this.tvDayKey = tvDayKey;
    this.tvDayValue = tvDayValue;
    this.tvEditDes = tvEditDes;
    this.tvEditTitle = tvEditTitle;
    this.tvMonthKey = tvMonthKey;
    this.tvMonthValue = tvMonthValue;
    this.tvYearKey = tvYearKey;
    this.tvYearValue = tvYearValue;
  }

  /**
   * Covariant override that returns ConstraintLayout instead of View, so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaldelioInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaldelioInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, which bind needs, and
    // not parent. Attaching to parent happens in the branch below.
    View root = inflater.inflate(R.layout.activity_caldelio_info_edit, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaldelioInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing view, and
    // nothing after it is checked. Example: if tv_birth_place_key is missing, the first thirteen
    // lookups succeed, id becomes R.id.tv_birth_place_key, the remaining sixteen are skipped, and
    // the message names only that one view even if others are also absent.
    missingId: {
      id = R.id.bt_bottom;
      AppCompatTextView btBottom = ViewFinder.find(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.checkBoxSelect;
      CheckBox checkBoxSelect = ViewFinder.find(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.inDSTSwitch;
      AppCompatToggleButton inDSTSwitch = ViewFinder.find(rootView, id);
      if (inDSTSwitch == null) {
        break missingId;
      }

      id = R.id.ivAvatarView;
      AppCompatImageView ivAvatarView = ViewFinder.find(rootView, id);
      if (ivAvatarView == null) {
        break missingId;
      }

      id = R.id.iv_headImg;
      RoundedImageView ivHeadImg = ViewFinder.find(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewFinder.find(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      AppCompatImageView ivTimeArrow = ViewFinder.find(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.multiplyBirthdaySwitch;
      MultiSlideSwitch multiplyBirthdaySwitch = ViewFinder.find(rootView, id);
      if (multiplyBirthdaySwitch == null) {
        break missingId;
      }

      id = R.id.select_birth_time;
      ConstraintLayout selectBirthTime = ViewFinder.find(rootView, id);
      if (selectBirthTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.find(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewFinder.find(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_birth_info;
      AppCompatTextView tvBirthInfo = ViewFinder.find(rootView, id);
      if (tvBirthInfo == null) {
        break missingId;
      }

      // tv_birth_place is checked before tv_birth_place_key and tv_birth_place_value, so if all
      // three are missing, the message names tv_birth_place.
      id = R.id.tv_birth_place;
      RoundConstraintLayout tvBirthPlace = ViewFinder.find(rootView, id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tv_birth_place_key;
      AppCompatTextView tvBirthPlaceKey = ViewFinder.find(rootView, id);
      if (tvBirthPlaceKey == null) {
        break missingId;
      }

      id = R.id.tv_birth_place_value;
      AppCompatTextView tvBirthPlaceValue = ViewFinder.find(rootView, id);
      if (tvBirthPlaceValue == null) {
        break missingId;
      }

      // The same order holds here: tv_birth_time is checked before its key and value views.
      id = R.id.tv_birth_time;
      RoundConstraintLayout tvBirthTime = ViewFinder.find(rootView, id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_key;
      AppCompatTextView tvBirthTimeKey = ViewFinder.find(rootView, id);
      if (tvBirthTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_value;
      AppCompatTextView tvBirthTimeValue = ViewFinder.find(rootView, id);
      if (tvBirthTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      RoundConstraintLayout tvBirthdayValue = ViewFinder.find(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_current_place;
      RoundConstraintLayout tvCurrentPlace = ViewFinder.find(rootView, id);
      if (tvCurrentPlace == null) {
        break missingId;
      }

      id = R.id.tv_current_place_key;
      AppCompatTextView tvCurrentPlaceKey = ViewFinder.find(rootView, id);
      if (tvCurrentPlaceKey == null) {
        break missingId;
      }

      id = R.id.tv_current_place_value;
      AppCompatTextView tvCurrentPlaceValue = ViewFinder.find(rootView, id);
      if (tvCurrentPlaceValue == null) {
        break missingId;
      }

      id = R.id.tv_day_key;
      AppCompatTextView tvDayKey = ViewFinder.find(rootView, id);
      if (tvDayKey == null) {
        break missingId;
      }

      id = R.id.tv_day_value;
      AppCompatTextView tvDayValue = ViewFinder.find(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_edit_des;
      AppCompatTextView tvEditDes = ViewFinder.find(rootView, id);
      if (tvEditDes == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      AppCompatTextView tvEditTitle = ViewFinder.find(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_month_key;
      AppCompatTextView tvMonthKey = ViewFinder.find(rootView, id);
      if (tvMonthKey == null) {
        break missingId;
      }

      id = R.id.tv_month_value;
      AppCompatTextView tvMonthValue = ViewFinder.find(rootView, id);
      if (tvMonthValue == null) {
        break missingId;
      }

      id = R.id.tv_year_key;
      AppCompatTextView tvYearKey = ViewFinder.find(rootView, id);
      if (tvYearKey == null) {
        break missingId;
      }

      id = R.id.tv_year_value;
      AppCompatTextView tvYearValue = ViewFinder.find(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list. This line is reached only when
      // all thirty lookups succeeded, and the cast needs the layout root to be a ConstraintLayout,
      // or it throws ClassCastException.
      return new ActivityCaldelioInfoEditBinding((ConstraintLayout) rootView, btBottom,
          checkBoxSelect, inDSTSwitch, ivAvatarView, ivHeadImg, ivIcon, ivTimeArrow,
          multiplyBirthdaySwitch, selectBirthTime, toolbar, tvAgreement, tvBirthInfo, tvBirthPlace,
          tvBirthPlaceKey, tvBirthPlaceValue, tvBirthTime, tvBirthTimeKey, tvBirthTimeValue,
          tvBirthdayValue, tvCurrentPlace, tvCurrentPlaceKey, tvCurrentPlaceValue, tvDayKey,
          tvDayValue, tvEditDes, tvEditTitle, tvMonthKey, tvMonthValue, tvYearKey, tvYearValue);
    }
    // getResourceName converts the numeric id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind, so callers never
    // check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

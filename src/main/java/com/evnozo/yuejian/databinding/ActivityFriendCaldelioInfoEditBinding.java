/*
 * Holds typed references to the views of layout activity_friend_caldelio_info_edit, so callers
 * reach each view as a field instead of searching for it repeatedly. inflate builds the view tree
 * and hands its root to bind. bind finds each required child through ViewFinder.findChildViewById
 * and only then runs the private constructor. If any lookup fails, bind throws a
 * NullPointerException that names the resource ID, so a layout edit that drops or renames an ID
 * shows up when the screen is built. Five text views are fetched by the constructor itself, with
 * findViewById on the root, rather than through bind's lookup chain.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.airbnb.lottie.LottieAnimationView;
import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.MultiSlideSwitch;

/**
 * Binds the views of R.layout.activity_friend_caldelio_info_edit. An instance exists only after
 * every listed view was found, so no public field is ever null once construction succeeds.
 */
public final class ActivityFriendCaldelioInfoEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so a layout
   * whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avatarLottieView;

  @NonNull
  public final AppCompatTextView btBottom;

  @NonNull
  public final AppCompatImageView btDelete;

  @NonNull
  public final LinearLayout btShareWechat;

  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final AppCompatToggleButton inDSTSwitch;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivAvatarView;

  @NonNull
  public final RoundedImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTimeArrow;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * MultiSlideSwitch is an app class. The XML element with this ID must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final MultiSlideSwitch multiplyBirthdaySwitch;

  @NonNull
  public final RoundedImageView myIvHeadImg;

  @NonNull
  public final RoundLinearLayout nickNameView;

  @NonNull
  public final AppCompatTextView relationTitle;

  @NonNull
  public final RoundConstraintLayout relationView;

  @NonNull
  public final ConstraintLayout selectBirthTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvBasicInfo;

  @NonNull
  public final AppCompatTextView tvBirthInfo;

  /**
   * Several tv-prefixed members (tvBirthPlace, tvBirthTime, tvBirthdayValue, tvCurrentPlace) are
   * RoundConstraintLayout containers, not text views. Their text sits in the separate Key and
   * Value AppCompatTextView fields.
   */
  @NonNull
  public final RoundConstraintLayout tvBirthPlace;

  @NonNull
  public final AppCompatTextView tvBirthPlaceKey;

  @NonNull
  public final AppCompatTextView tvBirthPlaceValue;

  /** The picked birth city and county, split by line; tvBirthPlaceCity1 only lends its width. */
  @NonNull
  public final AppCompatTextView tvBirthPlaceCity, tvBirthPlaceCity1, tvBirthPlaceCounty, line, tvTips;

  @NonNull
  public final RoundConstraintLayout tvBirthTime;

  @NonNull
  public final AppCompatTextView tvBirthTimeKey;

  @NonNull
  public final AppCompatTextView tvBirthTimeValue;

  @NonNull
  public final RoundConstraintLayout tvBirthdayValue;

  @NonNull
  public final RoundConstraintLayout tvCurrentPlace;

  @NonNull
  public final AppCompatTextView tvCurrentPlaceKey;

  @NonNull
  public final AppCompatTextView tvCurrentPlaceValue;

  @NonNull
  public final AppCompatTextView tvDayKey;

  @NonNull
  public final AppCompatTextView tvDayValue;

  @NonNull
  public final AppCompatTextView tvEditDes;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  @NonNull
  public final RoundTextView tvMan;

  @NonNull
  public final AppCompatTextView tvMonthKey;

  @NonNull
  public final AppCompatTextView tvMonthValue;

  /**
   * tvNickName is the only editable view in this binding: it is an AppCompatEditText even though
   * its prefix matches the plain text views.
   */
  @NonNull
  public final AppCompatEditText tvNickName;

  @NonNull
  public final AppCompatTextView tvRelation;

  @NonNull
  public final RoundTextView tvWoman;

  @NonNull
  public final AppCompatTextView tvYearKey;

  @NonNull
  public final AppCompatTextView tvYearValue;

  /**
   * Only bind calls this, after every argument has been found non-null. Apart from the five text
   * fields declared together above, every field is copied straight from its parameter.
   */
  private ActivityFriendCaldelioInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avatarLottieView, @NonNull AppCompatTextView btBottom,
      @NonNull AppCompatImageView btDelete, @NonNull LinearLayout btShareWechat,
      @NonNull CheckBox checkBoxSelect, @NonNull AppCompatToggleButton inDSTSwitch,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivAvatarView,
      @NonNull RoundedImageView ivHeadImg, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivTimeArrow, @NonNull LottieAnimationView lottieView,
      @NonNull MultiSlideSwitch multiplyBirthdaySwitch, @NonNull RoundedImageView myIvHeadImg,
      @NonNull RoundLinearLayout nickNameView, @NonNull AppCompatTextView relationTitle,
      @NonNull RoundConstraintLayout relationView, @NonNull ConstraintLayout selectBirthTime,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgreement,
      @NonNull AppCompatTextView tvBasicInfo, @NonNull AppCompatTextView tvBirthInfo,
      @NonNull RoundConstraintLayout tvBirthPlace, @NonNull AppCompatTextView tvBirthPlaceKey,
      @NonNull AppCompatTextView tvBirthPlaceValue, @NonNull RoundConstraintLayout tvBirthTime,
      @NonNull AppCompatTextView tvBirthTimeKey, @NonNull AppCompatTextView tvBirthTimeValue,
      @NonNull RoundConstraintLayout tvBirthdayValue, @NonNull RoundConstraintLayout tvCurrentPlace,
      @NonNull AppCompatTextView tvCurrentPlaceKey, @NonNull AppCompatTextView tvCurrentPlaceValue,
      @NonNull AppCompatTextView tvDayKey, @NonNull AppCompatTextView tvDayValue,
      @NonNull AppCompatTextView tvEditDes, @NonNull AppCompatTextView tvEditTitle,
      @NonNull RoundTextView tvMan, @NonNull AppCompatTextView tvMonthKey,
      @NonNull AppCompatTextView tvMonthValue, @NonNull AppCompatEditText tvNickName,
      @NonNull AppCompatTextView tvRelation, @NonNull RoundTextView tvWoman,
      @NonNull AppCompatTextView tvYearKey, @NonNull AppCompatTextView tvYearValue) {
    this.rootView = rootView;
    this.avatarLottieView = avatarLottieView;
    this.btBottom = btBottom;
    this.btDelete = btDelete;
    this.btShareWechat = btShareWechat;
    this.checkBoxSelect = checkBoxSelect;
    this.inDSTSwitch = inDSTSwitch;
    this.ivArrow = ivArrow;
    this.ivAvatarView = ivAvatarView;
    this.ivHeadImg = ivHeadImg;
    this.ivIcon = ivIcon;
    this.ivTimeArrow = ivTimeArrow;
    this.lottieView = lottieView;
    this.multiplyBirthdaySwitch = multiplyBirthdaySwitch;
    this.myIvHeadImg = myIvHeadImg;
    this.nickNameView = nickNameView;
    this.relationTitle = relationTitle;
    this.relationView = relationView;
    this.selectBirthTime = selectBirthTime;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvBasicInfo = tvBasicInfo;
    this.tvBirthInfo = tvBirthInfo;
    this.tvBirthPlace = tvBirthPlace;
    this.tvBirthPlaceKey = tvBirthPlaceKey;
    this.tvBirthPlaceValue = tvBirthPlaceValue;
    // These five do not go through bind's missing-ID check. Each holds whatever findViewById on
    // the root returns for its ID, and they have no constructor parameters.
    this.tvBirthPlaceCity = rootView.findViewById(R.id.tv_birth_place_city);
    this.tvBirthPlaceCity1 = rootView.findViewById(R.id.tv_birth_place_city1);
    this.tvBirthPlaceCounty = rootView.findViewById(R.id.tv_birth_place_county);
    this.line = rootView.findViewById(R.id.line);
    this.tvTips = rootView.findViewById(R.id.tv_tips);
    // Assignments return to the parameter order here, after the five direct root lookups.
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
    this.tvMan = tvMan;
    this.tvMonthKey = tvMonthKey;
    this.tvMonthValue = tvMonthValue;
    this.tvNickName = tvNickName;
    this.tvRelation = tvRelation;
    this.tvWoman = tvWoman;
    this.tvYearKey = tvYearKey;
    this.tvYearValue = tvYearValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind: the top of the inflated tree, not a child
    // found by ID.
    return rootView;
  }

  @NonNull
  public static ActivityFriendCaldelioInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params generated from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendCaldelioInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build matching layout
    // params and returns the layout's own root. Passing true would make inflate return the parent,
    // and bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.activity_friend_caldelio_info_edit, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated, provided its root is a ConstraintLayout. Failure
   * is reported by an exception, never by a null return.
   */
  @NonNull
  public static ActivityFriendCaldelioInfoEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. Control then
    // falls to the throw below, with id still holding the ID that was being sought.
    missingId: {
      // Lookups run in alphabetical order of ID. If bt_delete and tv_man were both missing, id
      // would be R.id.bt_delete when the block exits, so only that first one is reported.
      id = R.id.avatar_lottie_view;
      // The cast runs before the null check, and casting null is allowed. A view that is found but
      // has the wrong class fails here with ClassCastException instead of the missing-view
      // message.
      LottieAnimationView avatarLottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (avatarLottieView == null) {
        break missingId;
      }

      id = R.id.bt_bottom;
      AppCompatTextView btBottom = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      AppCompatImageView btDelete = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_share_wechat;
      LinearLayout btShareWechat = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (btShareWechat == null) {
        break missingId;
      }

      id = R.id.checkBox_select;
      CheckBox checkBoxSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      // The ID must match the layout's name exactly, including mixed case as in in_DS_T_switch and
      // checkBox_select, because R.id fields are case-sensitive Java identifiers.
      id = R.id.in_DS_T_switch;
      AppCompatToggleButton inDSTSwitch = (AppCompatToggleButton) ViewFinder.findChildViewById(rootView, id);
      if (inDSTSwitch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar_view;
      AppCompatImageView ivAvatarView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAvatarView == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      RoundedImageView ivHeadImg = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      AppCompatImageView ivTimeArrow = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The XML element for multiply_birthday_switch must be a MultiSlideSwitch, or this cast
      // throws before the null check is reached.
      id = R.id.multiply_birthday_switch;
      MultiSlideSwitch multiplyBirthdaySwitch = (MultiSlideSwitch) ViewFinder.findChildViewById(rootView, id);
      if (multiplyBirthdaySwitch == null) {
        break missingId;
      }

      id = R.id.my_iv_head_img;
      RoundedImageView myIvHeadImg = (RoundedImageView) ViewFinder.findChildViewById(rootView, id);
      if (myIvHeadImg == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      RoundLinearLayout nickNameView = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.relation_title;
      AppCompatTextView relationTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (relationTitle == null) {
        break missingId;
      }

      id = R.id.relation_view;
      RoundConstraintLayout relationView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (relationView == null) {
        break missingId;
      }

      id = R.id.select_birth_time;
      ConstraintLayout selectBirthTime = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (selectBirthTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_basic_info;
      AppCompatTextView tvBasicInfo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBasicInfo == null) {
        break missingId;
      }

      id = R.id.tv_birth_info;
      AppCompatTextView tvBirthInfo = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthInfo == null) {
        break missingId;
      }

      // tv_birth_place is fetched as a container. Its key and value text views are required as
      // separate IDs in the next two lookups.
      id = R.id.tv_birth_place;
      RoundConstraintLayout tvBirthPlace = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthPlace == null) {
        break missingId;
      }

      id = R.id.tv_birth_place_key;
      AppCompatTextView tvBirthPlaceKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthPlaceKey == null) {
        break missingId;
      }

      id = R.id.tv_birth_place_value;
      AppCompatTextView tvBirthPlaceValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthPlaceValue == null) {
        break missingId;
      }

      id = R.id.tv_birth_time;
      RoundConstraintLayout tvBirthTime = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthTime == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_key;
      AppCompatTextView tvBirthTimeKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_birth_time_value;
      AppCompatTextView tvBirthTimeValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthTimeValue == null) {
        break missingId;
      }

      // tv_birthday_value is a RoundConstraintLayout. The year, month and day key/value text views
      // are bound later as individual fields.
      id = R.id.tv_birthday_value;
      RoundConstraintLayout tvBirthdayValue = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_current_place;
      RoundConstraintLayout tvCurrentPlace = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentPlace == null) {
        break missingId;
      }

      id = R.id.tv_current_place_key;
      AppCompatTextView tvCurrentPlaceKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentPlaceKey == null) {
        break missingId;
      }

      id = R.id.tv_current_place_value;
      AppCompatTextView tvCurrentPlaceValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvCurrentPlaceValue == null) {
        break missingId;
      }

      id = R.id.tv_day_key;
      AppCompatTextView tvDayKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDayKey == null) {
        break missingId;
      }

      id = R.id.tv_day_value;
      AppCompatTextView tvDayValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvDayValue == null) {
        break missingId;
      }

      id = R.id.tv_edit_des;
      AppCompatTextView tvEditDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEditDes == null) {
        break missingId;
      }

      id = R.id.tv_edit_title;
      AppCompatTextView tvEditTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_man;
      RoundTextView tvMan = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_month_key;
      AppCompatTextView tvMonthKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMonthKey == null) {
        break missingId;
      }

      id = R.id.tv_month_value;
      AppCompatTextView tvMonthValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvMonthValue == null) {
        break missingId;
      }

      // The cast requires an EditText of AppCompat kind here, so swapping the XML element to a
      // plain TextView would break binding.
      id = R.id.tv_nick_name;
      AppCompatEditText tvNickName = (AppCompatEditText) ViewFinder.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      AppCompatTextView tvRelation = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      RoundTextView tvWoman = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      id = R.id.tv_year_key;
      AppCompatTextView tvYearKey = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvYearKey == null) {
        break missingId;
      }

      id = R.id.tv_year_value;
      AppCompatTextView tvYearValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvYearValue == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments are passed in
      // constructor order, so adding a view means changing the field, the constructor signature
      // and this call together.
      return new ActivityFriendCaldelioInfoEditBinding((ConstraintLayout) rootView,
          avatarLottieView, btBottom, btDelete, btShareWechat, checkBoxSelect, inDSTSwitch, ivArrow,
          ivAvatarView, ivHeadImg, ivIcon, ivTimeArrow, lottieView, multiplyBirthdaySwitch,
          myIvHeadImg, nickNameView, relationTitle, relationView, selectBirthTime, toolbar,
          tvAgreement, tvBasicInfo, tvBirthInfo, tvBirthPlace, tvBirthPlaceKey, tvBirthPlaceValue,
          tvBirthTime, tvBirthTimeKey, tvBirthTimeValue, tvBirthdayValue, tvCurrentPlace,
          tvCurrentPlaceKey, tvCurrentPlaceValue, tvDayKey, tvDayValue, tvEditDes, tvEditTitle,
          tvMan, tvMonthKey, tvMonthValue, tvNickName, tvRelation, tvWoman, tvYearKey, tvYearValue);
    }
    // getResourceName turns the int ID into its package:type/name form, so the message names the
    // XML ID rather than a number. This is the only place id is read after the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing here catches it, so it propagates through inflate to
    // the caller, and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

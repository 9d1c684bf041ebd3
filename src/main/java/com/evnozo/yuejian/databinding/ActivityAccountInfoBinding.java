/*
 * Binds the views of the account-info layout to typed public fields, so callers can reach them
 * without repeated lookups. Callers either go through inflate, which builds the layout and then
 * calls bind on the new root, or pass an existing root straight to bind. bind looks up each
 * required child in a fixed order, casts it to the type its field declares and hands all of them
 * to the private constructor. The first child it cannot find ends the search with a
 * NullPointerException that names that ID. Once built, the object holds only final references to
 * the views found at bind time.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, kept private and exposed only through getRoot; bind casts the
   * supplied view to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView bgCaldelio;

  @NonNull
  public final RoundTextView btDetail;

  @NonNull
  public final FrameLayout btLockButton;

  @NonNull
  public final RoundTextView btModify;

  @NonNull
  public final RoundConstraintLayout configureView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundConstraintLayout nicknameContainer;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so
   * those views can be shown or hidden as one set, as can the views referenced by unlockedGroup.
   */
  @NonNull
  public final Group noLockGroup;

  @NonNull
  public final RoundConstraintLayout sexContainer;

  @NonNull
  public final AppCompatTextView tvBirthDayTime;

  @NonNull
  public final TextView tvConfigureTitle;

  @NonNull
  public final AppCompatTextView tvConfigureValue;

  @NonNull
  public final TextView tvNickNameTitle;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvNoLockTitle;

  @NonNull
  public final AppCompatTextView tvSex;

  @NonNull
  public final TextView tvSexTitle;

  @NonNull
  public final AppCompatTextView tvSunMoonRise;

  @NonNull
  public final AppCompatTextView tvUnlock;

  @NonNull
  public final AppCompatTextView tvUnlockedTitle;

  @NonNull
  public final Group unlockedGroup;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   * The parameter order must match the argument list in bind exactly: many parameters share a
   * type, such as AppCompatTextView, so swapping two of them would still compile and would
   * silently bind the wrong views.
   */
  private ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout avatarContainer, @NonNull AppCompatImageView bgCaldelio,
      @NonNull RoundTextView btDetail, @NonNull FrameLayout btLockButton,
      @NonNull RoundTextView btModify, @NonNull RoundConstraintLayout configureView,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundConstraintLayout nicknameContainer,
      @NonNull Group noLockGroup, @NonNull RoundConstraintLayout sexContainer,
      @NonNull AppCompatTextView tvBirthDayTime, @NonNull TextView tvConfigureTitle,
      @NonNull AppCompatTextView tvConfigureValue, @NonNull TextView tvNickNameTitle,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvNoLockTitle,
      @NonNull AppCompatTextView tvSex, @NonNull TextView tvSexTitle,
      @NonNull AppCompatTextView tvSunMoonRise, @NonNull AppCompatTextView tvUnlock,
      @NonNull AppCompatTextView tvUnlockedTitle, @NonNull Group unlockedGroup) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.bgCaldelio = bgCaldelio;
    this.btDetail = btDetail;
    this.btLockButton = btLockButton;
    this.btModify = btModify;
    this.configureView = configureView;
    this.ivAvatar = ivAvatar;
    this.nicknameContainer = nicknameContainer;
    this.noLockGroup = noLockGroup;
    this.sexContainer = sexContainer;
    this.tvBirthDayTime = tvBirthDayTime;
    this.tvConfigureTitle = tvConfigureTitle;
    this.tvConfigureValue = tvConfigureValue;
    this.tvNickNameTitle = tvNickNameTitle;
    this.tvNickname = tvNickname;
    this.tvNoLockTitle = tvNoLockTitle;
    this.tvSex = tvSex;
    this.tvSexTitle = tvSexTitle;
    this.tvSunMoonRise = tvSunMoonRise;
    this.tvUnlock = tvUnlock;
    this.tvUnlockedTitle = tvUnlockedTitle;
    this.unlockedGroup = unlockedGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, not a copy or a child of it.
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with parent used only for the root's layout parameters.
    // Attaching is done separately below so that bind receives the layout's own root; with
    // attachToRoot set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the resource being
    // searched for, so the code after the block knows which view was missing. For example, if
    // every view up to tv_nickname is found but tv_no_lock_title is not, id is
    // R.id.tv_no_lock_title when the block ends, and tv_sex onward are never looked up.
    missingId: {
      id = R.id.avatar_container;
      // If a view with this ID exists but is not a RoundConstraintLayout, the cast throws
      // ClassCastException; only a null result leads to the missing-ID message.
      RoundConstraintLayout avatarContainer = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.bg_caldelio;
      AppCompatImageView bgCaldelio = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (bgCaldelio == null) {
        break missingId;
      }

      id = R.id.bt_detail;
      RoundTextView btDetail = (RoundTextView) ViewFinder.findView(rootView, id);
      if (btDetail == null) {
        break missingId;
      }

      id = R.id.bt_lock_button;
      FrameLayout btLockButton = (FrameLayout) ViewFinder.findView(rootView, id);
      if (btLockButton == null) {
        break missingId;
      }

      id = R.id.bt_modify;
      RoundTextView btModify = (RoundTextView) ViewFinder.findView(rootView, id);
      if (btModify == null) {
        break missingId;
      }

      id = R.id.configure_view;
      RoundConstraintLayout configureView = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (configureView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.nickname_container;
      RoundConstraintLayout nicknameContainer = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (nicknameContainer == null) {
        break missingId;
      }

      id = R.id.no_lock_Group;
      Group noLockGroup = (Group) ViewFinder.findView(rootView, id);
      if (noLockGroup == null) {
        break missingId;
      }

      id = R.id.sex_container;
      RoundConstraintLayout sexContainer = (RoundConstraintLayout) ViewFinder.findView(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.tv_birth_day_time;
      AppCompatTextView tvBirthDayTime = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvBirthDayTime == null) {
        break missingId;
      }

      id = R.id.tv_configure_title;
      // Declared as TextView rather than AppCompatTextView, so the cast accepts any TextView
      // subclass used for this ID.
      TextView tvConfigureTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvConfigureTitle == null) {
        break missingId;
      }

      id = R.id.tv_configure_value;
      AppCompatTextView tvConfigureValue = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvConfigureValue == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_title;
      TextView tvNickNameTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvNickNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_lock_title;
      AppCompatTextView tvNoLockTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvNoLockTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView tvSexTitle = (TextView) ViewFinder.findView(rootView, id);
      if (tvSexTitle == null) {
        break missingId;
      }

      id = R.id.tv_sun_moon_rise;
      AppCompatTextView tvSunMoonRise = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvSunMoonRise == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      AppCompatTextView tvUnlock = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      id = R.id.tv_unlocked_title;
      AppCompatTextView tvUnlockedTitle = (AppCompatTextView) ViewFinder.findView(rootView, id);
      if (tvUnlockedTitle == null) {
        break missingId;
      }

      id = R.id.unlocked_Group;
      Group unlockedGroup = (Group) ViewFinder.findView(rootView, id);
      if (unlockedGroup == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. Casting the root throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, avatarContainer,
          bgCaldelio, btDetail, btLockButton, btModify, configureView, ivAvatar,
          nicknameContainer, noLockGroup, sexContainer, tvBirthDayTime, tvConfigureTitle,
          tvConfigureValue, tvNickNameTitle, tvNickname, tvNoLockTitle, tvSex, tvSexTitle,
          tvSunMoonRise, tvUnlock, tvUnlockedTitle, unlockedGroup);
    }
    // Turns the numeric ID into its full resource name (package:id/entry), so the exception names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails outright here; no partly filled object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

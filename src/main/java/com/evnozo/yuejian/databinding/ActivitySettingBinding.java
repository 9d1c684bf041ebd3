/*
 * Binds the activity_setting layout: a root ConstraintLayout holding thirteen required children.
 * Nine of them are RoundConstraintLayout views, and the rest are a toggle button, a toolbar and
 * two text views. inflate builds the layout and defers to bind, which checks each child in turn
 * and throws naming the first missing one. The private constructor therefore only ever receives
 * thirteen non-null views, which callers read from the public final fields.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout accountSecure;

  @NonNull
  public final RoundConstraintLayout bgmContainer;

  @NonNull
  public final AppCompatToggleButton bgmSwitch;

  @NonNull
  public final RoundConstraintLayout logOut;

  @NonNull
  public final RoundConstraintLayout rootAbout;

  @NonNull
  public final RoundConstraintLayout rootIdea;

  @NonNull
  public final RoundConstraintLayout rootOnLineService;

  @NonNull
  public final RoundConstraintLayout rootPersonalInfoCollection;

  @NonNull
  public final RoundConstraintLayout rootShareApp;

  @NonNull
  public final RoundConstraintLayout rootThirdPartySharing;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmailAddress;

  @NonNull
  public final TextView tvRightText;

  /**
   * Only assigns. All null checks happen in bind before this is called, and the argument order
   * there must match this parameter list.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout accountSecure,
      @NonNull RoundConstraintLayout bgmContainer, @NonNull AppCompatToggleButton bgmSwitch,
      @NonNull RoundConstraintLayout logOut, @NonNull RoundConstraintLayout rootAbout,
      @NonNull RoundConstraintLayout rootIdea,
      @NonNull RoundConstraintLayout rootOnLineService,
      @NonNull RoundConstraintLayout rootPersonalInfoCollection,
      @NonNull RoundConstraintLayout rootShareApp,
      @NonNull RoundConstraintLayout rootThirdPartySharing, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvEmailAddress, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.accountSecure = accountSecure;
    this.bgmContainer = bgmContainer;
    this.bgmSwitch = bgmSwitch;
    this.logOut = logOut;
    this.rootAbout = rootAbout;
    this.rootIdea = rootIdea;
    this.rootOnLineService = rootOnLineService;
    this.rootPersonalInfoCollection = rootPersonalInfoCollection;
    this.rootShareApp = rootShareApp;
    this.rootThirdPartySharing = rootThirdPartySharing;
    this.toolbar = toolbar;
    this.tvEmailAddress = tvEmailAddress;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is inflate with a null parent and no attaching, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflating with false, so LayoutInflater can still use
    // parent for layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Worked case: if bgm_switch is missing, the lookups for account_secure and bgm_container
    // succeed and id is then set to R.id.bgm_switch. Its lookup gives null, and the break skips
    // the remaining ten lookups and the constructor.
    missingId: {
      id = R.id.account_secure;
      RoundConstraintLayout accountSecure = ViewFinder.findChildViewById(rootView, id);
      if (accountSecure == null) {
        break missingId;
      }

      id = R.id.bgm_container;
      RoundConstraintLayout bgmContainer = ViewFinder.findChildViewById(rootView, id);
      if (bgmContainer == null) {
        break missingId;
      }

      id = R.id.bgm_switch;
      AppCompatToggleButton bgmSwitch = ViewFinder.findChildViewById(rootView, id);
      if (bgmSwitch == null) {
        break missingId;
      }

      id = R.id.log_out;
      RoundConstraintLayout logOut = ViewFinder.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.root_about;
      RoundConstraintLayout rootAbout = ViewFinder.findChildViewById(rootView, id);
      if (rootAbout == null) {
        break missingId;
      }

      id = R.id.root_idea;
      RoundConstraintLayout rootIdea = ViewFinder.findChildViewById(rootView, id);
      if (rootIdea == null) {
        break missingId;
      }

      id = R.id.root_on_line_service;
      RoundConstraintLayout rootOnLineService = ViewFinder.findChildViewById(rootView, id);
      if (rootOnLineService == null) {
        break missingId;
      }

      id = R.id.root_personal_info_collection;
      RoundConstraintLayout rootPersonalInfoCollection = ViewFinder.findChildViewById(rootView, id);
      if (rootPersonalInfoCollection == null) {
        break missingId;
      }

      id = R.id.root_share_app;
      RoundConstraintLayout rootShareApp = ViewFinder.findChildViewById(rootView, id);
      if (rootShareApp == null) {
        break missingId;
      }

      id = R.id.root_third_party_sharing;
      RoundConstraintLayout rootThirdPartySharing = ViewFinder.findChildViewById(rootView, id);
      if (rootThirdPartySharing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_email_address;
      AppCompatTextView tvEmailAddress = ViewFinder.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewFinder.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast is reached only after all thirteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ActivitySettingBinding((ConstraintLayout) rootView, accountSecure, bgmContainer,
          bgmSwitch, logOut, rootAbout, rootIdea, rootOnLineService, rootPersonalInfoCollection,
          rootShareApp, rootThirdPartySharing, toolbar, tvEmailAddress, tvRightText);
    }
    // Reached only through a break. getResourceName gives the full resource name of the failed id,
    // so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

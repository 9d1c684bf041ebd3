/*
 * Gives typed access to the views of the home banner item layout: a Banner, its RectangleIndicator
 * and a constraint Group. Inflate creates the tree without attaching it, adds it to the parent
 * only on request, and passes it to bind. Bind looks up the three children in order and either
 * builds the binding or throws a NullPointerException naming the first missing ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.RectangleIndicator;
import com.youth.banner.Banner;

import views.ViewFinder;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final Group groupView;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerHome,
      @NonNull Group groupView, @NonNull RectangleIndicator indicatorBanner) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.groupView = groupView;
    this.indicatorBanner = indicatorBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but defers attachment; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out leaves it at the missing view; if
    // indicator_banner is absent after the other two are found, the message names
    // indicator_banner.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = (Banner) ViewFinder.findChildView(rootView, R.id.banner_home);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.group_view;
      Group groupView = (Group) ViewFinder.findChildView(rootView, R.id.group_view);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      RectangleIndicator indicatorBanner =
          (RectangleIndicator) ViewFinder.findChildView(rootView, R.id.indicator_banner);
      if (indicatorBanner == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws.
      return new ItemHomeBannerBinding((ConstraintLayout) rootView, bannerHome, groupView,
          indicatorBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

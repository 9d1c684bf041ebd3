/*
 * Binds one item_widget_entry view: a carousel with its indicator, an add button, an in-use label
 * and a title and description text, under a RoundConstraintLayout root. inflate creates the tree
 * and delegates to bind, while bind can be used on its own when the root view already exists. bind
 * resolves the six children in a fixed order; it returns a fully populated binding or throws on
 * the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.RectangleIndicator;
import com.youth.banner.Banner;

public final class ItemWidgetEntryBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Carousel view from the com.youth.banner library; the binding only stores it and does no setup.
   */
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final RoundTextView btnAdd;

  /**
   * Indicator that the layout pairs with bannerHome; any link between the two is made by the
   * caller, not here.
   */
  @NonNull
  public final RectangleIndicator indicatorBanner;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundTextView tvInUse;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemWidgetEntryBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull Banner bannerHome, @NonNull RoundTextView btnAdd,
      @NonNull RectangleIndicator indicatorBanner, @NonNull AppCompatTextView tvDesc,
      @NonNull RoundTextView tvInUse, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.btnAdd = btnAdd;
    this.indicatorBanner = indicatorBanner;
    this.tvDesc = tvDesc;
    this.tvInUse = tvInUse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no parent layout parameters until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false and calling addView afterwards keeps the returned
    // root equal to the inflated item, not the parent.
    View root = inflater.inflate(R.layout.item_widget_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetEntryBinding bind(@NonNull View rootView) {
    int id;
    // Each null result jumps past the constructor call to the throw below; because id is updated
    // before each lookup, a missing indicator_banner, for example, produces a message with that
    // name even though btn_add and banner_home were found.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = (Banner) ViewFinder.findRequiredView(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.btn_add;
      RoundTextView btnAdd = (RoundTextView) ViewFinder.findRequiredView(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.indicator_banner;
      // RectangleIndicator comes from the app's own utils package; the cast throws
      // ClassCastException if the view found under this id has a different type.
      RectangleIndicator indicatorBanner = (RectangleIndicator) ViewFinder.findRequiredView(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_use;
      RoundTextView tvInUse = (RoundTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvInUse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWidgetEntryBinding((RoundConstraintLayout) rootView, bannerHome, btnAdd,
          indicatorBanner, tvDesc, tvInUse, tvTitle);
    }
    // Only reached through a break, so id always names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

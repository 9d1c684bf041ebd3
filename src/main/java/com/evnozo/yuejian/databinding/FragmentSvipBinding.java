/*
 * Holds typed references to the views of the fragment_svip layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both routes end in bind, which looks up each
 * of the 25 child ids in a fixed order and passes them, with the root, to the private constructor.
 * If any lookup comes back null, bind throws a NullPointerException naming that id, so a binding
 * that is returned has every field set. The root must be a ConstraintLayout, because bind casts it
 * to one.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentSvipBinding implements ViewBinding {
  /**
   * The root itself, kept private and exposed only through getRoot; every child field below was
   * searched for under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout caldelioCardGroup;

  /**
   * A ConstraintLayout helper rather than a drawn view, but still a required lookup: removing its
   * id from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundConstraintLayout btOpen;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to the views it references in
   * the layout.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final AppCompatTextView firstOpenDes;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView ivHaveOpened;

  @NonNull
  public final RoundedImageView ivHeadImg;

  @NonNull
  public final AppCompatImageView ivVipDes;

  @NonNull
  public final RoundConstraintLayout monthBuy;

  @NonNull
  public final AppCompatTextView monthCurrency;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final AppCompatTextView tvJoin;

  @NonNull
  public final AppCompatTextView tvMonthPrice;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final RoundTextView tvNoHaveOpened;

  @NonNull
  public final AppCompatTextView tvOpenTitle;

  @NonNull
  public final AppCompatTextView tvOpenValue;

  @NonNull
  public final AppCompatTextView tvStatusDes;

  @NonNull
  public final AppCompatTextView tvWholeMonth;

  @NonNull
  public final AppCompatTextView tvWholeYear;

  @NonNull
  public final AppCompatTextView tvYearPrice;

  @NonNull
  public final AppCompatTextView tvYearUnit;

  @NonNull
  public final RoundConstraintLayout yearBuy;

  @NonNull
  public final AppCompatTextView yearCurrency;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * succeeded; the arguments are stored as given, with no checks of their own.
   */
  private FragmentSvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout caldelioCardGroup, @NonNull Barrier barrier,
      @NonNull RoundConstraintLayout btOpen, @NonNull Group firstGroup,
      @NonNull AppCompatTextView firstOpenDes, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView ivHaveOpened, @NonNull RoundedImageView ivHeadImg,
      @NonNull AppCompatImageView ivVipDes, @NonNull RoundConstraintLayout monthBuy,
      @NonNull AppCompatTextView monthCurrency, @NonNull NestedScrollView nestedScrollView,
      @NonNull AppCompatTextView tvJoin, @NonNull AppCompatTextView tvMonthPrice,
      @NonNull AppCompatTextView tvNickName, @NonNull RoundTextView tvNoHaveOpened,
      @NonNull AppCompatTextView tvOpenTitle, @NonNull AppCompatTextView tvOpenValue,
      @NonNull AppCompatTextView tvStatusDes, @NonNull AppCompatTextView tvWholeMonth,
      @NonNull AppCompatTextView tvWholeYear, @NonNull AppCompatTextView tvYearPrice,
      @NonNull AppCompatTextView tvYearUnit, @NonNull RoundConstraintLayout yearBuy,
      @NonNull AppCompatTextView yearCurrency) {
    this.rootView = rootView;
    this.caldelioCardGroup = caldelioCardGroup;
    this.barrier = barrier;
    this.btOpen = btOpen;
    this.firstGroup = firstGroup;
    this.firstOpenDes = firstOpenDes;
    this.iconLeft = iconLeft;
    this.ivHaveOpened = ivHaveOpened;
    this.ivHeadImg = ivHeadImg;
    this.ivVipDes = ivVipDes;
    this.monthBuy = monthBuy;
    this.monthCurrency = monthCurrency;
    this.nestedScrollView = nestedScrollView;
    this.tvJoin = tvJoin;
    this.tvMonthPrice = tvMonthPrice;
    this.tvNickName = tvNickName;
    this.tvNoHaveOpened = tvNoHaveOpened;
    this.tvOpenTitle = tvOpenTitle;
    this.tvOpenValue = tvOpenValue;
    this.tvStatusDes = tvStatusDes;
    this.tvWholeMonth = tvWholeMonth;
    this.tvWholeYear = tvWholeYear;
    this.tvYearPrice = tvYearPrice;
    this.tvYearUnit = tvYearUnit;
    this.yearBuy = yearBuy;
    this.yearCurrency = yearCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller adds it wherever it is needed.
   */
  @NonNull
  public static FragmentSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards, so the binding's root
   * is the inflated view and never the parent. A given parent still supplies layout params during
   * inflation. attachToParent true needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_svip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares one lookup and failure path with callers that inflated the layout themselves.
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so a null result breaks out with id still holding that
   * view's id. For example, if caldelioCardGroup and barrier are found but bt_open is not, id
   * equals R.id.bt_open at the break, the exception names it, and the later ids are never checked.
   */
  @NonNull
  public static FragmentSvipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block rather than a loop: the success path returns from inside it, so the code
    // after the block runs only when a view is missing.
    missingId: {
      id = R.id.caldelioCardGroup;
      RoundConstraintLayout caldelioCardGroup = ViewFinder.findChildViewById(rootView, id);
      if (caldelioCardGroup == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_open;
      RoundConstraintLayout btOpen = ViewFinder.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewFinder.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.firstOpenDes;
      AppCompatTextView firstOpenDes = ViewFinder.findChildViewById(rootView, id);
      if (firstOpenDes == null) {
        break missingId;
      }

      id = R.id.icon_left;
      AppCompatImageView iconLeft = ViewFinder.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iv_have_opened;
      AppCompatImageView ivHaveOpened = ViewFinder.findChildViewById(rootView, id);
      if (ivHaveOpened == null) {
        break missingId;
      }

      id = R.id.iv_head_img;
      RoundedImageView ivHeadImg = ViewFinder.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_vip_des;
      AppCompatImageView ivVipDes = ViewFinder.findChildViewById(rootView, id);
      if (ivVipDes == null) {
        break missingId;
      }

      id = R.id.monthBuy;
      RoundConstraintLayout monthBuy = ViewFinder.findChildViewById(rootView, id);
      if (monthBuy == null) {
        break missingId;
      }

      id = R.id.monthCurrency;
      AppCompatTextView monthCurrency = ViewFinder.findChildViewById(rootView, id);
      if (monthCurrency == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewFinder.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      AppCompatTextView tvJoin = ViewFinder.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      AppCompatTextView tvMonthPrice = ViewFinder.findChildViewById(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewFinder.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_no_have_opened;
      RoundTextView tvNoHaveOpened = ViewFinder.findChildViewById(rootView, id);
      if (tvNoHaveOpened == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      AppCompatTextView tvOpenTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_value;
      AppCompatTextView tvOpenValue = ViewFinder.findChildViewById(rootView, id);
      if (tvOpenValue == null) {
        break missingId;
      }

      id = R.id.tv_status_des;
      AppCompatTextView tvStatusDes = ViewFinder.findChildViewById(rootView, id);
      if (tvStatusDes == null) {
        break missingId;
      }

      id = R.id.tv_whole_month;
      AppCompatTextView tvWholeMonth = ViewFinder.findChildViewById(rootView, id);
      if (tvWholeMonth == null) {
        break missingId;
      }

      id = R.id.tv_whole_year;
      AppCompatTextView tvWholeYear = ViewFinder.findChildViewById(rootView, id);
      if (tvWholeYear == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      AppCompatTextView tvYearPrice = ViewFinder.findChildViewById(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      id = R.id.tv_year_unit;
      AppCompatTextView tvYearUnit = ViewFinder.findChildViewById(rootView, id);
      if (tvYearUnit == null) {
        break missingId;
      }

      id = R.id.yearBuy;
      RoundConstraintLayout yearBuy = ViewFinder.findChildViewById(rootView, id);
      if (yearBuy == null) {
        break missingId;
      }

      id = R.id.year_currency;
      AppCompatTextView yearCurrency = ViewFinder.findChildViewById(rootView, id);
      if (yearCurrency == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast makes a root that is not a
      // ConstraintLayout fail here with a ClassCastException instead of a missing-id error.
      return new FragmentSvipBinding((ConstraintLayout) rootView, caldelioCardGroup, barrier,
          btOpen, firstGroup, firstOpenDes, iconLeft, ivHaveOpened, ivHeadImg, ivVipDes, monthBuy,
          monthCurrency, nestedScrollView, tvJoin, tvMonthPrice, tvNickName, tvNoHaveOpened,
          tvOpenTitle, tvOpenValue, tvStatusDes, tvWholeMonth, tvWholeYear, tvYearPrice,
          tvYearUnit, yearBuy, yearCurrency);
    }
    // getResourceName gives the id's full package:type/entry name for the message; when several
    // views are missing, the lookup order decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so the @NonNull return value and fields are never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

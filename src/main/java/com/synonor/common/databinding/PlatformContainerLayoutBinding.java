/*
 * Wraps an inflated container layout and holds typed references to its RelativeLayout root and six
 * required children, including a ViewPager2 and two LinearLayouts. Callers get an instance from
 * one of the inflate overloads, which inflate the layout and pass the root to bind, or they call
 * bind directly on a view that is already inflated. bind looks up each child once, so the final
 * fields stay tied to that one view tree for the life of the object.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import views.ViewFinder;

import com.synonor.common.CommonResources;

public final class PlatformContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addRl;

  @NonNull
  public final LinearLayout addViewLl;

  @NonNull
  public final View commonHorizontalLine;

  @NonNull
  public final View emptyLine;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final LinearLayout navigationLl;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private PlatformContainerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addRl,
      @NonNull LinearLayout addViewLl, @NonNull View commonHorizontalLine, @NonNull View emptyLine,
      @NonNull ViewPager2 mViewPager, @NonNull LinearLayout navigationLl) {
    this.rootView = rootView;
    this.addRl = addRl;
    this.addViewLl = addViewLl;
    this.commonHorizontalLine = commonHorizontalLine;
    this.emptyLine = emptyLine;
    this.mViewPager = mViewPager;
    this.navigationLl = navigationLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static PlatformContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never asks the inflater to attach, so parent only supplies layout params;
    // any attaching is done by hand below.
    View root = inflater.inflate(CommonResources.layout.platform_container_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a RelativeLayout; otherwise the cast on the return line throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static PlatformContainerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break leaves this labeled block and skips the return, so control falls to the throw below
    // with id still holding the id that was not found.
    missingId: {
      id = CommonResources.id.add_rl;
      RelativeLayout addRl = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
      if (addRl == null) {
        break missingId;
      }

      id = CommonResources.id.add_view_ll;
      LinearLayout addViewLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (addViewLl == null) {
        break missingId;
      }

      id = CommonResources.id.common_horizontal_line;
      View commonHorizontalLine = ViewFinder.findChildViewById(rootView, id);
      if (commonHorizontalLine == null) {
        break missingId;
      }

      id = CommonResources.id.empty_line;
      View emptyLine = ViewFinder.findChildViewById(rootView, id);
      if (emptyLine == null) {
        break missingId;
      }

      id = CommonResources.id.mViewPager;
      ViewPager2 mViewPager = (ViewPager2) ViewFinder.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = CommonResources.id.navigation_ll;
      LinearLayout navigationLl = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (navigationLl == null) {
        break missingId;
      }

      // Each child was cast to its declared type when it was looked up, so a view of another type
      // fails there with ClassCastException rather than being reported as missing.
      return new PlatformContainerLayoutBinding((RelativeLayout) rootView, addRl, addViewLl,
          commonHorizontalLine, emptyLine, mViewPager, navigationLl);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing add_rl
    // yields a message naming that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

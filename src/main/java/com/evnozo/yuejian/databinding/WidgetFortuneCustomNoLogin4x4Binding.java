/*
 * Binds the four required views of the widget_fortune_custom_no_login_4x4 layout, an app icon
 * image and three text views, to typed fields under a ConstraintLayout root. Both inflate
 * overloads end in bind; bind can also be handed a root that was inflated elsewhere. bind looks
 * each id up in a fixed order and either builds the binding or throws for the first id it cannot
 * find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class WidgetFortuneCustomNoLogin4x4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView tvAppIcon;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final AppCompatTextView tvNoLoginHint;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WidgetFortuneCustomNoLogin4x4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView tvAppIcon, @NonNull AppCompatTextView tvDateTime,
      @NonNull AppCompatTextView tvNoLoginHint, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvAppIcon = tvAppIcon;
    this.tvDateTime = tvDateTime;
    this.tvNoLoginHint = tvNoLoginHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFortuneCustomNoLogin4x4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFortuneCustomNoLogin4x4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root and not the parent;
    // attaching is done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_fortune_custom_no_login_4x4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same lookups as an external bind call, so a layout
    // lacking an id fails here at inflation time.
    return bind(root);
  }

  /**
   * Fails with NullPointerException on the first required id for which ViewFinder.findChildViewById gives null; rootView
   * must be the layout's ConstraintLayout root or the cast throws.
   */
  @NonNull
  public static WidgetFortuneCustomNoLogin4x4Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, and the code after the block reports it; the return inside the block is the only
    // way to skip the throw.
    missingId: {
      id = R.id.tvAppIcon;
      AppCompatImageView tvAppIcon = ViewFinder.findChildViewById(rootView, id);
      if (tvAppIcon == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = ViewFinder.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvNoLoginHint;
      AppCompatTextView tvNoLoginHint = ViewFinder.findChildViewById(rootView, id);
      if (tvNoLoginHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetFortuneCustomNoLogin4x4Binding((ConstraintLayout) rootView, tvAppIcon,
          tvDateTime, tvNoLoginHint, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view in readable form and not as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

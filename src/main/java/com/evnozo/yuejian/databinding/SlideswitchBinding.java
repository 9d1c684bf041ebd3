/*
 * Binds the slideswitch layout: an InterceptSeekBar, three TextViews and the RelativeLayout root,
 * which is also exposed as slideSwitch. inflate builds the tree and passes it to bind. bind
 * resolves the four child ids in order and throws NullPointerException naming the first one that
 * is missing.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.InterceptSeekBar;

public final class SlideswitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InterceptSeekBar SeekBar01;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView midTextView;

  @NonNull
  public final TextView rightTextView;

  /**
   * The same object that getRoot returns; bind takes it by casting rootView, not by looking up an
   * id.
   */
  @NonNull
  public final RelativeLayout slideSwitch;

  private SlideswitchBinding(@NonNull RelativeLayout rootView, @NonNull InterceptSeekBar SeekBar01,
      @NonNull TextView leftTextView, @NonNull TextView midTextView,
      @NonNull TextView rightTextView, @NonNull RelativeLayout slideSwitch) {
    this.rootView = rootView;
    this.SeekBar01 = SeekBar01;
    this.leftTextView = leftTextView;
    this.midTextView = midTextView;
    this.rightTextView = rightTextView;
    this.slideSwitch = slideSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideswitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the addView below is the only place the root is added to parent.
    View root = inflater.inflate(R.layout.slideswitch, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideswitchBinding bind(@NonNull View rootView) {
    int id;
    // Only the four child lookups can break this block, so on the error path id always holds one
    // of those four ids.
    missingId: {
      id = R.id.SeekBar01;
      InterceptSeekBar SeekBar01 = (InterceptSeekBar) ViewFinder.find(rootView, id);
      if (SeekBar01 == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      TextView leftTextView = (TextView) ViewFinder.find(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.midTextView;
      TextView midTextView = (TextView) ViewFinder.find(rootView, id);
      if (midTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = (TextView) ViewFinder.find(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout slideSwitch = (RelativeLayout) rootView;

      return new SlideswitchBinding((RelativeLayout) rootView, SeekBar01, leftTextView, midTextView,
          rightTextView, slideSwitch);
    }
    // For example, if rightTextView is absent, the first three lookups succeed and the message
    // names R.id.rightTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login screen layout to typed view fields. inflate builds the view tree from
 * R.layout.activity_login and passes it to bind, which looks up four required children by id and
 * then either returns a binding holding them or throws. The fields are set once in the private
 * constructor, so a binding always holds every view it names.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btWechatLogin;

  @NonNull
  public final FrameLayout containerLogin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRightText;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btWechatLogin, @NonNull FrameLayout containerLogin,
      @NonNull Toolbar toolbar, @NonNull TextView tvRightText) {
    this.rootView = rootView;
    this.btWechatLogin = btWechatLogin;
    this.containerLogin = containerLogin;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards makes inflate return the root view
    // itself. With attachToParent true, parent must be non-null, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the error path.
    missingId: {
      id = R.id.btWechatLogin;
      ImageView btWechatLogin = ViewFinder.findChildViewById(rootView, R.id.btWechatLogin);
      if (btWechatLogin == null) {
        break missingId;
      }

      id = R.id.container_login;
      FrameLayout containerLogin = ViewFinder.findChildViewById(rootView, R.id.container_login);
      if (containerLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRightText;
      TextView tvRightText = ViewFinder.findChildViewById(rootView, R.id.tvRightText);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btWechatLogin, containerLogin,
          toolbar, tvRightText);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

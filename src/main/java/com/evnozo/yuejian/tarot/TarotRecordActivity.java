/*
 * Shows one saved reading record and lets the user delete it. getLayoutId sets the system bars and
 * places a TarotRecordFragment with all intent extras. initView then builds the title bar, whose
 * title depends on the timeLogType extra and whose right icon opens a delete confirmation.
 * Confirming runs TimeIdClickListener, which reads timeId and calls deleteRecord; on success the
 * activity shows the server's text, posts a DiaryUpdateEvent of type 6 and finishes.
 * Companion.start writes the extras these steps read.
 */
package com.evnozo.yuejian.tarot;

import kotlin.Pair;

import log.Logger;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.common.util.ActivityNavigator;
import app.common.util.FragmentUtils;
import app.common.util.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import event.DiaryUpdateEvent;

import app.share.TarotRecordFragment;

import app.remote.ApiModule;

import app.diary.edit.ConfirmDialog;

import res.ResourceUtils;

import app.ui.base.BaseActivity;

import app.fragment.BaseFragment;

import rx.CallAdapterHelper;
import api.ApiCallback;
import api.ApiError;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.synonor.base.event.EventDispatcher;
import com.synonor.common.utils.DialogUtils;

import dialog.PopupDialog;

public final class TarotRecordActivity extends BaseActivity {
   public static final TarotRecordActivity.Companion companion = new TarotRecordActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Stored by setRecord and handed back by getSvgDataCallback as is.
    */
   public Function1 recordCallback;

   @Override
   public void initView() {
      super.initView();
      PopupDialog.PopupDialogBuilder builder = (new PopupDialog.PopupDialogBuilder(this)).setLeftIcon(com.evnozo.yuejian.R.drawable.login_icon_back_white).setRightIcon(com.evnozo.yuejian.R.drawable.icon_delete_1).setCancelable(false);
      Intent intentType2 = this.getIntent();
      // Each branch re-reads the intent, and a missing intent or extra reads as 0. Types 2 and 7
      // share the tarot title, 6 and 8 share the astrology title, 4 is healing and 9 is composite;
      // any other value, such as 0, leaves the title unset.
      if (intentType2 != null && intentType2.getIntExtra("timeLogType", 0) == 2) {
         builder.setTitle(this.getString(com.evnozo.yuejian.R.string.text_consult_tab_tarot));
      } else {
         Intent intentType7 = this.getIntent();
         if (intentType7 != null && intentType7.getIntExtra("timeLogType", 0) == 7) {
            builder.setTitle(this.getString(com.evnozo.yuejian.R.string.text_consult_tab_tarot));
         } else {
            Intent intentType4 = this.getIntent();
            if (intentType4 != null && intentType4.getIntExtra("timeLogType", 0) == 4) {
               builder.setTitle(this.getString(com.evnozo.yuejian.R.string.text_consult_tab_healing));
            } else {
               Intent intentType6 = this.getIntent();
               if (intentType6 != null && intentType6.getIntExtra("timeLogType", 0) == 6) {
                  builder.setTitle(this.getString(com.evnozo.yuejian.R.string.text_consult_tab_astrology));
               } else {
                  Intent intentType8 = this.getIntent();
                  if (intentType8 != null && intentType8.getIntExtra("timeLogType", 0) == 8) {
                     builder.setTitle(this.getString(com.evnozo.yuejian.R.string.text_consult_tab_astrology));
                  } else {
                     Intent intentType9 = this.getIntent();
                     if (intentType9 != null && intentType9.getIntExtra("timeLogType", 0) == 9) {
                        builder.setTitle(this.getString(com.evnozo.yuejian.R.string.text_consult_tab_composite));
                     }
                  }
               }
            }
         }
      }

      // The right icon opens the delete confirmation; the lambda returns Unit because the listener
      // is a Kotlin Function1.
      builder.setRightClickListener(view -> { showOptionsDialog(this, view); return Unit.INSTANCE; });
      PopupDialog titleBar = builder.build();
      // getContainer and getTitleView are used directly, giving a white title on a black bar.
      titleBar.getContainer().setBackgroundColor(ResourceUtils.getColor((Context)this, com.evnozo.yuejian.R.color.black));
      titleBar.getTitleView().setTextColor(ResourceUtils.getColor((Context)this, com.evnozo.yuejian.R.color.white));
   }

   public final Function1 getSvgDataCallback() {
      return this.recordCallback;
   }

   public final void setRecord(Function1 callback) {
      this.recordCallback = callback;
   }

   public static final void showOptionsDialog(TarotRecordActivity activity, View view) {
      // The delete is started from this dialog's cancel listener. setCancelable(false) keeps a
      // tap outside the dialog from dismissing it.
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      TimeIdClickListener onCancel = new TimeIdClickListener(activity);
      // Of the three callbacks, only the second does anything: it runs the listener that deletes
      // the record, while the other two just return Unit. The strings supply the confirm-delete
      // title, the warning, and the cancel and delete labels.
      ConfirmDialog.Companion.show(fragmentManager, activity.getString(com.evnozo.yuejian.R.string.text_common_confirm_delete), activity.getString(com.evnozo.yuejian.R.string.text_common_delete_warning), activity.getString(com.evnozo.yuejian.R.string.text_common_cancel), activity.getString(com.evnozo.yuejian.R.string.text_common_delete), ConfirmDialog.Style.NORMAL, () -> Unit.INSTANCE, () -> { onCancel.onBtnClick(); return Unit.INSTANCE; }, () -> Unit.INSTANCE, ConfirmDialog.ButtonType.NORMAL).setCancelable(false);
   }

   private final void postRefreshEvent() {
      // Type 6 is the kind of change that listeners receive; this event is posted only after a
      // successful delete.
      DiaryUpdateEvent message = new DiaryUpdateEvent();
      message.setType(6);
      EventDispatcher.getInstance().postEvent(message);
   }

   private final void deleteRecord(String id) {
      // The request is composed with this activity's lifecycle binding before subscribing; the id
      // is null when no timeId extra was set.
      ApiModule.INSTANCE.getNewService().deleteHoleChat(id).compose(CallAdapterHelper.bindLifecycle(this)).subscribe(new ApiCallback() {
         public void onDeleted(String data) {
            // data is the server's success text and is shown as is; the refresh event is posted
            // before finish, so listeners hear of the delete before this screen closes.
            ToastUtils.show(data);
            TarotRecordActivity.notifyRefresh(TarotRecordActivity.this);
            TarotRecordActivity.this.finish();
         }

         @Override
         public void onError(ApiError error) {
            // Failures are only logged: the activity stays open and the user sees no message. A
            // null error logs null.
            Logger.log(error != null ? error.getMessage() : null);
         }

         @Override
         public void onSuccess(Object data) {
            // The generic payload is cast to String and handed to onDeleted.
            this.onDeleted((String)data);
         }
      });
   }

   /**
    * Static bridges let TimeIdClickListener and the anonymous callback reach the private delete
    * and refresh methods.
    */
   public static final void deleteRecordById(TarotRecordActivity activity, String id) {
      activity.deleteRecord(id);
   }

   public static final void notifyRefresh(TarotRecordActivity activity) {
      activity.postRefreshEvent();
   }

   @Override
   public void hideLoading() {
      // Dismisses the shared progress dialog that showLoading opens.
      DialogUtils.dismissProgressDialog();
   }

   @Override
   public int getLayoutId(Bundle savedInstanceState) {
      // The base calls this before initView, so the system bars and the record fragment are set up
      // before the title bar is put above them.
      ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(com.evnozo.yuejian.R.color.transparent).navigationBarColor(com.evnozo.yuejian.R.color.black).fitsSystemWindows(false).init();
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Class fragmentClass = TarotRecordFragment.class;
      Intent intent = this.getIntent();
      Bundle extras;
      if (intent != null) {
         extras = intent.getExtras();
      } else {
         extras = null;
      }

      // Every extra is passed to the fragment, so it sees sessionId, timeId, title and
      // combine_chart_id; 0 is returned to the caller.
      FragmentUtils.replace(fragmentManager, BaseFragment.create(fragmentClass, extras), 16908290, false);
      return 0;
   }

   @Override
   public void showLoading() {
      // Opens the shared progress dialog with the common loading text.
      DialogUtils.showProgressDialog((Context)this, this.getString(com.evnozo.yuejian.R.string.text_common_loading));
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void start(Context context, String sessionId, Integer timeLogType, String timeId, String title, String combineChartId) {
         // timeLogType is boxed; when it is null, getIntExtra in initView reads the default 0, so
         // no title is set.
         Pair[] extras = new Pair[]{new Pair("sessionId", sessionId), new Pair("timeLogType", timeLogType), new Pair("timeId", timeId), new Pair("title", title), new Pair("combine_chart_id", combineChartId)};
         ActivityNavigator.startActivity(BundleKt.bundleOf(extras), context, TarotRecordActivity.class);
      }
   }
}

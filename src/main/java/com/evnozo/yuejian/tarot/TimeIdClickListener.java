/*
 * Deletes a TarotRecordActivity's record when the confirmation callback fires, taking the record
 * id from the activity's timeId extra.
 */
package com.evnozo.yuejian.tarot;

import listener.ButtonClickCallback;

import android.content.Intent;

public final class TimeIdClickListener extends ButtonClickCallback {
   public final TarotRecordActivity activity;

   @Override
   public void onBtnClick() {
      Intent intent = this.activity.getIntent();
      // timeId is read at click time; without an intent the delete is still sent, with a null id.
      TarotRecordActivity.deleteRecordById(this.activity, intent != null ? intent.getStringExtra("timeId") : null);
   }

   public TimeIdClickListener(TarotRecordActivity activity) {
      super();
      this.activity = activity;
   }
}

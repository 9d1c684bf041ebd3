/*
 * Receives payment results through the app's IWXAPI handle, turns each into a success, cancel or
 * failure notice on PayResultNotifier, then closes itself. Both onCreate and onNewIntent pass the
 * incoming intent to handleIntent, which calls back onReq or onResp on this activity.
 */
package com.evnozo.yuejian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evnozo.yuejian.app.YApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.PayResultNotifier;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = YApplication.Companion.ensureWxApi();
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newer intent so getIntent() returns it rather than the one that first started
        // the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK and ERR_USER_CANCEL get their own outcome; ERR_COMM and every other code
        // count as failure.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                PayResultNotifier.notifySuccess("1");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                PayResultNotifier.notifyCancel();
                break;
            case BaseResp.ErrCode.ERR_COMM:
            default:
                PayResultNotifier.notifyFailure();
                break;
        }
        // Runs after every outcome, so the activity never stays open.
        finish();
    }
}

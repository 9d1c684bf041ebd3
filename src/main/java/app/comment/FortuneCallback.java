/*
 * Applies a fortune response to the card provider. A non-null body hides loading and fills the
 * card with its vip, lucky domain number, trend, domain and tip. When the fragment sits in a
 * FortuneDetailActivity, that activity's day luck is refreshed as well. A null body, or a failure
 * with an error toast, puts the card into its default state through updateStateDefault with mask
 * 31.
 */
package app.comment;

import app.home.adapter.FortuneCardProvider;
import app.common.util.ToastUtils;
import api.ApiCallback;
import api.ApiError;

import com.evnozo.yuejian.bean.FortuneBean;
import com.evnozo.yuejian.main.activity.FortuneDetailActivity;

import app.ui.BaseActivity;

/**
 * 数据更新
 */
public final class FortuneCallback extends ApiCallback {

    public final FortuneCardProvider adapter;
    public final WeekLuckFragment fragment;

    public FortuneCallback(FortuneCardProvider adapter, WeekLuckFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    public void handleFortune(FortuneBean body) {
        adapter.hideLoading();
        // A successful call with no body is handled like a failure, except that no toast is shown.
        if (body != null) {
            FortuneCardProvider fortuneCardProvider = adapter;
            WeekLuckFragment weekLuckFragment = fragment;
            FortuneCardProvider.updateStateDefault(fortuneCardProvider, body.getVip(), body.getLuckyDomainNumber(), body.getTrend(), body.getDomain(), body.getLuckyTip(), false, 32, null);
            FortuneDetailActivity fortuneDetailActivity = null;
            BaseActivity baseActivity = weekLuckFragment.getBaseActivity();
            // When getBaseActivity returns null or another activity type, the cast is skipped and
            // only the card is updated.
            if (baseActivity instanceof FortuneDetailActivity) {
                fortuneDetailActivity = (FortuneDetailActivity) baseActivity;
            }
            if (fortuneDetailActivity != null) {
                fortuneDetailActivity.refreshDayLuck(body.getVip(), body.getLuckyDomainNumber());
                return;
            }
            return;
        }
        new ResetFortuneAction(adapter).invoke();
    }

    @Override
    public void onSuccess(Object value) {
        handleFortune((FortuneBean) value);
    }

    @Override
    public void onFailure(ApiError e) {
        adapter.hideLoading();
        // With a null error the toast is given a null message.
        ToastUtils.show(e != null ? e.message : null);
        FortuneCardProvider.updateStateDefault(adapter, null, null, null, null, null, true, 31, null);
    }
}

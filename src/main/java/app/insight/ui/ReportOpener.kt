package app.insight.ui

import android.content.Context
import app.common.util.ToastUtils
import com.synonor.common.webview.OpenWebViewUtils
import com.evnozo.yuejian.bean.FriendUserDTO
import com.evnozo.yuejian.insight.activity.ReportSellActivity
import com.evnozo.yuejian.insight.f041.F041Card
import network.NetworkConfig

fun openReport(card: F041Card, context: Context, userId: String?, selectedFriend: FriendUserDTO?) {
    if (card.opensReport) {
        // The report link must match the current host, the user and the selected friend's
        // combineChartId. Otherwise only a toast is shown.
        if (!card.matchesSelectedReportLink(
                gateway = NetworkConfig.gateway,
                selfId = userId,
                firstFriendId = selectedFriend?.combineChartId
            )
        ) {
            ToastUtils.show("这份报告暂时无法打开，请稍后重试")
            return
        }
        OpenWebViewUtils.openWebView(
            context,
            card.reportH5Url!!,
            showTitle = false
        )
    } else {
        // The selected friend is not passed when the card's profile option is "user_only".
        ReportSellActivity.launch(
            context,
            card.reportProductId,
            selectedFriend.takeUnless { card.profileOptions.selected == "user_only" },
            preloadData = card.introductionCard()
        )
    }
}

package app.remote;

import D8.a_2;
import D8.f_2;
import D8.l_2;
import D8.o_2;
import D8.p_2;
import D8.q_2;
import D8.s_2;
import D8.t_2;

import b8.v_2;

import com.synonor.base.model.ConditionBean;
import com.synonor.common.bean.ImageVersionBean;
import com.synonor.common.bean.UserInfoBean;
import com.synonor.common.bean.UserInfoDTO;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.bean.AccountSignOutBean;
import com.evnozo.yuejian.bean.AppConfigBean;
import com.evnozo.yuejian.bean.CaldelioInfoBean;
import com.evnozo.yuejian.bean.CaldelioServerDetailBean;
import com.evnozo.yuejian.bean.AuditModeBean;
import com.evnozo.yuejian.bean.BannerBean;
import com.evnozo.yuejian.bean.ChatDataBean;
import com.evnozo.yuejian.bean.CheckOrderResultBean;
import com.evnozo.yuejian.bean.CustomerServiceBean;
import com.evnozo.yuejian.bean.FeedbackBean;
import com.evnozo.yuejian.bean.FortuneBean;
import com.evnozo.yuejian.bean.FriendCaldelioProduct;
import com.evnozo.yuejian.bean.HistoryChat;
import com.evnozo.yuejian.bean.InParameterChat;
import com.evnozo.yuejian.bean.ItemAccountDetailBean;
import com.evnozo.yuejian.bean.ItemDiaryBean;
import com.evnozo.yuejian.bean.ItemMessageBean;
import com.evnozo.yuejian.bean.ItemPlanetInfoBean;
import com.evnozo.yuejian.bean.ItemRecordDetailBean;
import com.evnozo.yuejian.bean.ItemSoulmatesBean;
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean;
import com.evnozo.yuejian.bean.MessageDetailBean;
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean;
import com.evnozo.yuejian.bean.MoonPhaseBean;
import com.evnozo.yuejian.bean.OnlinePaymentBean;
import com.evnozo.yuejian.bean.OpeningRemarksBean;
import com.evnozo.yuejian.bean.ProblemInParameterBean;
import com.evnozo.yuejian.bean.ProblemResultBean;
import com.evnozo.yuejian.bean.ProductListBean;
import com.evnozo.yuejian.bean.ProductUseBean;
import com.evnozo.yuejian.bean.QuestionBean;
import com.evnozo.yuejian.bean.RefreshTokenBean;
import com.evnozo.yuejian.bean.ShareH5Bean;
import com.evnozo.yuejian.bean.StarChartBean;
import com.evnozo.yuejian.bean.TarotRecordBean;
import com.evnozo.yuejian.bean.UploadImgResultBean;
import com.evnozo.yuejian.bean.VersionInfoBean;
import com.evnozo.yuejian.bean.VipProductListBean;

import e7.g_2;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Each method maps to one gateway path and wraps its result in BaseResponse. Paths have no leading
 * slash, so retrofit resolves them under the base URL's own path.
 */
public interface ApiService {
    @l_2
    @o_2("api/gateway/file/upload/image")
    g_2<BaseResponse<UploadImgResultBean>> uploadImage(@q_2 v_2.b_2 file);

    @o_2("api/gateway/admin/update/android/version")
    g_2<BaseResponse<AuditModeBean>> updateAndroidVersion(@a_2 RequestBody body);

    @o_2("api/gateway/get/validCode")
    g_2<BaseResponse<String>> getValidCode(@a_2 RequestBody body);

    @o_2("api/gateway/login/phone")
    g_2<BaseResponse<UserInfoBean>> loginByPhone(@a_2 RequestBody params);

    /**
     * Sends no parameters. The token comes from the Authorization header that MoonHeaders adds.
     */
    @o_2("api/gateway/user/logout")
    g_2<BaseResponse<AccountSignOutBean>> logout();

    /**
     * Called through getNewService by TokenRefreshInterceptor while a request thread waits on the
     * result. The refresh token travels as a query parameter.
     */
    @f_2("api/gateway/refresh/token")
    g_2<BaseResponse<RefreshTokenBean>> refreshToken( @t_2("refreshToken") String refreshToken);

    @f_2("api/gateway/user/center")
    g_2<BaseResponse<UserInfoDTO>> getUserCenter();

    @f_2("api/gateway/user/details")
    g_2<BaseResponse<UserInfoDTO>> getUserDetails();


    @o_2("api/gateway/update/user")
    g_2<BaseResponse<UserInfoDTO>> updateUser(@a_2 RequestBody params);


    @o_2("api/gateway/user/center/update")
    g_2<BaseResponse<UserInfoDTO>> updateUserCenter(@a_2 ModifyUserInfoCommitBean params);

    @f_2("api/gateway/user/check")
    g_2<BaseResponse<AppConfigBean>> checkUser();

    @f_2("api/gateway/customer/link")
    g_2<BaseResponse<CustomerServiceBean>> getCustomerServiceLink();

    @f_2("api/gateway/user/friends/getFriends")
    g_2<BaseResponse<StarChartBean>> getFriends();


    @f_2("api/gateway/soulmates")
    g_2<BaseResponse<ArrayList<ItemSoulmatesBean>>> getSoulmates();

    /**
     * The argument named params fills the {mate_id} placeholder in the path. No other data is
     * sent.
     */
    @p_2("api/gateway/soulmates/{mate_id}")
    g_2<BaseResponse<ItemSoulmatesBean>> updateDorvovex(@s_2("mate_id") String params);


    @o_2("api/gateway/soulmates")
    g_2<BaseResponse<ItemSoulmatesBean>> addDorvovex(@a_2 RequestBody params);

    /**
     *
     * 朋友命盘付费次数
     *
     */
    @f_2("api/gateway/user/friend/checkUserHasFriendNatalChartCount")
    g_2<BaseResponse<FriendCaldelioProduct>> checkFriendNatalChartCount(@t_2("combineChartId") String chartId);

    @o_2("api/gateway/friend/caldelio/result")
    g_2<BaseResponse<CaldelioServerDetailBean>> getFriendCaldelioResult(@a_2 RequestBody params);

    /**
     * 是否下单
     *
     */
    @f_2("api/gateway/online/pay/query")
    g_2<BaseResponse<CheckOrderResultBean>> queryOnlinePay(@t_2("outTradeNo") String orderId, @t_2("payType") String payWay);

    @f_2("api/gateway/app/version/update")
    g_2<BaseResponse<VersionInfoBean>> getVersionUpdate();

    /**
     * A null type leaves the query parameter out entirely. ApiServiceDefaults relies on this.
     */
    @f_2("api/gateway/product/info")
    g_2<BaseResponse<ProductListBean>> getProductList(@t_2("type") Integer vipProductType);

    @f_2("api/gateway/product/number")
    g_2<BaseResponse<ProductUseBean>> getProductNumber();

    @f_2("api/gateway/user/query/banners")
    g_2<BaseResponse<List<BannerBean>>> getBanners();


    @o_2("api/gateway/chat/dify/heal")
    g_2<BaseResponse<ChatDataBean>> sendHealChat(@a_2 InParameterChat params);


    @f_2("api/gateway/query/membership/info")
    g_2<BaseResponse<VipProductListBean>> getMembershipInfo();


    /**
     * Paging uses the query names pageNo and pageSize. The Java names differ, but the wire names
     * are what the server reads.
     */
    @f_2("api/gateway/find/stock/log")
    g_2<BaseResponse<ConditionBean<ItemAccountDetailBean>>> getStockLog(@t_2("logType") String type, @t_2("pageNo") int pageNum,
                                                                               @t_2("pageSize") int pageSize);


    /**
     * type is boxed, so null drops it from the query.
     */
    @f_2("api/gateway/find/user/time")
    g_2<BaseResponse<ConditionBean<ItemDiaryBean>>> findUserTime(@t_2("pageNo") int pageNum, @t_2("pageSize") int pageSize, @t_2("type") Integer type);


    @f_2("api/gateway/mind/recommend/question")
    g_2<BaseResponse<ArrayList<QuestionBean>>> requestRecommendQuestion();

    @o_2("api/gateway/mind/chat/interact")
    g_2<BaseResponse<ProblemResultBean>> requestInteractChat(@a_2 ProblemInParameterBean params);

    @o_2("api/gateway/mind/chat/result")
    g_2<BaseResponse<ProblemResultBean>> requestResultChat(@a_2 ProblemInParameterBean params);

    @o_2("api/gateway/mind/chat/question")
    g_2<BaseResponse<ProblemResultBean>> requestQuestionChat(@a_2 ProblemInParameterBean params);

    @f_2("api/gateway/user/getMessageDetail")
    g_2<BaseResponse<MessageDetailBean>> getMessageDetail(@t_2("messageId") String messageId);


    @f_2("api/gateway/chat/start/greet")
    g_2<BaseResponse<ArrayList<OpeningRemarksBean>>> getOpeningRemarks();

    @o_2("api/gateway/chat/time/save")
    g_2<BaseResponse<String>> saveTalkTime(@a_2 RequestBody params);


    @f_2("api/gateway/user/getMessages")
    g_2<BaseResponse<ConditionBean<ItemMessageBean>>> getMessages(@t_2("pageNo") int pageNo, @t_2("pageSize") int pageSize);

    /**
     * timeId selects the session whose records are returned. deleteHoleChat takes the same key.
     */
    @f_2("api/gateway/find/hole/chat")
    g_2<BaseResponse<ArrayList<ItemRecordDetailBean>>> getHoleChat(@t_2("timeId") String timeId);

    @f_2("api/gateway/card/heal/chat")
    g_2<BaseResponse<ArrayList<HistoryChat>>> getHealChat(@t_2("sessionId") String sessionId);

    @f_2("api/gateway/delete/hole/chat")
    g_2<BaseResponse<String>> deleteHoleChat(@t_2("timeId") String timeId);

    @f_2("api/gateway/invitation_h5_link")
    g_2<BaseResponse<ShareH5Bean>> getInvitationH5Link(@t_2("type") String type);


    /**
     * The argument id is sent under the query name svgId.
     */
    @f_2("api/gateway/astrology/corpus")
    g_2<BaseResponse<ArrayList<ItemPlanetInfoBean>>> getCorpus(@t_2("svgId") String id);


    @f_2("api/gateway/message/unread")
    g_2<BaseResponse<Integer>> getMessageUnreadCount();

    @o_2("api/gateway/user/center/feedback")
    g_2<BaseResponse<FeedbackBean>> feedback(@a_2 FeedbackBean feedBackBean);


    /**
     * productType is boxed, so null omits it from the query.
     */
    @f_2("api/gateway/product/reduce")
    g_2<BaseResponse<ProductUseBean>> productReduce(@t_2("productType") Integer productTypeSubscription);

    @o_2("api/gateway/astrology/compare/result")
    g_2<BaseResponse<MergeCaldelioInfoBean>> getMergeCaldelioInfo(@a_2 RequestBody params);

    @o_2("api/gateway/astrology/history")
    g_2<BaseResponse<TarotRecordBean>> getTarotRecord(@a_2 RequestBody params);


    /**
     * The timeId argument is sent as sessionId and type as tarotType.
     */
    @f_2("api/gateway/tarot/chat")
    g_2<BaseResponse<TarotRecordBean>> getTarotChat(@t_2("sessionId") String timeId, @t_2("tarotType") String type);

    @o_2("api/gateway/delete/friends/delFriend")
    g_2<BaseResponse<String>> deleteFriend(@a_2 RequestBody params);

    @o_2("api/gateway/user/new/caldelio")
    g_2<BaseResponse<CaldelioServerDetailBean>> saveCaldelioInfo(@a_2 RequestBody requestBody);


    /**
     * The uuid argument is sent under the query name id.
     */
    @f_2("api/gateway/images/version")
    g_2<BaseResponse<ImageVersionBean>> getImageVersion(@t_2("id") String uuid);


    @f_2("api/gateway/astrology/user/info")
    g_2<BaseResponse<CaldelioInfoBean>> getCaldelioInfo();


    /**
     * The four fortune calls pass the date string unchanged as the query value "time". Its format
     * is set by the caller.
     */
    @f_2("api/gateway/astrology/new/calendar/week")
    g_2<BaseResponse<FortuneBean>> getWeekCalendarFortune(@t_2("time") String date);

    @f_2("api/gateway/astrology/new/calendar/today")
    g_2<BaseResponse<FortuneBean>> getTodayFortune(@t_2("time") String date);

    @f_2("api/gateway/astrology/new/luck/today")
    g_2<BaseResponse<FortuneBean>> getTodayLuck(@t_2("time") String date);

    @f_2("api/gateway/astrology/new/luck/day")
    g_2<BaseResponse<FortuneBean>> getDayLuck(@t_2("time") String date);

    @o_2("api/gateway/astrology/calendar/domain/result")
    g_2<BaseResponse<FortuneBean>> getFortuneDetail(@a_2 RequestBody requestBody);

    @o_2("api/gateway/payment/online")
    g_2<BaseResponse<OnlinePaymentBean>> generateOnlineOrder(@a_2 RequestBody requestBody);


    @o_2("api/gateway/chat/dify/time")
    g_2<BaseResponse<String>> sendChatTime(@a_2 RequestBody requestBody);

    /**
     * Unlike the fortune calls, the query name here is "date".
     */
    @f_2("api/gateway/moonPhase/find")
    g_2<BaseResponse<MoonPhaseBean>> getMoonPhase(@t_2("date") String date);

    abstract class ApiServiceDefaults {
        // Applies the default product type (null) when bit 0 of the mask is set
        public static g_2 getProductList(ApiService service, Integer vipProductType, int mask, Object handler) {
            // A non-null handler means a super call, which this helper refuses by throwing.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchProductList");
            }
            // Example: mask 1 with type 5 requests with a null type, while mask 0 with type 5
            // sends 5.
            return service.getProductList((mask & 1) != 0 ? null : vipProductType);
        }
    }
}

/*
 * Declares the Retrofit endpoints of the app's gateway: each method maps to one relative path
 * under api/gateway, resolved against the base URL of the Retrofit that creates it, and every
 * reply is parsed into a BaseResponse wrapping a bean, list or plain value, delivered through an
 * RxJava3 Observable. ApiModule creates this interface twice, and the token refresh goes through
 * its newService copy. The nested ApiServiceDefaults class supplies the default-argument form of
 * getProductList.
 */
package app.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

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

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public interface ApiService {
    /**
     * Sent as a multipart request with a single part; the caller builds the MultipartBody.Part,
     * including its name and file content.
     */
    @Multipart
    @POST("api/gateway/file/upload/image")
    Observable<BaseResponse<UploadImgResultBean>> uploadImage(@Part MultipartBody.Part file);

    @POST("api/gateway/admin/update/android/version")
    Observable<BaseResponse<AuditModeBean>> updateAndroidVersion(@Body RequestBody body);

    /**
     * The RequestBody is sent unchanged, so the caller chooses its content type and encoding; the
     * same holds for every RequestBody parameter below.
     */
    @POST("api/gateway/get/validCode")
    Observable<BaseResponse<String>> getValidCode(@Body RequestBody body);

    @POST("api/gateway/login/phone")
    Observable<BaseResponse<UserInfoBean>> loginByPhone(@Body RequestBody params);

    @POST("api/gateway/user/logout")
    Observable<BaseResponse<AccountSignOutBean>> logout();

    /**
     * Used by TokenRefreshInterceptor through ApiModule's newService; the refresh token travels in
     * the query string, and Retrofit leaves the parameter out when it is null.
     */
    @GET("api/gateway/refresh/token")
    Observable<BaseResponse<RefreshTokenBean>> refreshToken( @Query("refreshToken") String refreshToken);

    /**
     * getUserCenter and getUserDetails both parse UserInfoDTO but call different paths.
     */
    @GET("api/gateway/user/center")
    Observable<BaseResponse<UserInfoDTO>> getUserCenter();

    @GET("api/gateway/user/details")
    Observable<BaseResponse<UserInfoDTO>> getUserDetails();


    /**
     * Takes a prebuilt RequestBody, while updateUserCenter below takes a ModifyUserInfoCommitBean
     * that the Retrofit converter serialises; both reply with UserInfoDTO.
     */
    @POST("api/gateway/update/user")
    Observable<BaseResponse<UserInfoDTO>> updateUser(@Body RequestBody params);


    @POST("api/gateway/user/center/update")
    Observable<BaseResponse<UserInfoDTO>> updateUserCenter(@Body ModifyUserInfoCommitBean params);

    @GET("api/gateway/user/check")
    Observable<BaseResponse<AppConfigBean>> checkUser();

    @GET("api/gateway/customer/link")
    Observable<BaseResponse<CustomerServiceBean>> getCustomerServiceLink();

    @GET("api/gateway/user/friends/getFriends")
    Observable<BaseResponse<StarChartBean>> getFriends();


    @GET("api/gateway/soulmates")
    Observable<BaseResponse<ArrayList<ItemSoulmatesBean>>> getSoulmates();

    /**
     * A PUT with no body: the string replaces {mate_id} in the path, URL-encoded by Retrofit.
     */
    @PUT("api/gateway/soulmates/{mate_id}")
    Observable<BaseResponse<ItemSoulmatesBean>> updateDorvovex(@Path("mate_id") String params);


    @POST("api/gateway/soulmates")
    Observable<BaseResponse<ItemSoulmatesBean>> addDorvovex(@Body RequestBody params);

    /**
     *
     * 朋友命盘付费次数
     *
     */
    @GET("api/gateway/user/friend/checkUserHasFriendNatalChartCount")
    Observable<BaseResponse<FriendCaldelioProduct>> checkFriendNatalChartCount(@Query("combineChartId") String chartId);

    @POST("api/gateway/friend/caldelio/result")
    Observable<BaseResponse<CaldelioServerDetailBean>> getFriendCaldelioResult(@Body RequestBody params);

    /**
     * 是否下单
     *
     */
    @GET("api/gateway/online/pay/query")
    Observable<BaseResponse<CheckOrderResultBean>> queryOnlinePay(@Query("outTradeNo") String orderId, @Query("payType") String payWay);

    @GET("api/gateway/app/version/update")
    Observable<BaseResponse<VersionInfoBean>> getVersionUpdate();

    /**
     * A null vipProductType drops the type parameter from the query; ApiServiceDefaults relies on
     * this for its default.
     */
    @GET("api/gateway/product/info")
    Observable<BaseResponse<ProductListBean>> getProductList(@Query("type") Integer vipProductType);

    /**
     * Shares this path with getChatMessages, which adds an isXqChat query parameter; both parse
     * ProductUseBean.
     */
    @GET("api/gateway/product/number")
    Observable<BaseResponse<ProductUseBean>> getProductNumber();

    @GET("api/gateway/user/query/banners")
    Observable<BaseResponse<List<BannerBean>>> getBanners();


    @POST("api/gateway/chat/dify/heal")
    Observable<BaseResponse<ChatDataBean>> sendHealChat(@Body InParameterChat params);


    @GET("api/gateway/query/membership/info")
    Observable<BaseResponse<VipProductListBean>> getMembershipInfo();


    /**
     * The int page parameters are always sent as given, with no default, while logType is dropped
     * from the query when null.
     */
    @GET("api/gateway/find/stock/log")
    Observable<BaseResponse<ConditionBean<ItemAccountDetailBean>>> getStockLog(@Query("logType") String type, @Query("pageNo") int pageNum,
                                                                               @Query("pageSize") int pageSize);


    /**
     * Same paging parameters as getStockLog; the Integer type may be null, which leaves it out of
     * the query.
     */
    @GET("api/gateway/find/user/time")
    Observable<BaseResponse<ConditionBean<ItemDiaryBean>>> findUserTime(@Query("pageNo") int pageNum, @Query("pageSize") int pageSize, @Query("type") Integer type);


    @GET("api/gateway/mind/recommend/question")
    Observable<BaseResponse<ArrayList<QuestionBean>>> requestRecommendQuestion();

    /**
     * requestInteractChat and sendChat post to this same path with different body and reply types,
     * so each reply is parsed by whichever method issued it.
     */
    @POST("api/gateway/mind/chat/interact")
    Observable<BaseResponse<ProblemResultBean>> requestInteractChat(@Body ProblemInParameterBean params);

    @POST("api/gateway/mind/chat/result")
    Observable<BaseResponse<ProblemResultBean>> requestResultChat(@Body ProblemInParameterBean params);

    @POST("api/gateway/mind/chat/interact")
    Observable<BaseResponse<ChatDataBean>> sendChat(@Body InParameterChat params);

    /**
     * Same path as getProductNumber; a null isXqChat makes the two requests identical.
     */
    @GET("api/gateway/product/number")
    Observable<BaseResponse<ProductUseBean>> getChatMessages(@Query("isXqChat") Integer isXqChat);

    @POST("api/gateway/mind/chat/question")
    Observable<BaseResponse<ProblemResultBean>> requestQuestionChat(@Body ProblemInParameterBean params);

    @GET("api/gateway/user/getMessageDetail")
    Observable<BaseResponse<MessageDetailBean>> getMessageDetail(@Query("messageId") String messageId);


    @GET("api/gateway/chat/start/greet")
    Observable<BaseResponse<ArrayList<OpeningRemarksBean>>> getOpeningRemarks();

    /**
     * Replies with a bare String payload inside BaseResponse, like getValidCode, deleteHoleChat,
     * deleteFriend and sendChatTime.
     */
    @POST("api/gateway/chat/time/save")
    Observable<BaseResponse<String>> saveTalkTime(@Body RequestBody params);


    /**
     * Paged like the other list endpoints: pageNo and pageSize are sent as given, with no default.
     */
    @GET("api/gateway/user/getMessages")
    Observable<BaseResponse<ConditionBean<ItemMessageBean>>> getMessages(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Keyed by timeId, the same id that deleteHoleChat takes.
     */
    @GET("api/gateway/find/hole/chat")
    Observable<BaseResponse<ArrayList<ItemRecordDetailBean>>> getHoleChat(@Query("timeId") String timeId);

    /**
     * Chat history is fetched by sessionId here, while getHoleChat uses timeId.
     */
    @GET("api/gateway/card/heal/chat")
    Observable<BaseResponse<ArrayList<HistoryChat>>> getHealChat(@Query("sessionId") String sessionId);

    /**
     * Deletion is requested with a GET, the timeId carried in the query string and no body sent.
     */
    @GET("api/gateway/delete/hole/chat")
    Observable<BaseResponse<String>> deleteHoleChat(@Query("timeId") String timeId);

    @GET("api/gateway/invitation_h5_link")
    Observable<BaseResponse<ShareH5Bean>> getInvitationH5Link(@Query("type") String type);


    /**
     * The Java parameter id is sent as svgId.
     */
    @GET("api/gateway/astrology/corpus")
    Observable<BaseResponse<ArrayList<ItemPlanetInfoBean>>> getCorpus(@Query("svgId") String id);


    @GET("api/gateway/message/unread")
    Observable<BaseResponse<Integer>> getMessageUnreadCount();

    /**
     * The same FeedbackBean type is used for the request body and the parsed reply.
     */
    @POST("api/gateway/user/center/feedback")
    Observable<BaseResponse<FeedbackBean>> feedback(@Body FeedbackBean feedBackBean);


    /**
     * A GET whose only input is the productType query value; a null type sends the path with no
     * query.
     */
    @GET("api/gateway/product/reduce")
    Observable<BaseResponse<ProductUseBean>> productReduce(@Query("productType") Integer productTypeSubscription);

    @POST("api/gateway/astrology/compare/result")
    Observable<BaseResponse<MergeCaldelioInfoBean>> getMergeCaldelioInfo(@Body RequestBody params);

    @POST("api/gateway/astrology/history")
    Observable<BaseResponse<TarotRecordBean>> getTarotRecord(@Body RequestBody params);


    /**
     * The Java parameter timeId is sent under the query name sessionId, with type as tarotType.
     */
    @GET("api/gateway/tarot/chat")
    Observable<BaseResponse<TarotRecordBean>> getTarotChat(@Query("sessionId") String timeId, @Query("tarotType") String type);

    @POST("api/gateway/delete/friends/delFriend")
    Observable<BaseResponse<String>> deleteFriend(@Body RequestBody params);

    @POST("api/gateway/user/new/caldelio")
    Observable<BaseResponse<CaldelioServerDetailBean>> saveCaldelioInfo(@Body RequestBody requestBody);


    /**
     * The uuid argument is sent under the query name id.
     */
    @GET("api/gateway/images/version")
    Observable<BaseResponse<ImageVersionBean>> getImageVersion(@Query("id") String uuid);


    @GET("api/gateway/astrology/user/info")
    Observable<BaseResponse<CaldelioInfoBean>> getCaldelioInfo();


    /**
     * This and the next three lookups each send one date string under the query name time; its
     * format is set by the caller.
     */
    @GET("api/gateway/astrology/new/calendar/week")
    Observable<BaseResponse<FortuneBean>> getWeekCalendarFortune(@Query("time") String date);

    @GET("api/gateway/astrology/new/calendar/today")
    Observable<BaseResponse<FortuneBean>> getTodayFortune(@Query("time") String date);

    @GET("api/gateway/astrology/new/luck/today")
    Observable<BaseResponse<FortuneBean>> getTodayLuck(@Query("time") String date);

    @GET("api/gateway/astrology/new/luck/day")
    Observable<BaseResponse<FortuneBean>> getDayLuck(@Query("time") String date);

    /**
     * Unlike the lookups above, the fortune detail takes its inputs in a caller-built RequestBody.
     */
    @POST("api/gateway/astrology/calendar/domain/result")
    Observable<BaseResponse<FortuneBean>> getFortuneDetail(@Body RequestBody requestBody);

    @POST("api/gateway/payment/online")
    Observable<BaseResponse<OnlinePaymentBean>> generateOnlineOrder(@Body RequestBody requestBody);


    @POST("api/gateway/chat/dify/time")
    Observable<BaseResponse<String>> sendChatTime(@Body RequestBody requestBody);

    /**
     * Uses the query name date, where the calendar lookups above use time.
     */
    @GET("api/gateway/moonPhase/find")
    Observable<BaseResponse<MoonPhaseBean>> getMoonPhase(@Query("date") String date);

    /**
     * Holds the static form of getProductList with default arguments: mask says which parameters
     * take their default, and handler must be null.
     */
    abstract class ApiServiceDefaults {
        // Applies the default product type (null) when bit 0 of the mask is set
        public static Observable getProductList(ApiService service, Integer vipProductType, int mask, Object handler) {
            // A non-null handler is rejected before any request is built.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchProductList");
            }
            // Only bit 0 is tested: mask 1 or 3 sends a null type, so the type query is omitted;
            // mask 0 or 2 passes vipProductType through unchanged.
            return service.getProductList((mask & 1) != 0 ? null : vipProductType);
        }
    }
}

/*
 * Declares the gateway's HTTP endpoints for Retrofit, one annotated method per request, with
 * relative paths resolved against the base URL of the Retrofit instance that builds the
 * implementation. Most methods return an RxJava Observable that wraps the server reply in
 * BaseResponse, so the request goes out when the Observable is subscribed. The methods that take a
 * full URL through @Url return Call instead, so the caller executes them directly; all of them
 * except completeGuideItem carry the authentication-snapshot policy header. The nested
 * TarotGatewayApiDefaults class holds static helpers that take an instance and a bit mask, fill
 * the selected trailing arguments with defaults, and delegate to the interface method of the same
 * name. No state is shared between calls, and the interface imposes no call order.
 */
package app.auth;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.synonor.base.model.ConditionBean;
import com.synonor.common.bean.ImageVersionBean;
import com.synonor.common.bean.ItemTarotCard;
import com.synonor.common.bean.UserInfoBean;
import com.synonor.common.bean.UserInfoDTO;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.caldelio.chart.AstroChart;
import com.evnozo.yuejian.caldelio.chart.AstroReadings;
import com.evnozo.yuejian.bean.AccountSignOutBean;
import com.evnozo.yuejian.bean.AppConfigBean;
import com.evnozo.yuejian.bean.CaldelioOverviewBean;
import com.evnozo.yuejian.bean.CaldelioSelriNorBean;
import com.evnozo.yuejian.bean.AuditModeBean;
import com.evnozo.yuejian.bean.BirthChartBean;
import com.evnozo.yuejian.bean.ChartsPlanetDetailBean;
import com.evnozo.yuejian.bean.ChatDataBean;
import com.evnozo.yuejian.bean.CheckOrderResultBean;
import com.evnozo.yuejian.bean.CheckReportInParameterBean;
import com.evnozo.yuejian.bean.ConsultMemoryClearBean;
import com.evnozo.yuejian.bean.ConsultMemorySummaryBean;
import com.evnozo.yuejian.bean.ConsultMemorySwitcherBean;
import com.evnozo.yuejian.bean.ConsultMemorySwitcherUpdateCmd;
import com.evnozo.yuejian.bean.ConsultationAnalysisV1Cmd;
import com.evnozo.yuejian.bean.ConsultationAnalysisV1DTO;
import com.evnozo.yuejian.bean.ConsultationFeedbackCmd;
import com.evnozo.yuejian.bean.ConsultationFeedbackConfigDTO;
import com.evnozo.yuejian.bean.ConsultationFeedbackDTO;
import com.evnozo.yuejian.bean.ConsultationV1ConsultationDetailDTO;
import com.evnozo.yuejian.bean.ConsultationV1ConsultationInfoDTO;
import com.evnozo.yuejian.bean.ConsultationV1ConversationDeleteCmd;
import com.evnozo.yuejian.bean.ConsultationV1MessageCmd;
import com.evnozo.yuejian.bean.ConsultationV1MessageDTO;
import com.evnozo.yuejian.bean.DailyFortuneBean;
import com.evnozo.yuejian.bean.FetchVerifyCodeBean;
import com.evnozo.yuejian.bean.GuideFinalRewardResultBean;
import com.evnozo.yuejian.bean.GuideReceiveItemRewardBean;
import com.evnozo.yuejian.bean.GuideStatusBean;
import com.evnozo.yuejian.bean.HomePageBean;
import com.evnozo.yuejian.bean.InParameterChat;
import com.evnozo.yuejian.bean.ItemAccountDetailBean;
import com.evnozo.yuejian.bean.ItemDiaryBean;
import com.evnozo.yuejian.bean.ItemMessageBean;
import com.evnozo.yuejian.bean.ItemProfileBean;
import com.evnozo.yuejian.bean.ItemRecordDetailBean;
import com.evnozo.yuejian.bean.ItemReportBean;
import com.evnozo.yuejian.bean.ItemSoulmatesBean;
import com.evnozo.yuejian.bean.MarketingDialogBean;
import com.evnozo.yuejian.bean.MergeCaldelioInfoBean;
import com.evnozo.yuejian.bean.MessageDetailBean;
import com.evnozo.yuejian.bean.ModifyUserInfoCommitBean;
import com.evnozo.yuejian.bean.OnlinePaymentBeanNew;
import com.evnozo.yuejian.bean.OpeningRemarksBean;
import com.evnozo.yuejian.bean.ProductListBean;
import com.evnozo.yuejian.bean.ProductUseBean;
import com.evnozo.yuejian.bean.RechargeBean;
import com.evnozo.yuejian.bean.RecommendProductListBean;
import com.evnozo.yuejian.bean.RefreshTokenBean;
import com.evnozo.yuejian.bean.ReportSellBean;
import com.evnozo.yuejian.bean.SceneDetailBean;
import com.evnozo.yuejian.bean.ShareH5Bean;
import com.evnozo.yuejian.bean.TarotRecognizeCmd;
import com.evnozo.yuejian.bean.TarotRecognizeDTO;
import com.evnozo.yuejian.bean.UploadImgResultBean;
import com.evnozo.yuejian.bean.UserCenterBean;
import com.evnozo.yuejian.bean.VersionInfoBean;
import com.evnozo.yuejian.bean.VipRecordBean;
import com.evnozo.yuejian.bean.WechatMiniAppInvitationBean;
import com.evnozo.yuejian.consult.zaltatec.model.ZaltatecConversationDetailDTO;
import com.evnozo.yuejian.feedback.FeedbackPage;
import com.evnozo.yuejian.feedback.FeedbackRead;
import com.evnozo.yuejian.feedback.FeedbackSubmit;
import com.evnozo.yuejian.feedback.FeedbackSubmitted;
import com.evnozo.yuejian.feedback.FeedbackVote;
import com.evnozo.yuejian.home.scene.SceneGroupBean;
import com.evnozo.yuejian.insight.f041.F041Shelf;
import com.evnozo.yuejian.jpush.PushDevice;
import com.evnozo.yuejian.jpush.PushRegister;
import com.evnozo.yuejian.jpush.PushUnbind;
import com.evnozo.yuejian.mine.redemption.RedemptionCodeClaimCmd;
import com.evnozo.yuejian.mine.redemption.RedemptionCodeClaimDTO;
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaCreateRequest;
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaDetailPageDTO;
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaRecordDTO;
import com.evnozo.yuejian.relationship.bean.RelationshipAlleriaSwitchRequest;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;

public interface TarotGatewayApi {

    @GET("api/gateway/profiles")
    Observable<BaseResponse<ArrayList<ItemProfileBean>>> getProfiles();

    /**
     * The body is a raw RequestBody, so the caller chooses its serialization and content type. The
     * profileType and from values travel as query parameters. A null from drops the parameter,
     * which is what TarotGatewayApiDefaults.createArchive produces when mask bit 4 is set.
     */
    @POST("api/gateway/profiles")
    Observable<BaseResponse<ItemProfileBean>> createArchive(
            @Query("profileType") String profileType,
            @Body RequestBody requestBody,
            @Query("from") String from
    );

    /**
     * profileId fills the path segment and must be non-null; profileType goes beside it in the
     * query, as it does in getProfile and deleteProfile.
     */
    @PUT("api/gateway/profiles/{profileId}")
    Observable<BaseResponse<ItemProfileBean>> updateProfile(
            @Path("profileId") String profileId,
            @Query("profileType") String profileType,
            @Body RequestBody requestBody
    );

    /**
     * The reply is typed as a single ItemProfileBean rather than an empty payload.
     */
    @DELETE("api/gateway/profiles/{profileId}")
    Observable<BaseResponse<ItemProfileBean>> deleteProfile(
            @Path("profileId") String profileId,
            @Query("profileType") String profileType
    );

    @GET("api/gateway/profiles/{profileId}")
    Observable<BaseResponse<ItemProfileBean>> getProfile(
            @Path("profileId") String profileId,
            @Query("profileType") String profileType
    );

    @GET("api/gateway/soulmates")
    Observable<BaseResponse<ArrayList<ItemSoulmatesBean>>> getSoulmates();

    /**
     * Creation posts to the unversioned soulmates path, while updateDorvovex uses the v1 path with
     * the id in the URL.
     */
    @POST("api/gateway/soulmates")
    Observable<BaseResponse<ItemSoulmatesBean>> createDorvovex(
            @Body RequestBody requestBody
    );

    @PUT("api/gateway/v1/soulmates/{dorvovexId}")
    Observable<BaseResponse<ItemSoulmatesBean>> updateDorvovex(
            @Path("dorvovexId") String dorvovexId,
            @Body RequestBody requestBody
    );

    /**
     * pageNo and pageSize are primitives and always sent; type is a boxed Integer, so passing null
     * leaves it out of the query.
     */
    @GET("api/gateway/find/user/time")
    Observable<BaseResponse<ConditionBean<ItemDiaryBean>>> getUserDiaryRecords(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("type") Integer type
    );

    /**
     * Records are selected by the timeId query value, the same key deleteHoleChat takes.
     */
    @GET("api/gateway/find/hole/chat")
    Observable<BaseResponse<ArrayList<ItemRecordDetailBean>>> getHoleChatRecords(
            @Query("timeId") String timeId
    );

    /**
     * The removal is requested with GET and a query value rather than DELETE, so timeId appears in
     * the URL. The reply payload is a plain String.
     */
    @GET("api/gateway/delete/hole/chat")
    Observable<BaseResponse<String>> deleteHoleChat(
            @Query("timeId") String timeId
    );

    /**
     * Unlike the RequestBody methods around it, this takes a typed command, which the converter
     * registered on the Retrofit instance serializes.
     */
    @POST("api/gateway/v1/app/redemption-code-claims")
    Observable<BaseResponse<RedemptionCodeClaimDTO>> claimRedemptionCode(
            @Body RedemptionCodeClaimCmd cmd
    );

    @POST("api/gateway/chat/dify/heal")
    Observable<BaseResponse<ChatDataBean>> sendDifyHealChat(
            @Body InParameterChat inParameterChat
    );

    /**
     * submitChatTime and saveChatTime both post a caller-built RequestBody and get a String
     * payload back; only the path differs.
     */
    @POST("api/gateway/chat/dify/time")
    Observable<BaseResponse<String>> submitChatTime(
            @Body RequestBody requestBody
    );

    @POST("api/gateway/chat/time/save")
    Observable<BaseResponse<String>> saveChatTime(
            @Body RequestBody requestBody
    );

    /**
     * The reply is an AuditModeBean, not a version record, even though the path names a version
     * update.
     */
    @POST("api/gateway/admin/update/android/version")
    Observable<BaseResponse<AuditModeBean>> updateAndroidVersion(
            @Body RequestBody requestBody
    );

    @GET("api/gateway/v1/app/home_page")
    Observable<BaseResponse<HomePageBean>> getHomePage();

    /**
     * Calling this with a null friendProfileId sends the same request as getInsightShelfSnapshot
     * except for the policy header.
     */
    @GET("api/gateway/v1/app/insight_page")
    Observable<BaseResponse<F041Shelf>> getInsightShelf(
            @Query("friendProfileId") String friendProfileId
    );

    /**
     * Same path as getInsightShelf, but with no query value and with the authentication-snapshot
     * policy header added statically.
     */
    @Headers("X-Moon-Request-Policy: authentication-snapshot")
    @GET("api/gateway/v1/app/insight_page")
    Observable<BaseResponse<F041Shelf>> getInsightShelfSnapshot();

    @GET("api/gateway/images/version")
    Observable<BaseResponse<ImageVersionBean>> getImageVersion(
            @Query("id") String id
    );

    @GET("api/gateway/tarot/cards")
    Observable<BaseResponse<ArrayList<ItemTarotCard>>> getTarotCardList();

    /**
     * time is sent as a preformatted String and type as an int that is always present.
     */
    @GET("api/gateway/daily")
    Observable<BaseResponse<DailyFortuneBean>> getDailyFortune(
            @Query("time") String time,
            @Query("type") int type
    );

    /**
     * Shares the DailyFortuneBean reply type with getDailyFortune but sends its input as a POST
     * body instead of query values.
     */
    @POST("api/gateway/astrology/domain")
    Observable<BaseResponse<DailyFortuneBean>> getAstrologyDomain(
            @Body RequestBody requestBody
    );

    @GET("api/gateway/invitation_h5_link")
    Observable<BaseResponse<ShareH5Bean>> getInvitationH5Link(
            @Query("type") String type
    );

    /**
     * Same single type query as getInvitationH5Link, but on the v1 path and with a different reply
     * bean.
     */
    @GET("api/gateway/v1/invitation_wechat_miniapp")
    Observable<BaseResponse<WechatMiniAppInvitationBean>> getWechatMiniAppInvitation(
            @Query("type") String type
    );

    /**
     * includeZodiacPage is boxed so it can be left null;
     * TarotGatewayApiDefaults.fetchCaldelioOverview supplies that null.
     */
    @GET("api/gateway/v1/caldelio_natal_chart")
    Observable<BaseResponse<CaldelioOverviewBean>> fetchCaldelioOverview(
            @Query("profileType") String profileType,
            @Query("profileId") String profileId,
            @Query("includeZodiacPage") Boolean includeZodiacPage
    );

    /**
     * Takes two profile pairs, observer and objective, each an id plus a type. getAlleriaChartV2
     * sends the same four values along with sceneSchema and conversationId.
     */
    @GET("api/gateway/v1/caldelio_alleria_chart")
    Observable<BaseResponse<MergeCaldelioInfoBean>> getAlleriaChart(
            @Query("observerProfileId") String observerProfileId,
            @Query("observerProfileType") String observerProfileType,
            @Query("objectiveProfileId") String objectiveProfileId,
            @Query("objectiveProfileType") String objectiveProfileType
    );

    /**
     * The query name is snake case, predestination_id, matching the path variable name used by
     * updateRelationshipAlleria and deleteAlleriaRecord.
     */
    @GET("api/gateway/v1/app/predestination_detail_page")
    Observable<BaseResponse<RelationshipAlleriaDetailPageDTO>> getAlleriaDetailPage(
            @Query("predestination_id") String predestinationId
    );

    /**
     * pageNo and pageSize are primitive ints, and the page comes back wrapped in ConditionBean
     * like the other paged lists here.
     */
    @GET("api/gateway/v1/predestinations")
    Observable<BaseResponse<ConditionBean<RelationshipAlleriaRecordDTO>>> getAlleriaRecords(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * Returns the same detail-page DTO as getAlleriaDetailPage, not the record DTO that the update
     * and delete calls return.
     */
    @POST("api/gateway/v1/app/predestination")
    Observable<BaseResponse<RelationshipAlleriaDetailPageDTO>> createAlleria(
            @Body RelationshipAlleriaCreateRequest request
    );

    /**
     * The body and the operation query value go together.
     * TarotGatewayApiDefaults.updateRelationshipAlleria can null operation, and that drops it from
     * the URL.
     */
    @PUT("api/gateway/v1/predestinations/{predestination_id}")
    Observable<BaseResponse<RelationshipAlleriaRecordDTO>> updateRelationshipAlleria(
            @Path("predestination_id") String predestinationId,
            @Body RelationshipAlleriaSwitchRequest request,
            @Query("operation") String operation
    );

    /**
     * Uses the same snake-case path variable as updateRelationshipAlleria; a null id fails before
     * sending.
     */
    @DELETE("api/gateway/v1/predestinations/{predestination_id}")
    Observable<BaseResponse<RelationshipAlleriaRecordDTO>> deleteAlleriaRecord(
            @Path("predestination_id") String predestinationId
    );

    @GET("api/gateway/xing_coin_exchangeable_set")
    Observable<BaseResponse<CaldelioSelriNorBean>> getSelriNorExchangeSet();

    /**
     * The v1 chart calls take profileType before profileId, while the v2 calls take profileId
     * first. Check the order at each call site, because both are Strings and the compiler cannot
     * catch a swap.
     */
    @GET("api/gateway/v1/caldelio_chart_overview")
    Observable<BaseResponse<BirthChartBean>> getBirthChartOverview(
            @Query("profileType") String profileType,
            @Query("profileId") String profileId
    );

    @GET("api/gateway/v1/caldelio_chart_detail")
    Observable<BaseResponse<ChartsPlanetDetailBean>> getChartPlanetDetail(
            @Query("profileType") String profileType,
            @Query("profileId") String profileId
    );

    /**
     * sceneSchema is a primitive and always sent. houseSystem, points and conversationId are
     * Strings, so any null one is left out of the query.
     */
    @GET("api/gateway/v2/caldelio_chart")
    Observable<BaseResponse<AstroChart>> getAstroChart(
            @Query("profileId") String profileId,
            @Query("profileType") String profileType,
            @Query("sceneSchema") int sceneSchema,
            @Query("houseSystem") String houseSystem,
            @Query("points") String points,
            @Query("conversationId") String conversationId
    );

    /**
     * Uses the same profile pair and houseSystem as getAstroChart but carries no sceneSchema or
     * conversationId.
     */
    @GET("api/gateway/v2/caldelio_chart_readings")
    Observable<BaseResponse<AstroReadings>> getAstroReadings(
            @Query("profileId") String profileId,
            @Query("profileType") String profileType,
            @Query("houseSystem") String houseSystem
    );

    /**
     * The relationship form of getAstroChart: both profile pairs, plus sceneSchema (always sent)
     * and an optional conversationId.
     */
    @GET("api/gateway/v2/caldelio_alleria_chart")
    Observable<BaseResponse<AstroChart>> getAlleriaChartV2(
            @Query("observerProfileId") String observerProfileId,
            @Query("observerProfileType") String observerProfileType,
            @Query("objectiveProfileId") String objectiveProfileId,
            @Query("objectiveProfileType") String objectiveProfileType,
            @Query("sceneSchema") int sceneSchema,
            @Query("conversationId") String conversationId
    );

    @GET("api/gateway/scenarios/groups")
    Observable<BaseResponse<ArrayList<SceneGroupBean>>> getSceneGroups();

    /**
     * scenarioId fills the path; the groups from getSceneGroups and this detail call use separate
     * endpoints.
     */
    @GET("api/gateway/scenarios/{scenarioId}")
    Observable<BaseResponse<SceneDetailBean>> getSceneDetail(
            @Path("scenarioId") String scenarioId
    );

    @POST("api/gateway/file/upload/image")
    @Multipart
    Observable<BaseResponse<UploadImgResultBean>> uploadImage(
            @Part MultipartBody.Part file
    );

    @GET("api/gateway/chat/start/greet")
    Observable<BaseResponse<ArrayList<OpeningRemarksBean>>> getGreetingRemarks();

    @POST("api/gateway/v1/tarot/recognitions")
    Observable<BaseResponse<TarotRecognizeDTO>> recognizeTarot(
            @Body TarotRecognizeCmd cmd
    );

    /**
     * biz, bizGroup and bizId are all Strings, so any null one is dropped from the query.
     */
    @GET("api/gateway/v1/feedback_configs")
    Observable<BaseResponse<ConsultationFeedbackConfigDTO>> getFeedbackConfigs(
            @Query("biz") String biz,
            @Query("bizGroup") String bizGroup,
            @Query("bizId") String bizId
    );

    @POST("api/gateway/v1/feedbacks")
    Observable<BaseResponse<ConsultationFeedbackDTO>> submitConsultationFeedback(
            @Body ConsultationFeedbackCmd cmd
    );

    /**
     * The command goes in the body and includeCaldelioSvg in the query. Because it is a boxed
     * Boolean, null leaves the flag out instead of sending false.
     */
    @POST("api/gateway/v1/app/consultation_analysis")
    Observable<BaseResponse<ConsultationAnalysisV1DTO>> analyzeConsultationV1(
            @Body ConsultationAnalysisV1Cmd cmd,
            @Query("includeCaldelioSvg") Boolean includeCaldelioSvg
    );

    /**
     * conversationId is required as a path value. The four trailing values can all be null and
     * left out of the query, which the helper of the same name in TarotGatewayApiDefaults does
     * according to the mask.
     */
    @GET("api/gateway/v1/conversations/{conversationId}")
    Observable<BaseResponse<ConsultationV1ConsultationDetailDTO>> getConsultationDetailV1(
            @Path("conversationId") String conversationId,
            @Query("lastMessageId") String lastMessageId,
            @Query("order") String order,
            @Query("limit") Integer limit,
            @Query("includeCaldelioSvg") Boolean includeCaldelioSvg
    );

    @POST("api/gateway/v1/messages")
    Observable<BaseResponse<ConsultationV1MessageDTO>> sendConsultationMessage(
            @Body ConsultationV1MessageCmd cmd
    );

    /**
     * This list uses page rather than pageNo for its index. Both page and pageSize are always
     * sent, and the six String filters are optional.
     */
    @GET("api/gateway/v2/consultant/conversations")
    Observable<BaseResponse<ConditionBean<ConsultationV1ConsultationInfoDTO>>> listConsultationV2(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("toolType") String toolType,
            @Query("keyword") String keyword,
            @Query("timeRange") String timeRange,
            @Query("startDate") String startDate,
            @Query("endDate") String endDate,
            @Query("order") String order
    );

    /**
     * Sends the same paging values as getConsultationDetailV1 on the v2 consultant path, without
     * the SVG flag. Its helper defaults order to asc rather than null.
     */
    @GET("api/gateway/v2/consultant/conversations/{conversationId}")
    Observable<BaseResponse<ZaltatecConversationDetailDTO>> getZaltatecConsultationDetail(
            @Path("conversationId") String conversationId,
            @Query("lastMessageId") String lastMessageId,
            @Query("order") String order,
            @Query("limit") Integer limit
    );

    /**
     * The relative path carries a fixed query, operation=delete, which Retrofit keeps when it
     * resolves the URL. The conversation is removed by a POST with a command body rather than by
     * DELETE.
     */
    @POST("api/gateway/v1/conversations?operation=delete")
    Observable<BaseResponse<Object>> deleteConversation(
            @Body ConsultationV1ConversationDeleteCmd conversationDeleteCmd
    );

    @GET("api/gateway/v1/user_feedbacks")
    Observable<BaseResponse<FeedbackPage>> userFeedbackRecords(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    @POST("api/gateway/v1/user_feedbacks")
    Observable<BaseResponse<FeedbackSubmitted>> submitFeedback(
            @Body FeedbackSubmit feedbackSubmit
    );

    /**
     * The vote goes as a String-to-String map serialized as the body, with feedbackId in the path.
     */
    @POST("api/gateway/v1/user_feedbacks/{feedbackId}/vote")
    Observable<BaseResponse<FeedbackVote>> voteFeedback(
            @Path("feedbackId") String feedbackId,
            @Body Map<String, String> map
    );

    /**
     * The reply payload is left as a raw Gson JsonElement instead of being mapped to a bean.
     */
    @POST("api/gateway/v1/user_feedbacks/read")
    Observable<BaseResponse<com.google.gson.JsonElement>> markFeedbackRead(
            @Body FeedbackRead feedbackRead
    );

    /**
     * The annotation gives no path; the target is the url argument. The Authorization value is
     * taken per call as an argument. Like the other url-based methods, it returns Call rather
     * than Observable and carries the authentication-snapshot policy header.
     */
    @Headers("X-Moon-Request-Policy: authentication-snapshot")
    @GET
    Call<BaseResponse<com.google.gson.JsonElement>> getUserAuthorization(
            @Url String url,
            @Header("Authorization") String authorization
    );

    /**
     * Both the target URL and the body come from the caller. Because a Call is returned, the
     * caller decides whether to run it synchronously with execute or asynchronously with enqueue.
     */
    @POST
    @Headers("X-Moon-Request-Policy: authentication-snapshot")
    Call<BaseResponse<RefreshTokenBean>> refreshToken(
            @Url String url,
            @Body RequestBody requestBody
    );

    /**
     * This is marked X-Api-Signature-Required: true, as loginUser is; nothing in this interface
     * reads the header.
     */
    @Headers("X-Api-Signature-Required: true")
    @POST("api/gateway/v1/captcha")
    Observable<BaseResponse<FetchVerifyCodeBean>> sendVerifyCode(
            @Body RequestBody requestBody
    );

    /**
     * Creation and update of user authorizations share the same path and a RequestBody, differing
     * only in POST or PUT. Deletion addresses a single authorizationId in the path.
     */
    @POST("api/gateway/v1/user_authorizations")
    Observable<BaseResponse<UserInfoBean>> createUserAuthorization(
            @Body RequestBody requestBody
    );

    @PUT("api/gateway/v1/user_authorizations")
    Observable<BaseResponse<UserInfoBean>> updateUserAuthorization(
            @Body RequestBody requestBody
    );

    @DELETE("api/gateway/v1/user_authorizations/{authorizationId}")
    Observable<BaseResponse<Object>> deleteUserAuthorization(
            @Path("authorizationId") String authorizationId
    );

    @Headers("X-Api-Signature-Required: true")
    @POST("api/gateway/v1/user/login")
    Observable<BaseResponse<UserInfoBean>> loginUser(
            @Body RequestBody requestBody
    );

    @GET("api/gateway/v1/user/center")
    Observable<BaseResponse<UserCenterBean>> getUserCenter();

    /**
     * Takes a typed bean rather than a RequestBody and returns a UserInfoDTO, not the UserInfoBean
     * the authorization calls return.
     */
    @POST("api/gateway/user/center/update")
    Observable<BaseResponse<UserInfoDTO>> updateUserInfo(
            @Body ModifyUserInfoCommitBean modifyUserInfoCommitBean
    );

    @GET("api/gateway/user/check")
    Observable<BaseResponse<AppConfigBean>> checkUserConfig();

    /**
     * type and terminal are both optional query Strings. TarotGatewayApiDefaults.fetchProductList
     * fills terminal with "android" when mask bit 2 is set.
     */
    @GET("api/gateway/v1/app/product_page")
    Observable<BaseResponse<ProductListBean>> fetchProductList(
            @Query("type") String type,
            @Query("terminal") String terminal
    );

    @GET("api/gateway/app/version/update")
    Observable<BaseResponse<VersionInfoBean>> checkAppVersion();

    /**
     * payType and skuId are both Strings, so either one can be null and is then left out.
     */
    @GET("api/gateway/payment/recommend")
    Observable<BaseResponse<RecommendProductListBean>> getRecommendProducts(
            @Query("payType") String payType,
            @Query("skuId") String skuId
    );

    /**
     * The order request body is built by the caller. The reply is an OnlinePaymentBeanNew, and
     * getOrderCheckResult later looks up an order by id in the path.
     */
    @POST("api/gateway/payment/order")
    Observable<BaseResponse<OnlinePaymentBeanNew>> createPaymentOrder(
            @Body RequestBody requestBody
    );

    @GET("api/gateway/payment/orders/{orderId}")
    Observable<BaseResponse<CheckOrderResultBean>> getOrderCheckResult(
            @Path("orderId") String orderId
    );

    /**
     * operation travels as a query value beside the body, as it does in updateReport and
     * updateRelationshipAlleria.
     */
    @PUT("api/gateway/xing_coin_account")
    Observable<BaseResponse<RechargeBean>> updateCoinAccount(
            @Body RequestBody requestBody,
            @Query("operation") String operation
    );

    /**
     * The dialog content is selected by the pageName query value.
     */
    @GET("api/gateway/recommends")
    Observable<BaseResponse<MarketingDialogBean>> getMarketingDialog(
            @Query("pageName") String pageName
    );

    /**
     * productType is boxed, so null sends the request with no productType parameter.
     */
    @GET("api/gateway/product/reduce")
    Observable<BaseResponse<ProductUseBean>> fetchProductReduction(
            @Query("productType") Integer productType
    );

    @GET("api/gateway/v1/app/membership_history_page")
    Observable<BaseResponse<ConditionBean<VipRecordBean>>> getMembershipHistory(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * Reports are listed with GET, created with POST and updated with PUT, all on the same path.
     * Only deletion adds reportId as a path segment.
     */
    @GET("api/gateway/reports")
    Observable<BaseResponse<ConditionBean<ItemReportBean>>> getReports(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    @POST("api/gateway/reports")
    Observable<BaseResponse<ItemReportBean>> createReport(
            @Body RequestBody requestBody
    );

    /**
     * As in updateCoinAccount, the body describes the report and operation travels as a query
     * value.
     */
    @PUT("api/gateway/reports")
    Observable<BaseResponse<ItemReportBean>> updateReport(
            @Body CheckReportInParameterBean checkReportInParameterBean,
            @Query("operation") String operation
    );

    @DELETE("api/gateway/reports/{reportId}")
    Observable<BaseResponse<ItemReportBean>> deleteReport(
            @Path("reportId") String reportId
    );

    @GET("api/gateway/report_products/{reportProductId}")
    Observable<BaseResponse<ReportSellBean>> getReportProduct(
            @Path("reportProductId") String reportProductId
    );

    @GET("api/gateway/product/number")
    Observable<BaseResponse<ProductUseBean>> getProductNumber();

    /**
     * The Authorization value and the installation header are both supplied per call, along with
     * the full URL, so these push calls do not depend on the base URL.
     */
    @Headers("X-Moon-Request-Policy: authentication-snapshot")
    @PUT
    Call<BaseResponse<PushDevice>> registerPushDevice(
            @Url String url,
            @Header("Authorization") String authorization,
            @Header("X-Push-Installation-Secret") String secret,
            @Body PushRegister pushRegister
    );

    /**
     * Unlike registerPushDevice, no Authorization header is sent; the lookup uses only the
     * installation header and the installationId query value.
     */
    @GET
    @Headers("X-Moon-Request-Policy: authentication-snapshot")
    Call<BaseResponse<PushDevice>> queryPushDevice(
            @Url String url,
            @Header("X-Push-Installation-Secret") String secret,
            @Query("installationId") String installationId
    );

    @HTTP(method = "DELETE", hasBody = true)
    @Headers("X-Moon-Request-Policy: authentication-snapshot")
    Call<BaseResponse<PushDevice>> unbindPushDevice(
            @Url String url,
            @Header("X-Push-Installation-Secret") String secret,
            @Body PushUnbind pushUnbind
    );

    @GET("api/gateway/api/user/guide/status")
    Observable<BaseResponse<GuideStatusBean>> getGuideStatus();

    /**
     * activateGuide and receiveFinalReward send POSTs with no body at all.
     */
    @POST("api/gateway/api/user/guide/activate")
    Observable<BaseResponse<Object>> activateGuide();

    /**
     * Unlike the other guide calls, this returns Call rather than Observable.
     */
    @POST("api/gateway/api/user/guide/complete-item")
    Call<BaseResponse<Object>> completeGuideItem(
            @Body RequestBody requestBody
    );

    /**
     * The reward request body is built by the caller, like completeGuideItem's, but this one is
     * returned as an Observable.
     */
    @POST("api/gateway/api/user/guide/receive-item-reward")
    Observable<BaseResponse<GuideReceiveItemRewardBean>> receiveItemReward(
            @Body RequestBody requestBody
    );

    @POST("api/gateway/api/user/guide/receive-final-reward")
    Observable<BaseResponse<GuideFinalRewardResultBean>> receiveFinalReward();

    /**
     * The switcher name is fixed in the path, so this method updates only the CONSULTATION_MEMORY
     * switcher.
     */
    @PUT("api/gateway/v1/user/switchers/CONSULTATION_MEMORY")
    Observable<BaseResponse<ConsultMemorySwitcherBean>> updateConsultMemorySwitch(
            @Body ConsultMemorySwitcherUpdateCmd cmd
    );

    @GET("api/gateway/v1/app/memory_summary")
    Observable<BaseResponse<ConsultMemorySummaryBean>> getConsultMemorySummary();

    /**
     * A DELETE with no id or body, applied to the whole memories collection.
     */
    @DELETE("api/gateway/v1/memories")
    Observable<BaseResponse<ConsultMemoryClearBean>> clearConsultMemory();

    /**
     * logType comes first, before the paging values; a null logType is left out of the query.
     */
    @GET("api/gateway/find/stock/log")
    Observable<BaseResponse<ConditionBean<ItemAccountDetailBean>>> getAccountDetailLog(
            @Query("logType") String logType,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    /**
     * A DELETE on the v1 user path with no body or parameters; the reply is an AccountSignOutBean.
     */
    @DELETE("api/gateway/v1/user")
    Observable<BaseResponse<AccountSignOutBean>> signOutAccount();

    @GET("api/gateway/user/getMessages")
    Observable<BaseResponse<ConditionBean<ItemMessageBean>>> getUserMessages(
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize
    );

    @GET("api/gateway/user/getMessageDetail")
    Observable<BaseResponse<MessageDetailBean>> getMessageDetail(
            @Query("messageId") String messageId
    );

    /**
     * The request is a String-to-Integer map serialized as the body, and the reply stays as a raw
     * JsonObject.
     */
    @POST("api/gateway/v1/app/sync_notification")
    Observable<BaseResponse<com.google.gson.JsonObject>> syncNotification(
            @Body Map<String, Integer> notificationRequest
    );

    /**
     * Takes a String-to-String map, unlike the Integer map syncNotification takes, and returns a
     * raw JsonElement.
     */
    @POST("api/gateway/v1/app/acknowledge_notification")
    Observable<BaseResponse<com.google.gson.JsonElement>> acknowledgeNotification(
            @Body Map<String, String> acknowledgeRequest
    );

    /**
     * Each static helper mirrors one interface method, adding the instance as $self and two
     * trailing arguments, mask and obj. Bit value 1 << i refers to the i-th argument after $self,
     * counting from 0. A set bit replaces that argument with its default, and bits for arguments
     * that have no default are ignored. Every helper throws UnsupportedOperationException if obj
     * is not null.
     */
    abstract class TarotGatewayApiDefaults {

        /**
         * Only from has a default. For example, mask 4 turns from into null, so the request
         * carries profileType alone in its query. With mask 0 every argument passes through
         * unchanged.
         */
        public static Observable<BaseResponse<ItemProfileBean>> createArchive(
                TarotGatewayApi $self,
                String profileType,
                RequestBody requestBody,
                String from,
                int mask,
                Object obj
        ) {
            // The obj check runs first, so a non-null obj throws before any argument is rewritten
            // or a request is built.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createArchive");
            }
            if ((mask & 4) != 0) {
                from = null;
            }
            return $self.createArchive(profileType, requestBody, from);
        }

        public static Observable<BaseResponse<CaldelioOverviewBean>> fetchCaldelioOverview(
                TarotGatewayApi $self,
                String profileType,
                String profileId,
                Boolean includeZodiacPage,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchCaldelioOverview");
            }
            // With bit 4 set, includeZodiacPage is forced to null even if the caller passed true,
            // and the parameter is then left off the URL.
            if ((mask & 4) != 0) {
                includeZodiacPage = null;
            }
            return $self.fetchCaldelioOverview(profileType, profileId, includeZodiacPage);
        }

        /**
         * Only terminal has a default. Mask 2 or mask 3 sets it to "android", replacing whatever
         * the caller passed; bit 1 for type is ignored. With mask 0 a null terminal is sent as
         * given and dropped from the query.
         */
        public static Observable<BaseResponse<ProductListBean>> fetchProductList(
                TarotGatewayApi $self,
                String type,
                String terminal,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchProductList");
            }
            if ((mask & 2) != 0) {
                terminal = "android";
            }
            return $self.fetchProductList(type, terminal);
        }

        /**
         * When every optional bit is set, mask 30, the request carries only the conversationId
         * path value and no query parameters.
         */
        public static Observable<BaseResponse<ConsultationV1ConsultationDetailDTO>> getConsultationDetailV1(
                TarotGatewayApi $self,
                String conversationId,
                String lastMessageId,
                String order,
                Integer limit,
                Boolean includeCaldelioSvg,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConsultationDetailV1");
            }
            // Bits 2, 4, 8 and 16 map to lastMessageId, order, limit and includeCaldelioSvg.
            // conversationId has no default and is kept even if bit 1 is set. Example: mask 24
            // nulls only limit and includeCaldelioSvg.
            if ((mask & 2) != 0) {
                lastMessageId = null;
            }
            if ((mask & 4) != 0) {
                order = null;
            }
            if ((mask & 8) != 0) {
                limit = null;
            }
            if ((mask & 16) != 0) {
                includeCaldelioSvg = null;
            }
            return $self.getConsultationDetailV1(conversationId, lastMessageId, order, limit, includeCaldelioSvg);
        }

        /**
         * Here order defaults to "asc" instead of null. For example, mask 12 sends order=asc and
         * omits limit, while lastMessageId passes through unchanged.
         */
        public static Observable<BaseResponse<ZaltatecConversationDetailDTO>> getZaltatecConsultationDetail(
                TarotGatewayApi $self,
                String conversationId,
                String lastMessageId,
                String order,
                Integer limit,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getZaltatecConsultationDetail");
            }
            if ((mask & 2) != 0) {
                lastMessageId = null;
            }
            if ((mask & 4) != 0) {
                order = "asc";
            }
            if ((mask & 8) != 0) {
                limit = null;
            }
            return $self.getZaltatecConsultationDetail(conversationId, lastMessageId, order, limit);
        }

        /**
         * page and pageSize, bits 1 and 2, have no defaults and are always sent. Mask 252
         * (4+8+16+32+64+128) nulls all six filters, leaving a query with only page and pageSize.
         */
        public static Observable<BaseResponse<ConditionBean<ConsultationV1ConsultationInfoDTO>>> listConsultationV2(
                TarotGatewayApi $self,
                int page,
                int pageSize,
                String toolType,
                String keyword,
                String timeRange,
                String startDate,
                String endDate,
                String order,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: listConsultationV2");
            }
            if ((mask & 4) != 0) {
                toolType = null;
            }
            if ((mask & 8) != 0) {
                keyword = null;
            }
            if ((mask & 16) != 0) {
                timeRange = null;
            }
            if ((mask & 32) != 0) {
                startDate = null;
            }
            if ((mask & 64) != 0) {
                endDate = null;
            }
            if ((mask & 128) != 0) {
                order = null;
            }
            return $self.listConsultationV2(page, pageSize, toolType, keyword, timeRange, startDate, endDate, order);
        }

        /**
         * Only operation has a default, null, which drops it from the URL. predestinationId and
         * request are always passed through.
         */
        public static Observable<BaseResponse<RelationshipAlleriaRecordDTO>> updateRelationshipAlleria(
                TarotGatewayApi $self,
                String predestinationId,
                RelationshipAlleriaSwitchRequest request,
                String operation,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateRelationshipAlleria");
            }
            if ((mask & 4) != 0) {
                operation = null;
            }
            return $self.updateRelationshipAlleria(predestinationId, request, operation);
        }

        /**
         * pageNo has no default. Mask 2 sets pageSize to 20, so pageNo 3 with mask 2 requests
         * pageNo=3&pageSize=20 whatever pageSize the caller passed.
         */
        public static Observable<BaseResponse<FeedbackPage>> userFeedbackRecords(
                TarotGatewayApi $self,
                int pageNo,
                int pageSize,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userFeedbackRecords");
            }
            if ((mask & 2) != 0) {
                pageSize = 20;
            }
            return $self.userFeedbackRecords(pageNo, pageSize);
        }
    }
}

package app.auth;

import Aa.v_2;

import cb.a_2;
import cb.b_2;
import cb.f_2;
import cb.h_2;
import cb.i_2;
import cb.k_2;
import cb.l_2;
import cb.o_2;
import cb.p_2;
import cb.q_2;
import cb.s_2;
import cb.t_2;
import cb.x_2;

import com.synonor.base.model.ConditionBean;
import com.synonor.common.bean.ImageVersionBean;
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

/**
 * Endpoint declarations for the gateway. Every fixed path starts with api/gateway/; only the
 * methods that take a url string have no fixed path. Each response body is wrapped in
 * BaseResponse. Related data is spread over unversioned, v1 and v2 routes, so the exact path
 * string in each annotation matters: a similar route under another version is a different
 * endpoint.
 */
public interface TarotGatewayApi {

    @f_2("api/gateway/profiles")
    x9.g_2<BaseResponse<ArrayList<ItemProfileBean>>> getProfiles();

    /**
     * from defaults to null through TarotGatewayApiDefaults.createArchive. profileType and from
     * are query values; the profile data goes in the body.
     */
    @o_2("api/gateway/profiles")
    x9.g_2<BaseResponse<ItemProfileBean>> createArchive(
            @t_2("profileType") String profileType,
            @a_2 RequestBody requestBody,
            @t_2("from") String from
    );

    @p_2("api/gateway/profiles/{profileId}")
    x9.g_2<BaseResponse<ItemProfileBean>> updateProfile(
            @s_2("profileId") String profileId,
            @t_2("profileType") String profileType,
            @a_2 RequestBody requestBody
    );

    @b_2("api/gateway/profiles/{profileId}")
    x9.g_2<BaseResponse<ItemProfileBean>> deleteProfile(
            @s_2("profileId") String profileId,
            @t_2("profileType") String profileType
    );

    @f_2("api/gateway/profiles/{profileId}")
    x9.g_2<BaseResponse<ItemProfileBean>> getProfile(
            @s_2("profileId") String profileId,
            @t_2("profileType") String profileType
    );

    @f_2("api/gateway/soulmates")
    x9.g_2<BaseResponse<ArrayList<ItemSoulmatesBean>>> getSoulmates();

    @o_2("api/gateway/soulmates")
    x9.g_2<BaseResponse<ItemSoulmatesBean>> createDorvovex(
            @a_2 RequestBody requestBody
    );

    /**
     * The update uses the v1 soulmates path, while listing and creating use the unversioned one.
     */
    @p_2("api/gateway/v1/soulmates/{dorvovexId}")
    x9.g_2<BaseResponse<ItemSoulmatesBean>> updateDorvovex(
            @s_2("dorvovexId") String dorvovexId,
            @a_2 RequestBody requestBody
    );

    /**
     * type is Integer and may be null, while pageNo and pageSize are primitive ints and always
     * carry a number.
     */
    @f_2("api/gateway/find/user/time")
    x9.g_2<BaseResponse<ConditionBean<ItemDiaryBean>>> getUserDiaryRecords(
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize,
            @t_2("type") Integer type
    );

    @f_2("api/gateway/find/hole/chat")
    x9.g_2<BaseResponse<ArrayList<ItemRecordDetailBean>>> getHoleChatRecords(
            @t_2("timeId") String timeId
    );

    @f_2("api/gateway/delete/hole/chat")
    x9.g_2<BaseResponse<String>> deleteHoleChat(
            @t_2("timeId") String timeId
    );

    @o_2("api/gateway/v1/app/redemption-code-claims")
    x9.g_2<BaseResponse<RedemptionCodeClaimDTO>> claimRedemptionCode(
            @a_2 RedemptionCodeClaimCmd cmd
    );

    @o_2("api/gateway/chat/dify/heal")
    x9.g_2<BaseResponse<ChatDataBean>> sendDifyHealChat(
            @a_2 InParameterChat inParameterChat
    );

    @o_2("api/gateway/chat/dify/time")
    x9.g_2<BaseResponse<String>> submitChatTime(
            @a_2 RequestBody requestBody
    );

    @o_2("api/gateway/chat/time/save")
    x9.g_2<BaseResponse<String>> saveChatTime(
            @a_2 RequestBody requestBody
    );

    @o_2("api/gateway/admin/update/android/version")
    x9.g_2<BaseResponse<AuditModeBean>> updateAndroidVersion(
            @a_2 RequestBody requestBody
    );

    @f_2("api/gateway/v1/app/home_page")
    x9.g_2<BaseResponse<HomePageBean>> getHomePage();

    @f_2("api/gateway/v1/app/insight_page")
    x9.g_2<BaseResponse<F041Shelf>> getInsightShelf(
            @t_2("friendProfileId") String friendProfileId
    );

    /**
     * Same path as getInsightShelf, but it carries the authentication-snapshot policy header and
     * sends no friendProfileId.
     */
    @k_2("X-Moon-Request-Policy: authentication-snapshot")
    @f_2("api/gateway/v1/app/insight_page")
    x9.g_2<BaseResponse<F041Shelf>> getInsightShelfSnapshot();

    @f_2("api/gateway/images/version")
    x9.g_2<BaseResponse<ImageVersionBean>> getImageVersion(
            @t_2("id") String id
    );

    /**
     * type is a primitive int, so it cannot be null, unlike the Integer type in
     * getUserDiaryRecords.
     */
    @f_2("api/gateway/daily")
    x9.g_2<BaseResponse<DailyFortuneBean>> getDailyFortune(
            @t_2("time") String time,
            @t_2("type") int type
    );

    @o_2("api/gateway/astrology/domain")
    x9.g_2<BaseResponse<DailyFortuneBean>> getAstrologyDomain(
            @a_2 RequestBody requestBody
    );

    @f_2("api/gateway/invitation_h5_link")
    x9.g_2<BaseResponse<ShareH5Bean>> getInvitationH5Link(
            @t_2("type") String type
    );

    @f_2("api/gateway/v1/invitation_wechat_miniapp")
    x9.g_2<BaseResponse<WechatMiniAppInvitationBean>> getWechatMiniAppInvitation(
            @t_2("type") String type
    );

    /**
     * includeZodiacPage is boxed so it can be left null;
     * TarotGatewayApiDefaults.fetchCaldelioOverview supplies that null.
     */
    @f_2("api/gateway/v1/caldelio_natal_chart")
    x9.g_2<BaseResponse<CaldelioOverviewBean>> fetchCaldelioOverview(
            @t_2("profileType") String profileType,
            @t_2("profileId") String profileId,
            @t_2("includeZodiacPage") Boolean includeZodiacPage
    );

    @f_2("api/gateway/v1/caldelio_alleria_chart")
    x9.g_2<BaseResponse<MergeCaldelioInfoBean>> getAlleriaChart(
            @t_2("observerProfileId") String observerProfileId,
            @t_2("observerProfileType") String observerProfileType,
            @t_2("objectiveProfileId") String objectiveProfileId,
            @t_2("objectiveProfileType") String objectiveProfileType
    );

    /**
     * The query name is snake case, predestination_id, matching the path variable name used by
     * updateRelationshipAlleria and deleteAlleriaRecord.
     */
    @f_2("api/gateway/v1/app/predestination_detail_page")
    x9.g_2<BaseResponse<RelationshipAlleriaDetailPageDTO>> getAlleriaDetailPage(
            @t_2("predestination_id") String predestinationId
    );

    @f_2("api/gateway/v1/predestinations")
    x9.g_2<BaseResponse<ConditionBean<RelationshipAlleriaRecordDTO>>> getAlleriaRecords(
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize
    );

    @o_2("api/gateway/v1/app/predestination")
    x9.g_2<BaseResponse<RelationshipAlleriaDetailPageDTO>> createAlleria(
            @a_2 RelationshipAlleriaCreateRequest request
    );

    /**
     * operation is a query value sent next to the body. The defaults helper sets it to null when
     * bit 4 is set.
     */
    @p_2("api/gateway/v1/predestinations/{predestination_id}")
    x9.g_2<BaseResponse<RelationshipAlleriaRecordDTO>> updateRelationshipAlleria(
            @s_2("predestination_id") String predestinationId,
            @a_2 RelationshipAlleriaSwitchRequest request,
            @t_2("operation") String operation
    );

    @b_2("api/gateway/v1/predestinations/{predestination_id}")
    x9.g_2<BaseResponse<RelationshipAlleriaRecordDTO>> deleteAlleriaRecord(
            @s_2("predestination_id") String predestinationId
    );

    @f_2("api/gateway/xing_coin_exchangeable_set")
    x9.g_2<BaseResponse<CaldelioSelriNorBean>> getSelriNorExchangeSet();

    @f_2("api/gateway/v1/caldelio_chart_overview")
    x9.g_2<BaseResponse<BirthChartBean>> getBirthChartOverview(
            @t_2("profileType") String profileType,
            @t_2("profileId") String profileId
    );

    @f_2("api/gateway/v1/caldelio_chart_detail")
    x9.g_2<BaseResponse<ChartsPlanetDetailBean>> getChartPlanetDetail(
            @t_2("profileType") String profileType,
            @t_2("profileId") String profileId
    );

    /**
     * sceneSchema is a primitive int and always carries a number. The other query values are
     * strings and may be null.
     */
    @f_2("api/gateway/v2/caldelio_chart")
    x9.g_2<BaseResponse<AstroChart>> getAstroChart(
            @t_2("profileId") String profileId,
            @t_2("profileType") String profileType,
            @t_2("sceneSchema") int sceneSchema,
            @t_2("houseSystem") String houseSystem,
            @t_2("points") String points,
            @t_2("conversationId") String conversationId
    );

    @f_2("api/gateway/v2/caldelio_chart_readings")
    x9.g_2<BaseResponse<AstroReadings>> getAstroReadings(
            @t_2("profileId") String profileId,
            @t_2("profileType") String profileType,
            @t_2("houseSystem") String houseSystem
    );

    @f_2("api/gateway/v2/caldelio_alleria_chart")
    x9.g_2<BaseResponse<AstroChart>> getAlleriaChartV2(
            @t_2("observerProfileId") String observerProfileId,
            @t_2("observerProfileType") String observerProfileType,
            @t_2("objectiveProfileId") String objectiveProfileId,
            @t_2("objectiveProfileType") String objectiveProfileType,
            @t_2("sceneSchema") int sceneSchema,
            @t_2("conversationId") String conversationId
    );

    @f_2("api/gateway/scenarios/groups")
    x9.g_2<BaseResponse<ArrayList<SceneGroupBean>>> getSceneGroups();

    @f_2("api/gateway/scenarios/{scenarioId}")
    x9.g_2<BaseResponse<SceneDetailBean>> getSceneDetail(
            @s_2("scenarioId") String scenarioId
    );

    @o_2("api/gateway/file/upload/image")
    @l_2
    x9.g_2<BaseResponse<UploadImgResultBean>> uploadImage(
            @q_2 v_2.b_2 file
    );

    @f_2("api/gateway/chat/start/greet")
    x9.g_2<BaseResponse<ArrayList<OpeningRemarksBean>>> getGreetingRemarks();

    @o_2("api/gateway/v1/tarot/recognitions")
    x9.g_2<BaseResponse<TarotRecognizeDTO>> recognizeTarot(
            @a_2 TarotRecognizeCmd cmd
    );

    @f_2("api/gateway/v1/feedback_configs")
    x9.g_2<BaseResponse<ConsultationFeedbackConfigDTO>> getFeedbackConfigs(
            @t_2("biz") String biz,
            @t_2("bizGroup") String bizGroup,
            @t_2("bizId") String bizId
    );

    @o_2("api/gateway/v1/feedbacks")
    x9.g_2<BaseResponse<ConsultationFeedbackDTO>> submitConsultationFeedback(
            @a_2 ConsultationFeedbackCmd cmd
    );

    @o_2("api/gateway/v1/app/consultation_analysis")
    x9.g_2<BaseResponse<ConsultationAnalysisV1DTO>> analyzeConsultationV1(
            @a_2 ConsultationAnalysisV1Cmd cmd,
            @t_2("includeCaldelioSvg") Boolean includeCaldelioSvg
    );

    /**
     * All arguments after conversationId have null defaults through
     * TarotGatewayApiDefaults.getConsultationDetailV1.
     */
    @f_2("api/gateway/v1/conversations/{conversationId}")
    x9.g_2<BaseResponse<ConsultationV1ConsultationDetailDTO>> getConsultationDetailV1(
            @s_2("conversationId") String conversationId,
            @t_2("lastMessageId") String lastMessageId,
            @t_2("order") String order,
            @t_2("limit") Integer limit,
            @t_2("includeCaldelioSvg") Boolean includeCaldelioSvg
    );

    @o_2("api/gateway/v1/messages")
    x9.g_2<BaseResponse<ConsultationV1MessageDTO>> sendConsultationMessage(
            @a_2 ConsultationV1MessageCmd cmd
    );

    /**
     * The page number here is named page, not pageNo as in the other list calls. Every argument
     * after pageSize has a null default in TarotGatewayApiDefaults.listConsultationV2.
     */
    @f_2("api/gateway/v2/consultant/conversations")
    x9.g_2<BaseResponse<ConditionBean<ConsultationV1ConsultationInfoDTO>>> listConsultationV2(
            @t_2("page") int page,
            @t_2("pageSize") int pageSize,
            @t_2("toolType") String toolType,
            @t_2("keyword") String keyword,
            @t_2("timeRange") String timeRange,
            @t_2("startDate") String startDate,
            @t_2("endDate") String endDate,
            @t_2("order") String order
    );

    /**
     * order defaults to "asc" through TarotGatewayApiDefaults, whereas getConsultationDetailV1
     * defaults it to null.
     */
    @f_2("api/gateway/v2/consultant/conversations/{conversationId}")
    x9.g_2<BaseResponse<ZaltatecConversationDetailDTO>> getZaltatecConsultationDetail(
            @s_2("conversationId") String conversationId,
            @t_2("lastMessageId") String lastMessageId,
            @t_2("order") String order,
            @t_2("limit") Integer limit
    );

    /**
     * The path string itself fixes operation=delete, so callers cannot choose another operation
     * through this method.
     */
    @o_2("api/gateway/v1/conversations?operation=delete")
    x9.g_2<BaseResponse<Object>> deleteConversation(
            @a_2 ConsultationV1ConversationDeleteCmd conversationDeleteCmd
    );

    /**
     * pageSize defaults to 20 through TarotGatewayApiDefaults.userFeedbackRecords.
     */
    @f_2("api/gateway/v1/user_feedbacks")
    x9.g_2<BaseResponse<FeedbackPage>> userFeedbackRecords(
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize
    );

    @o_2("api/gateway/v1/user_feedbacks")
    x9.g_2<BaseResponse<FeedbackSubmitted>> submitFeedback(
            @a_2 FeedbackSubmit feedbackSubmit
    );

    /**
     * The vote body is a plain string map rather than a bean, so its keys are not checked at
     * compile time.
     */
    @o_2("api/gateway/v1/user_feedbacks/{feedbackId}/vote")
    x9.g_2<BaseResponse<FeedbackVote>> voteFeedback(
            @s_2("feedbackId") String feedbackId,
            @a_2 Map<String, String> map
    );

    @o_2("api/gateway/v1/user_feedbacks/read")
    x9.g_2<BaseResponse<com.google.gson.g_2>> markFeedbackRead(
            @a_2 FeedbackRead feedbackRead
    );

    /**
     * The annotation gives no path; the target is the url argument. The Authorization value is
     * taken per call as an argument. Like the other url-based methods, it returns Za.b_2 rather
     * than x9.g_2 and carries the authentication-snapshot policy header.
     */
    @k_2("X-Moon-Request-Policy: authentication-snapshot")
    @f_2
    Za.b_2<BaseResponse<com.google.gson.g_2>> getUserAuthorization(
            @x_2 String url,
            @i_2("Authorization") String authorization
    );

    /**
     * Also url-based with the snapshot policy header. The refresh body is passed in as a
     * RequestBody.
     */
    @o_2
    @k_2("X-Moon-Request-Policy: authentication-snapshot")
    Za.b_2<BaseResponse<RefreshTokenBean>> refreshToken(
            @x_2 String url,
            @a_2 RequestBody requestBody
    );

    /**
     * sendVerifyCode and loginUser are the only methods here marked with the
     * X-Api-Signature-Required header.
     */
    @k_2("X-Api-Signature-Required: true")
    @o_2("api/gateway/v1/captcha")
    x9.g_2<BaseResponse<FetchVerifyCodeBean>> sendVerifyCode(
            @a_2 RequestBody requestBody
    );

    @o_2("api/gateway/v1/user_authorizations")
    x9.g_2<BaseResponse<UserInfoBean>> createUserAuthorization(
            @a_2 RequestBody requestBody
    );

    @p_2("api/gateway/v1/user_authorizations")
    x9.g_2<BaseResponse<UserInfoBean>> updateUserAuthorization(
            @a_2 RequestBody requestBody
    );

    @b_2("api/gateway/v1/user_authorizations/{authorizationId}")
    x9.g_2<BaseResponse<Object>> deleteUserAuthorization(
            @s_2("authorizationId") String authorizationId
    );

    /**
     * Carries the same signature-required header as sendVerifyCode.
     */
    @k_2("X-Api-Signature-Required: true")
    @o_2("api/gateway/v1/user/login")
    x9.g_2<BaseResponse<UserInfoBean>> loginUser(
            @a_2 RequestBody requestBody
    );

    @f_2("api/gateway/v1/user/center")
    x9.g_2<BaseResponse<UserCenterBean>> getUserCenter();

    @o_2("api/gateway/user/center/update")
    x9.g_2<BaseResponse<UserInfoDTO>> updateUserInfo(
            @a_2 ModifyUserInfoCommitBean modifyUserInfoCommitBean
    );

    @f_2("api/gateway/user/check")
    x9.g_2<BaseResponse<AppConfigBean>> checkUserConfig();

    /**
     * terminal defaults to "android" through TarotGatewayApiDefaults.fetchProductList.
     */
    @f_2("api/gateway/v1/app/product_page")
    x9.g_2<BaseResponse<ProductListBean>> fetchProductList(
            @t_2("type") String type,
            @t_2("terminal") String terminal
    );

    @f_2("api/gateway/app/version/update")
    x9.g_2<BaseResponse<VersionInfoBean>> checkAppVersion();

    @f_2("api/gateway/payment/recommend")
    x9.g_2<BaseResponse<RecommendProductListBean>> getRecommendProducts(
            @t_2("payType") String payType,
            @t_2("skuId") String skuId
    );

    @o_2("api/gateway/payment/order")
    x9.g_2<BaseResponse<OnlinePaymentBeanNew>> createPaymentOrder(
            @a_2 RequestBody requestBody
    );

    @f_2("api/gateway/payment/orders/{orderId}")
    x9.g_2<BaseResponse<CheckOrderResultBean>> getOrderCheckResult(
            @s_2("orderId") String orderId
    );

    /**
     * operation travels as a query value beside the body, as it does in updateReport and
     * updateRelationshipAlleria.
     */
    @p_2("api/gateway/xing_coin_account")
    x9.g_2<BaseResponse<RechargeBean>> updateCoinAccount(
            @a_2 RequestBody requestBody,
            @t_2("operation") String operation
    );

    @f_2("api/gateway/recommends")
    x9.g_2<BaseResponse<MarketingDialogBean>> getMarketingDialog(
            @t_2("pageName") String pageName
    );

    @f_2("api/gateway/product/reduce")
    x9.g_2<BaseResponse<ProductUseBean>> fetchProductReduction(
            @t_2("productType") Integer productType
    );

    @f_2("api/gateway/v1/app/membership_history_page")
    x9.g_2<BaseResponse<ConditionBean<VipRecordBean>>> getMembershipHistory(
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize
    );

    @f_2("api/gateway/reports")
    x9.g_2<BaseResponse<ConditionBean<ItemReportBean>>> getReports(
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize
    );

    @o_2("api/gateway/reports")
    x9.g_2<BaseResponse<ItemReportBean>> createReport(
            @a_2 RequestBody requestBody
    );

    @p_2("api/gateway/reports")
    x9.g_2<BaseResponse<ItemReportBean>> updateReport(
            @a_2 CheckReportInParameterBean checkReportInParameterBean,
            @t_2("operation") String operation
    );

    @b_2("api/gateway/reports/{reportId}")
    x9.g_2<BaseResponse<ItemReportBean>> deleteReport(
            @s_2("reportId") String reportId
    );

    @f_2("api/gateway/report_products/{reportProductId}")
    x9.g_2<BaseResponse<ReportSellBean>> getReportProduct(
            @s_2("reportProductId") String reportProductId
    );

    @f_2("api/gateway/product/number")
    x9.g_2<BaseResponse<ProductUseBean>> getProductNumber();

    /**
     * All three push-device calls take the url and the installation secret per call. Only
     * registration also takes an Authorization value.
     */
    @k_2("X-Moon-Request-Policy: authentication-snapshot")
    @p_2
    Za.b_2<BaseResponse<PushDevice>> registerPushDevice(
            @x_2 String url,
            @i_2("Authorization") String authorization,
            @i_2("X-Push-Installation-Secret") String secret,
            @a_2 PushRegister pushRegister
    );

    /**
     * Identifies the device by installationId as a query value, with the installation secret
     * alongside.
     */
    @f_2
    @k_2("X-Moon-Request-Policy: authentication-snapshot")
    Za.b_2<BaseResponse<PushDevice>> queryPushDevice(
            @x_2 String url,
            @i_2("X-Push-Installation-Secret") String secret,
            @t_2("installationId") String installationId
    );

    /**
     * A DELETE that carries a body (hasBody = true); PushUnbind is sent as that body.
     */
    @h_2(method = "DELETE", hasBody = true)
    @k_2("X-Moon-Request-Policy: authentication-snapshot")
    Za.b_2<BaseResponse<PushDevice>> unbindPushDevice(
            @x_2 String url,
            @i_2("X-Push-Installation-Secret") String secret,
            @a_2 PushUnbind pushUnbind
    );

    @f_2("api/gateway/api/user/guide/status")
    x9.g_2<BaseResponse<GuideStatusBean>> getGuideStatus();

    @o_2("api/gateway/api/user/guide/activate")
    x9.g_2<BaseResponse<Object>> activateGuide();

    /**
     * Unlike the other guide calls, this returns Za.b_2 rather than x9.g_2.
     */
    @o_2("api/gateway/api/user/guide/complete-item")
    Za.b_2<BaseResponse<Object>> completeGuideItem(
            @a_2 RequestBody requestBody
    );

    @o_2("api/gateway/api/user/guide/receive-item-reward")
    x9.g_2<BaseResponse<GuideReceiveItemRewardBean>> receiveItemReward(
            @a_2 RequestBody requestBody
    );

    @o_2("api/gateway/api/user/guide/receive-final-reward")
    x9.g_2<BaseResponse<GuideFinalRewardResultBean>> receiveFinalReward();

    /**
     * The switcher key CONSULTATION_MEMORY is fixed in the path, so this method only ever updates
     * that switcher.
     */
    @p_2("api/gateway/v1/user/switchers/CONSULTATION_MEMORY")
    x9.g_2<BaseResponse<ConsultMemorySwitcherBean>> updateConsultMemorySwitch(
            @a_2 ConsultMemorySwitcherUpdateCmd cmd
    );

    @f_2("api/gateway/v1/app/memory_summary")
    x9.g_2<BaseResponse<ConsultMemorySummaryBean>> getConsultMemorySummary();

    @b_2("api/gateway/v1/memories")
    x9.g_2<BaseResponse<ConsultMemoryClearBean>> clearConsultMemory();

    @f_2("api/gateway/find/stock/log")
    x9.g_2<BaseResponse<ConditionBean<ItemAccountDetailBean>>> getAccountDetailLog(
            @t_2("logType") String logType,
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize
    );

    @b_2("api/gateway/v1/user")
    x9.g_2<BaseResponse<AccountSignOutBean>> signOutAccount();

    @f_2("api/gateway/user/getMessages")
    x9.g_2<BaseResponse<ConditionBean<ItemMessageBean>>> getUserMessages(
            @t_2("pageNo") int pageNo,
            @t_2("pageSize") int pageSize
    );

    @f_2("api/gateway/user/getMessageDetail")
    x9.g_2<BaseResponse<MessageDetailBean>> getMessageDetail(
            @t_2("messageId") String messageId
    );

    /**
     * The request body is a map from string keys to Integer values. The acknowledge call below
     * takes string values instead.
     */
    @o_2("api/gateway/v1/app/sync_notification")
    x9.g_2<BaseResponse<com.google.gson.j_2>> syncNotification(
            @a_2 Map<String, Integer> notificationRequest
    );

    @o_2("api/gateway/v1/app/acknowledge_notification")
    x9.g_2<BaseResponse<com.google.gson.g_2>> acknowledgeNotification(
            @a_2 Map<String, String> acknowledgeRequest
    );

    /**
     * Static helpers that fill in omitted trailing arguments and then call the interface method on
     * $self. Bit n of mask stands for the parameter at zero-based position n after $self, so 1 is
     * the first argument, 2 the second, 4 the third, and so on. A set bit replaces whatever was
     * passed with the default; a clear bit keeps the passed value. The last argument, obj, must be
     * null.
     */
    abstract class TarotGatewayApiDefaults {

        public static x9.g_2<BaseResponse<ItemProfileBean>> createArchive(
                TarotGatewayApi $self,
                String profileType,
                RequestBody requestBody,
                String from,
                int mask,
                Object obj
        ) {
            // Only a null obj is accepted. Anything else throws before $self is called, so no
            // request method runs.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createArchive");
            }
            // Bit 4 is the third argument, from. With it set, from becomes null whatever was
            // passed. Example: mask 4 turns (t, body, "x") into (t, body, null).
            if ((mask & 4) != 0) {
                from = null;
            }
            return $self.createArchive(profileType, requestBody, from);
        }

        public static x9.g_2<BaseResponse<CaldelioOverviewBean>> fetchCaldelioOverview(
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
            // Bit 4 is includeZodiacPage. The default is null, not false, so an omitted value
            // stays distinct from an explicit false.
            if ((mask & 4) != 0) {
                includeZodiacPage = null;
            }
            return $self.fetchCaldelioOverview(profileType, profileId, includeZodiacPage);
        }

        public static x9.g_2<BaseResponse<ProductListBean>> fetchProductList(
                TarotGatewayApi $self,
                String type,
                String terminal,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchProductList");
            }
            // Bit 2 is terminal, the second argument. Its default is the literal "android", not
            // null, so a set bit replaces any passed terminal with "android".
            if ((mask & 2) != 0) {
                terminal = "android";
            }
            return $self.fetchProductList(type, terminal);
        }

        public static x9.g_2<BaseResponse<ConsultationV1ConsultationDetailDTO>> getConsultationDetailV1(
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

        public static x9.g_2<BaseResponse<ZaltatecConversationDetailDTO>> getZaltatecConsultationDetail(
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
            // The bit layout matches getConsultationDetailV1 for the first four arguments, but
            // order defaults to "asc" here instead of null. Leaving order out therefore gives a
            // different value in the two detail calls.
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

        public static x9.g_2<BaseResponse<ConditionBean<ConsultationV1ConsultationInfoDTO>>> listConsultationV2(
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
            // The checks start at 4 because page and pageSize (bits 1 and 2) have no default and
            // always pass through as given. Example: mask 4 | 32 | 64 = 100 nulls toolType,
            // startDate and endDate, and keeps keyword, timeRange and order.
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

        public static x9.g_2<BaseResponse<RelationshipAlleriaRecordDTO>> updateRelationshipAlleria(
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
            // Bit 4 is operation. With it set, operation becomes null while predestinationId and
            // the request body are kept.
            if ((mask & 4) != 0) {
                operation = null;
            }
            return $self.updateRelationshipAlleria(predestinationId, request, operation);
        }

        public static x9.g_2<BaseResponse<FeedbackPage>> userFeedbackRecords(
                TarotGatewayApi $self,
                int pageNo,
                int pageSize,
                int mask,
                Object obj
        ) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: userFeedbackRecords");
            }
            // Bit 2 is pageSize, which defaults to 20; pageNo has no default. Example: mask 2 with
            // pageSize 50 still passes 20.
            if ((mask & 2) != 0) {
                pageSize = 20;
            }
            return $self.userFeedbackRecords(pageNo, pageSize);
        }
    }
}

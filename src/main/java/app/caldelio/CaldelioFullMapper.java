/*
 * Turns a raw detail response for the logged-in user's own chart into a ConditionBean for a list
 * screen, keeping the response's message, code and success flag. convert reads the server detail
 * and its two nested DTOs once, then builds CaldelioDetailBean items in order: a top item, a
 * middle item, and a bottom item holding the result JSON only when CardStateHelper accepts the
 * unlock flag. A header bean with the login name and birth data travels beside the list. invoke is
 * the Function1 entry point that the presenter's map step calls through INSTANCE.
 */
package app.caldelio;

import app.util.CardStateHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.synonor.base.model.ConditionBean;
import com.synonor.common.utils.LoginUtils;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.bean.CaldelioDetailBean;
import com.evnozo.yuejian.bean.CaldelioDetailTopData;
import com.evnozo.yuejian.bean.CaldelioInfoDTOBean;
import com.evnozo.yuejian.bean.CaldelioServerDetailBean;
import com.evnozo.yuejian.bean.BottomDataBean;
import com.evnozo.yuejian.bean.ElementAnalysisDTOBean;
import com.evnozo.yuejian.bean.MiddleDataBean;
import com.evnozo.yuejian.bean.ThreeConstellation;
import com.evnozo.yuejian.bean.TopDataBean;

import java.util.ArrayList;
import java.util.List;

public final class CaldelioFullMapper extends Lambda implements Function1 {
    /**
     * Shared instance; convert writes no fields, so the same object is reused for each response.
     */
    public static final CaldelioFullMapper INSTANCE = new CaldelioFullMapper();

    public CaldelioFullMapper() {
        // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
        super(1);
    }

    /**
     * A null data, CaldelioInfoDTO or ElementAnalysisDTO never throws. Every field read from a
     * missing object becomes null, except the two numbers that default to 0. A null response
     * argument does throw at getData().
     */
    public final BaseResponse convert(BaseResponse it) {
        ElementAnalysisDTOBean elementAnalysisDTO;
        Integer depthNumber;
        // The cast assumes the payload is a CaldelioServerDetailBean; any other payload type
        // throws ClassCastException here.
        CaldelioServerDetailBean data = (CaldelioServerDetailBean) it.getData();
        ArrayList list = new ArrayList();
        // Each nested DTO is fetched once into a local, so every later read only tests that local
        // for null instead of calling the getter again.
        CaldelioInfoDTOBean caldelioInfoDTO2 = null;
        if (data != null) {
            caldelioInfoDTO2 = data.getCaldelioInfoDTO();
        }
        if (data != null) {
            elementAnalysisDTO = data.getElementAnalysisDTO();
        } else {
            elementAnalysisDTO = null;
        }
        String subtitle = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSubtitle() : null;
        List keywords = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getKeywords() : null;
        ThreeConstellation threeConstellation = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getThreeConstellation() : null;
        // getDescriptionYou picks the second-person text, one of the points where this mapping
        // differs from the tag mapping.
        String description = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getDescriptionYou() : null;
        String svg = data != null ? data.getSvg() : null;
        String svgId = data != null ? data.getSvgId() : null;
        Integer sex = data != null ? data.getSex() : null;
        TopDataBean topData = new TopDataBean(subtitle, keywords, threeConstellation, description, svg, svgId, sex);
        Integer constellationNumber = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSunConstellationNumber() : null;
        String combineChartId = data != null ? data.getCombineChartId() : null;
        // Items are appended in list order: this top item first, then the middle item, then the
        // optional bottom item.
        list.add(new CaldelioDetailBean(1, topData, null, null, constellationNumber, combineChartId, 12, null));
        // The local named depthNumber receives getCaldelioNumber(), not getDepthNumber(). That
        // argument falls back to 0 when data is null or the getter returns null. The
        // getDepthNumber() argument above falls back to 0 only when data is null.
        MiddleDataBean middleDataBean = new MiddleDataBean(
                data != null ? data.isUnlock() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getElementDescribe() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getDegreeScore() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getGoodPartnerList() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getSubtitle() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getKeywords() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getDescriptionYou() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getGoodActivities() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getBadActivities() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getElementScore() : null,
                data != null ? data.getQuestions() : null,
                data != null ? data.getReportNumber() : null,
                data != null ? data.getDepthNumber() : 0,
                data != null ? data.isVip() : null,
                (data == null || (depthNumber = data.getCaldelioNumber()) == null) ? 0 : depthNumber.intValue(),
                data != null ? data.getStarsInfoJson() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getHouseScore() : null,
                data != null ? data.isUpdate() : null,
                data != null ? data.isFree() : null,
                data != null ? data.getBuildStatus() : null,
                null,
                null,
                3145728,
                null
            );
        // The sun constellation number and chart id are read again for each item, so every item
        // carries the same two values taken from the same data.
        Integer sunConstellationNumber = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSunConstellationNumber() : null;
        String combineChartId2 = data != null ? data.getCombineChartId() : null;
        list.add(new CaldelioDetailBean(2, null, middleDataBean, null, sunConstellationNumber, combineChartId2, 10, null));
        // The list ends with three items only when CardStateHelper.isTrue accepts the unlock flag;
        // otherwise it stays at two. A null data passes a null flag to that check.
        if (CardStateHelper.INSTANCE.isTrue(data != null ? data.isUnlock() : null)) {
            // Only the result JSON goes into the bottom item.
            BottomDataBean bottomData = new BottomDataBean(data != null ? data.getResultJson() : null);
            Integer sunConstellationNumber2 = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSunConstellationNumber() : null;
            String combineChartId3 = data != null ? data.getCombineChartId() : null;
            list.add(new CaldelioDetailBean(3, null, null, bottomData, sunConstellationNumber2, combineChartId3, 6, null));
        }
        // Message and code are copied from the incoming response, so the mapped response reports
        // the server status unchanged.
        String msg = it.getMsg();
        // The local named desc holds getCode(), which goes into the third BaseResponse argument.
        String desc = it.getCode();
        // The header name is the stored login name from LoginUtils rather than a value from the
        // response; all other header fields come from data.
        CaldelioDetailTopData topDataBean = new CaldelioDetailTopData(
                LoginUtils.INSTANCE.getUserName(),
                data != null ? data.getBirthDay() : null,
                data != null ? data.getBirthTime() : null,
                data != null ? data.getCalendarType() : null,
                data != null ? data.getBirthProvince() : null,
                data != null ? data.getBirthCity() : null,
                data != null ? data.getBirthCounty() : null,
                data != null ? data.getCombineChartId() : null,
                data != null ? data.getTimezone() : null,
                data != null ? data.getLongitude() : null,
                data != null ? data.getLatitude() : null,
                data != null ? data.isUnlock() : null,
                data != null ? data.getBuildStatus() : null
        );
        // The header bean and item list fill the fifth and sixth constructor slots; the other
        // arguments are passed as fixed constants.
        ConditionBean bean = new ConditionBean(0, 0, 0, 0, topDataBean , list, 15, null);
        // A new response wraps the bean; convert does not modify the incoming response.
        return new BaseResponse(msg, bean, desc, it.getSuccess());
    }

    @Override
    public Object invoke(Object object) {
        // This cast throws ClassCastException if the stream delivers anything other than a
        // BaseResponse.
        BaseResponse response = (BaseResponse) object;
        return convert(response);
    }
}

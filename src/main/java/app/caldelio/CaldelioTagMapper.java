/*
 * Converts a raw detail response for another person's chart into a ConditionBean for the detail
 * list, copying message, code and success flag unchanged. convert reads the server detail and its
 * two nested DTOs once, builds a top item and a middle item, and adds a bottom item with the
 * result JSON only when CardStateHelper accepts the unlock flag. The header bean with birth data
 * is built after the list and placed beside it. INSTANCE is what the detail presenter passes to
 * map when pageType is not 1.
 */
package app.caldelio;

import app.util.CardStateHelper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.synonor.base.model.ConditionBean;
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

/**
 * Same mapping as CaldelioFullMapper, but for another person's chart. It reads the "Ta"
 * descriptions instead of the "You" ones. It also puts tagName and tagImageUrl into the middle
 * data. The header name is tagName rather than the logged-in user's name.
 */
public final class CaldelioTagMapper extends Lambda implements Function1 {
    /**
     * Shared instance; convert writes no fields, so one object is reused for each response.
     */
    public static final CaldelioTagMapper INSTANCE = new CaldelioTagMapper();

    public CaldelioTagMapper() {
        // Arity 1 for the Kotlin Lambda base, matching the single-argument invoke.
        super(1);
    }

    /**
     * A null data, CaldelioInfoDTO or ElementAnalysisDTO yields null fields instead of throwing.
     * getCaldelioNumber() falls back to 0 when data is null or it returns null. A null response
     * argument throws at getData().
     */
    public final BaseResponse convert(BaseResponse it) {
        ElementAnalysisDTOBean elementAnalysisDTO;
        Integer caldelioNumber;
        // The cast assumes the payload is a CaldelioServerDetailBean; any other payload type
        // throws ClassCastException here.
        CaldelioServerDetailBean data = (CaldelioServerDetailBean) it.getData();
        ArrayList list = new ArrayList();
        // Each nested DTO is read once into a local so later field reads only test the local for
        // null.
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
        // getDescriptionTa selects the third-person text for the top item.
        String description = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getDescriptionTa() : null;
        String svg = data != null ? data.getSvg() : null;
        String svgId = data != null ? data.getSvgId() : null;
        Integer sex = data != null ? data.getSex() : null;
        TopDataBean topData = new TopDataBean(subtitle, keywords, threeConstellation, description, svg, svgId, sex);
        Integer constellationNumber = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSunConstellationNumber() : null;
        String combineChartId = data != null ? data.getCombineChartId() : null;
        // The top item goes first; the middle item and the optional bottom item follow in that
        // order.
        list.add(new CaldelioDetailBean(1, topData, null, null, constellationNumber, combineChartId, 12, null));
        // This call passes 22 arguments ending with tagName and tagImageUrl, while the full
        // mapping uses a 24-argument form with nulls and constants in those places. The
        // getDepthNumber() argument is guarded only against a null data, unlike the
        // getCaldelioNumber() argument after it.
        MiddleDataBean middleDataBean = new MiddleDataBean(
                data != null ? data.isUnlock() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getElementDescribe() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getDegreeScore() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getGoodPartnerList() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getSubtitle() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getKeywords() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getDescriptionTa() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getGoodActivities() : null,
                elementAnalysisDTO != null ? elementAnalysisDTO.getBadActivities() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getElementScore() : null,
                data != null ? data.getQuestions() : null,
                data != null ? data.getReportNumber() : null,
                data != null ? data.getDepthNumber() : 0,
                data != null ? data.isVip() : null,
                (data == null || (caldelioNumber = data.getCaldelioNumber()) == null) ? 0 : caldelioNumber.intValue(),
                data != null ? data.getStarsInfoJson() : null,
                caldelioInfoDTO2 != null ? caldelioInfoDTO2.getHouseScore() : null,
                data != null ? data.isUpdate() : null,
                data != null ? data.isFree() : null,
                data != null ? data.getBuildStatus() : null,
                data != null ?data.getTagName():null,
                data != null ?data.getTagImageUrl():null

        );
        // Sun constellation number and chart id are read again per item, so each item holds the
        // same values from the same data.
        Integer sunConstellationNumber = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSunConstellationNumber() : null;
        String combineChartId2 = data != null ? data.getCombineChartId() : null;
        list.add(new CaldelioDetailBean(2, null, middleDataBean, null, sunConstellationNumber, combineChartId2, 10, null));
        // With the flag accepted the list holds three items; otherwise it holds two. A null data
        // sends a null flag into this check.
        if (CardStateHelper.INSTANCE.isTrue(data != null ? data.isUnlock() : null)) {
            // The bottom item carries only the result JSON.
            BottomDataBean bottomData = new BottomDataBean(data != null ? data.getResultJson() : null);
            Integer sunConstellationNumber2 = caldelioInfoDTO2 != null ? caldelioInfoDTO2.getSunConstellationNumber() : null;
            String combineChartId3 = data != null ? data.getCombineChartId() : null;
            list.add(new CaldelioDetailBean(3, null, null, bottomData, sunConstellationNumber2, combineChartId3, 6, null));
        }

        // The header name is tagName from the response, so a missing tag name leaves the header
        // name null.
        CaldelioDetailTopData topDataBean = new CaldelioDetailTopData(
                data != null ?data.getTagName():null,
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
        // Message, code and success flag are copied from the incoming response; the header bean
        // and item list fill the fifth and sixth ConditionBean slots beside fixed constants.
        return new BaseResponse(it.getMsg(), new ConditionBean(0, 0, 0, 0, topDataBean, list, 15, null), it.getCode(), it.getSuccess());
    }

    @Override
    public Object invoke(Object object) {
        // This cast throws ClassCastException if the stream delivers anything other than a
        // BaseResponse.
        BaseResponse response = (BaseResponse) object;
        return convert(response);
    }
}

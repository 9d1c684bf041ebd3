/*
 * Shared singleton Function1 that rebuilds a BaseResponse. It keeps msg, code and success, and
 * replaces the data with a ConditionBean holding the record's chat list and a TopData that carries
 * only the chart user info.
 */
package chat;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.synonor.base.model.ConditionBean;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.bean.TarotRecordBean;
import com.evnozo.yuejian.bean.TopData;

import java.util.ArrayList;

/**
 * Wraps the chat list and the user info of a record into a {@link ConditionBean}.
 */
public final class RecordInfoMapper extends Lambda implements Function1 {
    public static final RecordInfoMapper INSTANCE = new RecordInfoMapper();

    public RecordInfoMapper() {
        super(1);
    }

    public final BaseResponse map(BaseResponse it) {
        TarotRecordBean data = (TarotRecordBean) it.getData();
        ArrayList chatContentDTOList = data != null ? data.getChatContentDTOList() : null;
        String msg = it.getMsg();
        String code = it.getCode();
        // When data is null, both the chat list and the user info are null; all four ConditionBean
        // counters are zero.
        ConditionBean conditionBean = new ConditionBean(0, 0, 0, 0, new TopData(null, null, null, null, data != null ? data.getChartUserInfoDTO() : null, null), chatContentDTOList);
        Boolean success = it.getSuccess();
        return new BaseResponse<>(msg, conditionBean, code, success);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a BaseResponse fails the cast with a ClassCastException.
        return map((BaseResponse) o);
    }
}

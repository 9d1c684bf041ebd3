/*
 * Reshapes a friends response into a ConditionBean, putting the user's chart DTO in the header
 * slot and the friends list in the item slot while copying message, code and success flag.
 * StarChartPresenter applies INSTANCE to each response.
 */
package app.caldelio;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.synonor.base.model.ConditionBean;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.bean.StarChartBean;
import com.evnozo.yuejian.bean.UserChartDTO;

import java.util.ArrayList;

public final class StarChartMapper extends Lambda implements Function1 {
    public static final StarChartMapper INSTANCE = new StarChartMapper();

    public StarChartMapper() {
        super(1);
    }

    public final BaseResponse convert(BaseResponse it) {
        // A null payload leaves both the list and the DTO null instead of throwing.
        StarChartBean data = (StarChartBean)it.getData();
        ArrayList arrayList = data != null ? data.getFriendsInfoDTOList() : null;
        UserChartDTO dto = data != null ? data.getUserChartDTO() : null;

        return new BaseResponse(it.getMsg(), new ConditionBean(0, 0, 0, 0, dto, arrayList), it.getCode(), it.getSuccess());
    }

    @Override
    public Object invoke(Object object) {
        BaseResponse response = (BaseResponse) object;
        return convert(response);
    }
}

/*
 * Turns a raw response into one whose data is a ConditionBean holding the original list, keeping
 * msg, code and success unchanged. ConditionListLoader uses the single INSTANCE.
 */
package app.fortune.loader;

import com.synonor.base.model.ConditionBean;
import com.synonor.network.responseHandle.BaseResponse;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionMapper extends Lambda implements Function1 {


    public static final ConditionMapper INSTANCE = new ConditionMapper();

    public ConditionMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return map((BaseResponse) it);
    }

    public final BaseResponse map(BaseResponse it) {
        // Data must be an ArrayList or the cast throws; null data passes through as a null list.
        ArrayList data = (ArrayList) it.getData();
        String msg = it.getMsg();
        String code = it.getCode();
        // Only the list comes from the server; the numeric and null arguments are fixed values.
        ConditionBean bean = new ConditionBean(0, 0, 0, 0, null, data);
        Boolean success = it.getSuccess();
        return new BaseResponse<>(msg, bean, code, success);
    }
}

package chat;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.synonor.base.model.ConditionBean;
import com.synonor.network.responseHandle.BaseResponse;

import java.util.ArrayList;

/**
 * Wraps the returned chat list into a {@link ConditionBean}.
 */
public final class TimelineMapper extends Lambda implements Function1 {
    public static final TimelineMapper INSTANCE = new TimelineMapper();

    public TimelineMapper() {
        super(1);
    }

    public final BaseResponse map(BaseResponse it) {
        // The data must be an ArrayList or null; any other type fails the cast with a
        // ClassCastException.
        ArrayList data = (ArrayList) it.getData();
        String msg = it.getMsg();
        String code = it.getCode();
        // No TopData is built on this path, only the list with zero counters.
        ConditionBean conditionBean = new ConditionBean(0, 0, 0, 0, null, data);
        Boolean success = it.getSuccess();
        return new BaseResponse<>(msg, conditionBean, code, success);
    }

    @Override
    public Object invoke(Object o) {
        return map((BaseResponse) o);
    }
}

/*
 * Loads the fortune for the time held in date and shows it as a one-item list. createRequest calls
 * getFortuneTime with that string, and a local mapper sets the bean's date-time parsed as
 * yyyy-MM-dd HH:mm:ss. The mapper then wraps the bean in a ConditionBean, matching the response
 * shape of the other list loaders. Paging arguments are ignored, so each page repeats the same
 * item.
 */
package app.fortune.loader;

import app.dateformat.DateFormatFactory;
import util.DateUtils;
import app.list.ListPresenter;
import app.mvp.MvpView;
import app.remote.ApiModule;

import com.synonor.base.model.ConditionBean;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.bean.FortuneBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FortuneTimeLoader extends ListPresenter {
    /**
     * Used both to build the request and, later, to stamp the response.
     */
    public String date;

    public FortuneTimeLoader(MvpView listPage, String time) {
        super(listPage);
        this.date = time;
    }

    @Override
    public Observable createRequest(int page, int pageSize) {
        Observable request = ApiModule.INSTANCE.getNewService()
                .getFortuneTime(this.date);
        final class DateStampMapper extends Lambda implements Function1<BaseResponse<FortuneBean>, BaseResponse<ConditionBean<FortuneBean>>> {
            public DateStampMapper() {
                super(1);
            }

            public final BaseResponse<ConditionBean<FortuneBean>> map(BaseResponse<FortuneBean> it) {
                FortuneBean data = it.getData();
                if (data != null) {
                    // The date is fetched through getDate() when the response is mapped. A setDate
                    // call made while the request is in flight therefore stamps the bean with a
                    // time different from the one requested.
                    data.setDateTime(DateUtils.convertDateTime(getDate(), DateFormatFactory.create("yyyy-MM-dd HH:mm:ss")));
                }

                // No data gives an empty list; the view receives no rows but still gets msg, code
                // and success.
                ArrayList<FortuneBean> list = new ArrayList<>();
                if (data != null) {
                    list.add(data);
                }
                String msg = it.getMsg();
                String code = it.getCode();
                // Only the list varies; the remaining constructor arguments are constants.
                ConditionBean<FortuneBean> bean = new ConditionBean<FortuneBean>(0, 0, 0, 0, null, list, 31, null);
                Boolean success = it.getSuccess();
                return new BaseResponse<ConditionBean<FortuneBean>>(msg, bean, code, success);
            }

            @Override
            public BaseResponse<ConditionBean<FortuneBean>> invoke(BaseResponse<FortuneBean> conditionBeanBaseResponse) {
                return map(conditionBeanBaseResponse);
            }
        }

        Function1 mapper = new DateStampMapper();
        // The cast restores BaseResponse on the untyped stream.
        request = request.map(o -> (BaseResponse) mapper.invoke(o));

        return request;
    }

    public final String getDate() {
        return this.date;
    }

    public final void setDate(String date) {
        this.date = date;
    }
}

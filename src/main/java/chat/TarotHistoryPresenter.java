/*
 * Builds the Observable request for a chat session's history. The service call and the response
 * mapper are chosen from timeLogType, and every response is reshaped into a BaseResponse whose
 * data is a ConditionBean. Values 2 and 7 call getTarotChat and pass through ChatHistoryMapper.
 * Value 4 calls getHealChat with TimelineMapper, and 6, 8 and 9 post a form to getTarotRecord with
 * RecordInfoMapper. Each mapped response keeps the original msg, code and success. The three
 * fields are fixed at construction and read by createCall and by ChatHistoryMapper, which copies
 * timeLogType into the TopData.
 */
package chat;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import com.synonor.base.model.ConditionBean;
import com.synonor.network.responseHandle.BaseResponse;
import com.evnozo.yuejian.bean.ExtraInfo;
import com.evnozo.yuejian.bean.HistoryChat;
import com.evnozo.yuejian.bean.TarotRecordBean;
import com.evnozo.yuejian.bean.TopData;

import app.bootstrap.FormBodyBuilder;
import app.list.BaseListPresenter;

import app.refresh.ConsultView;

import app.remote.ApiModule;
import app.remote.ApiService;

import java.util.ArrayList;

/**
 * Loads the history of a chat session; the request and the mapping of its
 * response depend on {@code timeLogType}.
 */
public final class TarotHistoryPresenter extends BaseListPresenter {

    /**
     * Sent as combineChartId only when timeLogType is 8 or 9; no other path reads it.
     */
    public final String combineChartId;

    public final String sessionId;

    /**
     * Selects the request in createCall; null or any value outside 2, 4, 6, 7, 8 and 9 makes
     * createCall return null.
     */
    public final Integer timeLogType;

    public TarotHistoryPresenter(ConsultView view, String sessionId, Integer timeLogType, String combineChartId) {
        super(view);
        this.sessionId = sessionId;
        this.timeLogType = timeLogType;
        this.combineChartId = combineChartId;
    }

    /**
     * Casts the mapper's result to BaseResponse and serves as the map step for getTarotChat; the
     * other two apply methods have the same body.
     */
    private static final BaseResponse applyChatHistoryMapper(Function1 mapper, Object response) {
        return (BaseResponse) mapper.invoke(response);
    }

    private static final BaseResponse applyTimelineMapper(Function1 mapper, Object response) {
        return (BaseResponse) mapper.invoke(response);
    }

    public static final BaseResponse applyResponseMapper(Function1 mapper, Object response) {
        return (BaseResponse) mapper.invoke(response);
    }

    @Override
    public Observable createCall(int page, int pageSize) {
        Integer num = this.timeLogType;
        // True unless num is 2 or 7; a null num counts as neither and falls through to the later
        // checks. Example: num 7 fails this test and goes straight to getTarotChat below.
        if ((num == null || num.intValue() != 2) && (num == null || num.intValue() != 7)) {
            if (num == null || num.intValue() != 4) {
                // Reached only for values other than 2, 4 and 7, including null; anything except
                // 6, 8 or 9 yields no Observable.
                if ((num == null || num.intValue() != 6) && (num == null || num.intValue() != 8) && (num == null || num.intValue() != 9)) {
                    return null;
                }
                // Example: timeLogType 9 sends sessionId, timeLogType and combineChartId, while 6
                // sends only the first two.
                FormBodyBuilder builder = FormBodyBuilder.create().add("sessionId", this.sessionId).add("timeLogType", this.timeLogType);
                if ((num != null && num.intValue() == 8) || (num != null && num.intValue() == 9)) {
                    builder.add("combineChartId", this.combineChartId);
                }
                Observable chatRecord = ApiModule.INSTANCE.getNewService().getTarotRecord(builder.build());
                final Function1 mapper = RecordInfoMapper.INSTANCE;
                return chatRecord.map(obj -> applyResponseMapper(mapper, obj));
            }
            Observable healChat = ApiModule.INSTANCE.getNewService().getHealChat(this.sessionId);
            final Function1 mapper = TimelineMapper.INSTANCE;
            return healChat.map(obj -> applyTimelineMapper(mapper, obj));
        }
        ApiService service = ApiModule.INSTANCE.getNewService();
        String sessionId = this.sessionId;
        Integer type = this.timeLogType;
        // The second argument is "1" for timeLogType 2 and "2" for 7, the only two values that
        // reach this call.
        Observable tarotChat = service.getTarotChat(sessionId, (type != null && type.intValue() == 2) ? "1" : "2");

        // Replaces the first tarot answer by the conclusion, the position texts and the summary
        final class ChatHistoryMapper extends Lambda implements Function1 {
            ChatHistoryMapper() {
                super(1);
            }

            /**
             * Null data gives a null chat list and a TopData with a null image list, picture and
             * spread. Otherwise the list is edited in place and returned inside the new
             * ConditionBean.
             */
            public final BaseResponse map(BaseResponse it) {
                ArrayList<HistoryChat> chatContentDTOList;
                TarotRecordBean data = (TarotRecordBean) it.getData();
                ExtraInfo questionResult = data != null ? data.getQuestionResult() : null;
                if (data != null) {
                    chatContentDTOList = data.getChatContentDTOList();
                } else {
                    chatContentDTOList = null;
                }
                if (chatContentDTOList != null) {
                    int size = chatContentDTOList.size();
                    // Only the first entry whose tarotAnswer is Boolean.TRUE is rewritten; entries
                    // with null or FALSE are passed over.
                    for (int i = 0; i < size; i++) {
                        HistoryChat chat = chatContentDTOList.get(i);
                        if (Intrinsics.areEqual(chat.getTarotAnswer(), Boolean.TRUE)) {
                            CharSequence charSequence = null;
                            // Example: for list [q, a, b] with answer a at i 1, conclusion "C",
                            // position1 "P1", position3 "P3" and summary "S", the result is [q, C,
                            // P1, P3, S, b]. With an empty conclusion it is [q, P1, P3, S, b].
                            int insertAt = i + 1;
                            // If questionResult or its conclusion is null or empty, the answer
                            // entry is removed and inserts start at its old index. Otherwise it is
                            // replaced in place and inserts start right after it. With a null
                            // questionResult every later check also fails, so the answer entry is
                            // simply dropped.
                            if ((questionResult != null ? questionResult.getConclusion() : null) == null || questionResult.getConclusion().length() == 0) {
                                chatContentDTOList.remove(i);
                                insertAt = i;
                            } else {
                                // The replacement keeps the role and time fields of the original,
                                // so it and all inserted entries share one set of timestamps.
                                chatContentDTOList.set(i, new HistoryChat(chat.getRole(), questionResult.getConclusion(), chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.FALSE, null, null, null, null));
                            }
                            // Each non-empty position text is inserted after the previously kept or
                            // inserted entry, position1 through position4 in order. An empty one is skipped.
                            if ((questionResult != null ? questionResult.getPosition1() : null) != null && questionResult.getPosition1().length() != 0) {
                                chatContentDTOList.add(insertAt++, new HistoryChat(chat.getRole(), questionResult != null ? questionResult.getPosition1() : null, chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.FALSE, null, null, null, null));
                            }
                            if ((questionResult != null ? questionResult.getPosition2() : null) != null && questionResult.getPosition2().length() != 0) {
                                chatContentDTOList.add(insertAt++, new HistoryChat(chat.getRole(), questionResult != null ? questionResult.getPosition2() : null, chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.FALSE, null, null, null, null));
                            }
                            if ((questionResult != null ? questionResult.getPosition3() : null) != null && questionResult.getPosition3().length() != 0) {
                                chatContentDTOList.add(insertAt++, new HistoryChat(chat.getRole(), questionResult != null ? questionResult.getPosition3() : null, chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.FALSE, null, null, null, null));
                            }
                            if ((questionResult != null ? questionResult.getPosition4() : null) != null && questionResult.getPosition4().length() != 0) {
                                chatContentDTOList.add(insertAt++, new HistoryChat(chat.getRole(), questionResult != null ? questionResult.getPosition4() : null, chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.FALSE, null, null, null, null));
                                // In both branches the summary goes after the last inserted entry.
                                // The summary is the only inserted entry built with
                                // Boolean.TRUE.
                                if (questionResult != null) {
                                    charSequence = questionResult.getSummary();
                                }
                                if (charSequence != null && charSequence.length() != 0) {
                                    chatContentDTOList.add(insertAt, new HistoryChat(chat.getRole(), questionResult != null ? questionResult.getSummary() : null, chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.TRUE, null, null, null, null));
                                }
                            } else {
                                if (questionResult != null) {
                                    charSequence = questionResult.getSummary();
                                }
                                if (charSequence != null && charSequence.length() != 0) {
                                    chatContentDTOList.add(insertAt, new HistoryChat(chat.getRole(), questionResult != null ? questionResult.getSummary() : null, chat.getCreateTime(), chat.getTimeStamp(), chat.getCreateDay(), chat.getCreateSecond(), Boolean.TRUE, null, null, null, null));
                                }
                            }
                            // Ends the scan right after the list changes, so the size read before
                            // the loop is never used with shifted indices.
                            break;
                        }
                    }
                }
                String msg = it.getMsg();
                String code = it.getCode();
                Integer logType = TarotHistoryPresenter.this.timeLogType;
                // TopData receives the image list, picture, spread and timeLogType, and the
                // ConditionBean counters are all zero.
                return new BaseResponse<>(msg, new ConditionBean(0, 0, 0, 0, new TopData(data != null ? data.getImageDTOList() : null, data != null ? data.getPicture() : null, data != null ? data.getSpread() : null, null, null, logType), chatContentDTOList), code, it.getSuccess());
            }

            @Override
            public Object invoke(Object o) {
                return map((BaseResponse) o);
            }
        }
        // The mapper reads timeLogType from the enclosing presenter, so a new instance is created
        // per call instead of a shared singleton.
        final Function1 mapper = new ChatHistoryMapper();
        return tarotChat.map(obj -> applyChatHistoryMapper(mapper, obj));
    }
}

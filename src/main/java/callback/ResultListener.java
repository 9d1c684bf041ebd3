/*
 * Callback receiving a RefreshHolder and two ResultData values, fail and result.
 */
package callback;

import refresh.RefreshHolder;

import state.ResultData;

public interface ResultListener {
    void onResult(RefreshHolder layout, ResultData fail, ResultData result);
}

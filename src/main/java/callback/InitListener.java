/*
 * Callback that receives a RefreshHolder through onInit.
 */
package callback;

import refresh.RefreshHolder;

public interface InitListener {
    void onInit(RefreshHolder layout);
}

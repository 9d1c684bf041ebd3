package api;

import com.synonor.network.responseHandle.BaseResponse;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives a gateway reply in its envelope: success == true gives onSuccess(data); a failed envelope
 * or a failed call gives onError(ApiError), which by default hands on to onFailure.
 */
public abstract class ApiCallback<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response != null && response.isSuccess()) {
            onSuccess(response.getData());
        } else {
            onError(new ApiError(response == null ? null : response.getCode(), response == null ? null : response.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(ApiError.from(e));
    }

    @Override
    public void onComplete() {
    }

    public void onSuccess(T data) {
    }

    public void onError(ApiError error) {
        onFailure(error);
    }

    public void onFailure(ApiError error) {
    }
}

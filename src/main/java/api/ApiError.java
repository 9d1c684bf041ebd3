package api;

import com.google.gson.Gson;
import com.synonor.network.responseHandle.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * A failed gateway call: the envelope's errCode and errMessage, the HTTP status of a failed reply,
 * or a network failure. The other getters are the names callers read the same message and code by.
 */
public class ApiError extends Exception {
    public final String code;

    public ApiError(String code) {
        this(code, null, null);
    }

    public ApiError(String code, String message) {
        this(code, message, null);
    }

    public ApiError(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The ApiError itself, or one that describes the failure. */
    public static ApiError from(Throwable throwable) {
        if (throwable instanceof ApiError) {
            return (ApiError) throwable;
        }
        if (throwable instanceof HttpException) {
            // A rejected call (401/403) still carries the envelope with the server's code and message.
            HttpException http = (HttpException) throwable;
            BaseResponse<?> envelope = null;
            try (ResponseBody body = http.response() == null ? null : http.response().errorBody()) {
                envelope = body == null ? null : new Gson().fromJson(body.charStream(), BaseResponse.class);
            } catch (RuntimeException ignored) {
                // not an envelope
            }
            if (envelope != null && envelope.getCode() != null) {
                return new ApiError(envelope.getCode(), envelope.getMsg(), throwable);
            }
            return new ApiError(String.valueOf(http.code()), http.message(), throwable);
        }
        if (throwable instanceof IOException) {
            return new ApiError("NETWORK_ERROR", "网络连接失败，请检查网络", throwable);
        }
        return new ApiError(null, throwable == null ? null : throwable.getMessage(), throwable);
    }

    public String getErrorCode() { return code; }
    public String getErrorMessage() { return getMessage(); }
    public String getErrorMsg() { return getMessage(); }
    public String getMsg() { return getMessage(); }
    public String getDetail() { return getMessage(); }
    public String getDetailMsg() { return getMessage(); }
    public String getErrorDetail() { return getMessage(); }
    public String getToastMessage() { return getMessage(); }
    public String getUserMessage() { return getMessage(); }
    public String getReason() { return getMessage(); }
}

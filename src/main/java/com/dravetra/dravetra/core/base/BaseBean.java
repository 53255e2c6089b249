package com.dravetra.dravetra.core.base;

/**
 * Response wrapper of the old shop API ({@code Apis}): a success flag, a numeric code, a message
 * and the payload. The code is read apart from the flag: callers forward it on success as well and
 * branch on failure codes such as 10002 (empty cart or history, data still carried) or 70007.
 * Error text is in message.
 */
public class BaseBean<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;

    /**
     * The success flag as the server sent it; false when absent, as on a locally built failure.
     */
    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

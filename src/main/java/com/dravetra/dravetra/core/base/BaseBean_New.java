package com.dravetra.dravetra.core.base;

/**
 * Response wrapper of the new shop services ({@code Apis_Java}, {@code Apis_Community} and the
 * other Apis_* interfaces): a success flag, a string retCode ("000000" when fully done; callers
 * treat "CFS999999" as a failure even with the flag set), the error text in retInfo, the payload,
 * and the server time in milliseconds as a decimal string.
 */
public class BaseBean_New<T> {

    private boolean success;
    private String retCode;
    private String retInfo;
    private T data;
    private String timeStamp;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}

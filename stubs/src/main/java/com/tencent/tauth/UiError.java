// Stand-in for the QQ open SDK (com.tencent.tauth), which no registry serves: the error a share
// request answers with.
package com.tencent.tauth;

/**
 * The fields here are private with no getters, unlike the Tencent SDK, where callers read
 * errorCode, errorMessage and errorDetail as public fields.
 */
public class UiError {
    private final int errorCode;
    private final String errorMessage;
    private final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "code: " + errorCode + ", msg: " + errorMessage + ", detail: " + errorDetail;
    }
}

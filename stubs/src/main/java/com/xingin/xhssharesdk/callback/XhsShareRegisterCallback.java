// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves: the
// answer to registerApp.
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {

    void onSuccess();

    void onError(int errorCode, String errorMessage, Exception exception);
}

// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves: the
// answer to a shared note.
package com.xingin.xhssharesdk.callback;

public interface XhsShareCallback {

    void onSuccess(String sessionId);

    void onError(String sessionId, int errorCode, String errorMessage, Throwable throwable);
}

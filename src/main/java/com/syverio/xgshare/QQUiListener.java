/*
 * Logs the outcome of a QQ share: the completion response, a cancellation or an error. Warnings
 * are ignored, and nothing is reported back to callers.
 */
package com.syverio.xgshare;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.syverio.xgshare.util.LogUtils;

public class QQUiListener implements IUiListener {
	
	public QQUiListener() {
	}

	@Override
	public void onCancel() {
		LogUtils.i("QQ share was canceled");
	}

	@Override
	public void onComplete(Object response) {
		LogUtils.i("QQ share response: " + response);
	}

	@Override
	public void onError(UiError e) {
		LogUtils.i("QQ share error: " + e);
	}

	@Override
	public void onWarning(int i) {
		
	}
}

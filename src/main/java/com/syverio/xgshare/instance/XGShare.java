package com.syverio.xgshare.instance;

import android.content.Context;

/**
 * Shared state for the platform singletons. isInit is set only after a subclass has registered
 * with its SDK.
 */
public class XGShare {

	protected boolean isInit = false;
	protected Context mContext;
}

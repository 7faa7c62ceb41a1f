// Stand-in for Bilibili's dynamic share SDK (com.bilibili.bplus.followingshare), which no
// registry serves: the answer to a share.
package com.bilibili.bplus.followingshare;

public interface DynamicShareListener {

    void onShareSuccess();

    void onShareFailed(int code, String msg);

    void onShareCancel();
}

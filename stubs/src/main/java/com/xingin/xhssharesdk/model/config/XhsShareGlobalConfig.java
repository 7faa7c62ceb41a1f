// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves: the
// settings given at registration.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private boolean enableLog;
    private String fileProviderAuthority;
    private boolean clearCacheWhenShareComplete;

    public XhsShareGlobalConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public XhsShareGlobalConfig setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    /** Kept as given; the stand-in makes no cache copies of the shared files. */
    public XhsShareGlobalConfig setClearCacheWhenShareComplete(boolean clearCacheWhenShareComplete) {
        this.clearCacheWhenShareComplete = clearCacheWhenShareComplete;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }
}

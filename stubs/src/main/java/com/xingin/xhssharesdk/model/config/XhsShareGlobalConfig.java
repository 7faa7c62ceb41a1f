// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves: the
// settings given at registration.
package com.xingin.xhssharesdk.model.config;

public class XhsShareGlobalConfig {
    private boolean enableLog;
    private String fileProviderAuthority;

    public XhsShareGlobalConfig setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public XhsShareGlobalConfig setFileProviderAuthority(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    /** Not kept: the stand-in makes no cache copies of the shared files. */
    public XhsShareGlobalConfig setClearCacheWhenShareComplete(boolean clearCacheWhenShareComplete) {
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public String getFileProviderAuthority() {
        return fileProviderAuthority;
    }
}

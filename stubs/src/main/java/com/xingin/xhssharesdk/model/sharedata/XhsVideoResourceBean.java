// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves: the
// local video of a note.
package com.xingin.xhssharesdk.model.sharedata;

import java.io.File;

public class XhsVideoResourceBean {
    public final File file;

    public XhsVideoResourceBean(File file) {
        this.file = file;
    }
}

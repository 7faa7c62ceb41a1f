// Stand-in for Xiaohongshu's share SDK (com.xingin.xhssharesdk), which no registry serves: one
// local image of a note.
package com.xingin.xhssharesdk.model.sharedata;

import java.io.File;

public class XhsImageResourceBean {
    public final File file;

    public XhsImageResourceBean(File file) {
        this.file = file;
    }
}

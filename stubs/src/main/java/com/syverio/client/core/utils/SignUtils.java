// Stand-in for the aggregator host's (com.syverio.client) signing helper: the ts format of the XG
// calls and the request sign HttpUtils appends.
package com.syverio.client.core.utils;

import com.syverio.client.api.utils.XGInfo;

import org.apache.commons.codec.digest.DigestUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class SignUtils {
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /**
     * Lower-case hex MD5 of the raw query or form string followed by the XG app key.
     */
    public static String getSign(String content) {
        String appKey = XGInfo.getXGAppKey();
        return DigestUtils.md5Hex(content + (appKey == null ? "" : appKey));
    }
}

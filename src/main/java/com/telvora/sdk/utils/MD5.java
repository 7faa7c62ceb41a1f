/*
 * Thin wrapper so callers hash strings without touching commons-codec; the output is 32 hex
 * characters.
 */
package com.telvora.sdk.utils;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 digests, through commons-codec like the rest of the SDK.
 */
public class MD5 {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of str.
     */
    public static String getMD5Str(String str) {
        return DigestUtils.md5Hex(str);
    }
}

// Stand-in for the aggregator host's (com.syverio.client) string helper.
package com.syverio.client.api.utils;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

/*
 * Builds the MD5 signature for XG request parameters from a name-sorted copy of the pairs followed
 * by the app key.
 */
package com.telvora.sdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sign of the XG activation requests: the pairs sorted by name, joined as "k1=v1&k2=v2", then
 * "&key=" and the XG app key appended, and the lower-case hex MD5 of that.
 * Example: {b=2, a=1} with key "K" signs "a=1&b=2&key=K".
 */
public class XGSignUtils {

    public static String getSign(List<NameValuePair> params, String xgAppKey) {
        // Sorting a copy leaves the caller's list in its original order. Collections.sort is
        // stable, so pairs with the same name keep their relative order.
        List<NameValuePair> sorted = new ArrayList<>(params);
        Collections.sort(sorted, new Comparator<NameValuePair>() {
            @Override
            public int compare(NameValuePair a, NameValuePair b) {
                // Case-sensitive ordering by character code, so "B" sorts before "a".
                return a.getName().compareTo(b.getName());
            }
        });
        StringBuilder builder = new StringBuilder();
        for (NameValuePair pair : sorted) {
            // A null value is appended as the text "null". An empty list signs just "key="
            // followed by the key.
            builder.append(pair.getName()).append('=').append(pair.getValue()).append('&');
        }
        builder.append("key=").append(xgAppKey);
        return MD5.getMD5Str(builder.toString());
    }
}

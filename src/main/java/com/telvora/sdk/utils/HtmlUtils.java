package com.telvora.sdk.utils;

/**
 * HTML texts shown with Html.fromHtml.
 */
public class HtmlUtils {

    /**
     * Agreement line under the login forms. Fill it with String.format and two colour ints (the
     * two document names are drawn in them).
     */
    public static String jinshanTerm = "登录即表示您已阅读并同意"
            + "<font color=\"%d\">《用户服务协议》</font>与"
            + "<font color=\"%d\">《隐私保护政策》</font>";
}

/*
 * Response entity for a captcha request. On top of the base response it carries a fuzzyMobile
 * string and a list of FuzzyMobile entries, read and written through plain accessors.
 */
package com.telvora.sdk.network.entity;

import java.util.List;

public class GetCaptchaResponse extends BaseResponse {
    private String fuzzyMobile;
    private List<FuzzyMobile> fuzzyMobileList;

    public String getFuzzyMobile() {
        return fuzzyMobile;
    }

    public void setFuzzyMobile(String fuzzyMobile) {
        this.fuzzyMobile = fuzzyMobile;
    }

    public List<FuzzyMobile> getFuzzyMobileList() {
        return fuzzyMobileList;
    }

    public void setFuzzyMobileList(List<FuzzyMobile> fuzzyMobileList) {
        this.fuzzyMobileList = fuzzyMobileList;
    }
}

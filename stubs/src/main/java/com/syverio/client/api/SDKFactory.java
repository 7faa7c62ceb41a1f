// Stand-in for the aggregator host's (com.syverio.client) module locator. None of the optional
// modules (questionnaire, log service, GPM) ships with this stand-in, so each answers null.
package com.syverio.client.api;

public class SDKFactory {

    public static IXGQuestionnaire getXGQuestionnaire() {
        return null;
    }

    public static IXGLog getXgLog() {
        return null;
    }

    public static IGpm getGpm() {
        return null;
    }
}

// Stand-in for the aggregator host's (com.syverio.client) optional questionnaire module contract.
package com.syverio.client.api;

public interface IXGQuestionnaire {
    void init();
}

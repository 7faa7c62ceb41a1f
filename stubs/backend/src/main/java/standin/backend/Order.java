/*
 * Part of the stand-in for the SDK's backend (passport sign-in/billing service and XG auth service),
 * which cannot be had here: one pay order. Orders start unpaid; only a test's call
 * (StandInBackend.markOrderPaid) marks one paid.
 */
package standin.backend;

import java.util.Map;

final class Order {
    /** Passport order number (orderId) or, for an XG order, null. */
    final String orderId;
    final String tradeNo;
    /** Every field the create call sent. */
    final Map<String, String> params;
    final boolean sandbox;
    boolean paid;

    Order(String orderId, String tradeNo, Map<String, String> params, boolean sandbox) {
        this.orderId = orderId;
        this.tradeNo = tradeNo;
        this.params = params;
        this.sandbox = sandbox;
    }
}

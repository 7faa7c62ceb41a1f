/*
 * Part of the stand-in for the SDK's backend (passport sign-in/billing service and XG auth service),
 * which cannot be had here: one pay order. No order is ever paid here.
 */
package standin.backend;

import java.util.Map;

final class Order {
    /** Passport order number (orderId) or, for an XG order, null. */
    final String orderId;
    final String tradeNo;
    /** Every field the create call sent. */
    final Map<String, String> params;

    Order(String orderId, String tradeNo, Map<String, String> params) {
        this.orderId = orderId;
        this.tradeNo = tradeNo;
        this.params = params;
    }
}

// Stand-in for the Adjust SDK's event, v4 API (com.adjust.sdk.AdjustEvent), which cannot be had
// here: holds the token, revenue and order id for Adjust.trackEvent to log.
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "token=" + eventToken + " revenue=" + revenue + " " + currency + " orderId=" + orderId;
    }
}

// Stand-in for Google Play Billing's product details.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    /**
     * The real toString prints the JSON instead.
     */
    @Override
    public String toString() {
        return "SkuDetails: " + sku + " (" + type + ")";
    }
}

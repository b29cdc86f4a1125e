// Stand-in for Google Play Billing's purchase.
package com.android.billingclient.api;

public class Purchase {
    private final String packageName;
    private final String purchaseToken;

    /**
     * The real Purchase is built from JSON and a signature instead.
     */
    public Purchase(String packageName, String purchaseToken) {
        this.packageName = packageName;
        this.purchaseToken = purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}

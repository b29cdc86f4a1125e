// Stand-in for Google Play Billing's consume parameters.
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends ConsumeParams {
        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * This returns the builder itself, unlike the real builder.
         */
        public ConsumeParams build() {
            return this;
        }
    }
}

/*
 * Sells a single in-app product through the Play Billing library and reports each completed
 * purchase to the Cocos2d-x JavaScript side. pay stores the product id and connects the
 * BillingClient. getSkuList then queries that product's details, and launchBillingFlow opens the
 * purchase screen tagged with the game's order string. The outcome arrives later in the
 * PurchasesUpdatedListener set on the client. There each purchase is consumed through
 * handlePurchase, and its package name, the stored product id and the purchase token are sent to
 * window._googlePayCallback on the GL thread. The projectId field links pay to that listener.
 */
package com.hm.chelios.mmtg;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class GooglePay {
    private Activity activity=null;
    private
    BillingClient billingClient=null;
    private     PurchasesUpdatedListener purchasesUpdatedListener=null;
    /**
     * Written by pay and read later by the purchase listener, so the listener reports whatever id
     * the most recent pay call stored.
     */
    private String projectId=null;
    public GooglePay(Activity activity)
    {
        this.activity=activity;


        purchasesUpdatedListener
                = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@androidx.annotation.NonNull  BillingResult billingResult,  List<Purchase> purchases) {

                Log.i("cheliosx","onPurchasesUpdated:"+billingResult.getResponseCode());

                // Any other response code, such as a user cancel, ends here after the log line
                // above.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && purchases != null) {

                    for (Purchase purchase : purchases) {

                        // Consumption starts before the report and runs asynchronously, so
                        // JavaScript may hear of the purchase before the consume finishes.
                        handlePurchase(purchase);

                        try
                        {
                            final JSONObject jsonObject = new JSONObject();
                            jsonObject.put("packageName", purchase .getPackageName());
                            // Comes from the field set by pay, not from the purchase itself.
                            jsonObject.put("projectId", projectId);
                            jsonObject.put("purchaseToken", purchase .getPurchaseToken());

                               Log.i("cheliosx","onPurchasesUpdated jsonObject:"+jsonObject.toString());

                            //运行在cocos的UI线程中
                            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                                @Override
                                public void run() {
                                    Cocos2dxJavascriptJavaBridge.evalString("window._googlePayCallback('"+jsonObject.toString()+"')");

                                }
                            });

                        }catch (Exception e)
                        {
                            e.printStackTrace();

                        }

                    }

                }
            }
        };

        billingClient
                = BillingClient.newBuilder(activity)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

    }
    /**
     * cpOrder is not stored; it is passed through the callbacks to launchBillingFlow.
     */
    public void pay(String projectId,String cpOrder)
    {
        this.projectId=projectId;
        // Each call opens a connection, and the product query starts only when setup reports OK;
        // any other result stops this purchase silently.
        billingClient
                .startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode()
                                == BillingClient.BillingResponseCode.OK) {
                            getSkuList(projectId,cpOrder);


                        }
                    }
                    @Override
                    public void onBillingServiceDisconnected() {
                        Log.i("cheliosx","onBillingServiceDisconnected");


                    }
                });
    }
    /**
     * The list holds only projectId, queried as an in-app product; the answer arrives on a billing
     * callback, not as a return value.
     */
    public void getSkuList(String projectId,String cpOrder)
    {

        List<String> skuList = new ArrayList<>();
        skuList.add(projectId);
        final SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);

        billingClient.querySkuDetailsAsync(builder.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {

                        // the list is null when the query fails
                        if (skuDetailsList == null) {
                            // A failed query launches nothing and reports nothing to JavaScript.
                            return;
                        }
                        // Launches a billing flow for each returned entry; with a single id
                        // queried, at most one entry is expected.
                        for(SkuDetails skuDetails : skuDetailsList) {
                            String sku = skuDetails.getSku();
                            if (sku.endsWith(sku)) {
                                Log.i("cheliosx",skuDetails.toString());
                                launchBillingFlow(skuDetails,cpOrder);
                            }
                        }
                    }
                });
    }


    private void launchBillingFlow(SkuDetails skuDetails,String cpOrder)
    {

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .setObfuscatedAccountId(cpOrder)
                .build();
        // Only the result of opening the purchase screen is logged; the purchase outcome comes
        // later through purchasesUpdatedListener.
        int responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

        Log.i("cheliosx","responseCode : "+ responseCode);
    }


    /**
     * Consuming the purchase lets the same product be bought again; the listener ignores the
     * consume result.
     */
    public void handlePurchase(Purchase purchase)
    {
        ConsumeParams consumeParams =  ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken)
            {
            }
        };

        billingClient.consumeAsync(consumeParams, listener);
    }

}

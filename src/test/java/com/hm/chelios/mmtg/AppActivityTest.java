// Runs each job from the app's start: the launcher activity, the game's static calls and the screens' answers.
package com.hm.chelios.mmtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.hm.chelios.mmtg.service.SDKClass;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * setup() drives a fresh activity through create, start and resume for each test; its onCreate
     * runs SDKClass.init, so the static SDK calls below act on this activity.
     */
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    /**
     * The stub script bridge and billing client log each call under fixed tags, so the tests
     * compare these message lists in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * This plays the role of the opened screen: it takes the next activity started for a result
     * and answers it, and the answer goes through AppActivity.onActivityResult to SDKClass; a
     * NullPointerException means nothing was started.
     */
    private IntentForResult answer(int resultCode, Intent data) {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
        return request;
    }

    @Test
    public void launcherStartsAppActivityWithTheEngineView() throws Exception {
        // The launcher entry must resolve to AppActivity, and the whole lifecycle, ending in
        // destroy, must run through the forwarding without throwing.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.dortarel.mmtg");
        Class<? extends Activity> started = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity app = Robolectric.buildActivity(started, launch).setup().pause().stop().destroy().get();
        assertTrue(app instanceof AppActivity);
        assertEquals(app, Cocos2dxGLSurfaceView.getInstance().getContext());
    }

    @Test
    public void facebookLoginReportsEachAnsweredLoginAndNoCancel() {
        // Three logins, answered OK, cancelled and OK, must produce exactly two callback scripts
        // in order: the cancel adds nothing, and each script carries its own user id and token.
        SDKClass.facebookLogin();
        IntentForResult first = answer(Activity.RESULT_OK, new Intent().putExtra("user_id", "1001").putExtra("access_token", "EAAB-tok-1"));
        assertEquals(Arrays.asList("public_profile", "email"), first.intent.getStringArrayListExtra("permissions"));
        SDKClass.facebookLogin();
        answer(Activity.RESULT_CANCELED, null);
        SDKClass.facebookLogin();
        answer(Activity.RESULT_OK, new Intent().putExtra("user_id", "2002").putExtra("access_token", "EAAB-tok-2"));
        assertEquals(Arrays.asList("window._fbLoginCallback('{\"userID\":\"1001\",\"token\":\"EAAB-tok-1\"}')",
                "window._fbLoginCallback('{\"userID\":\"2002\",\"token\":\"EAAB-tok-2\"}')"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void googleLoginReportsTheSignedInAccountAndNoCancel() {
        SDKClass.googleLogin();
        // The sign-in request must use RC_SIGN_IN, since SDKClass ignores other codes; the email
        // extra does not appear in the script.
        assertEquals(GoogleLogin.RC_SIGN_IN, answer(Activity.RESULT_CANCELED, null).requestCode);
        SDKClass.googleLogin();
        answer(Activity.RESULT_OK, new Intent().putExtra("id", "g-42").putExtra("id_token", "eyJ-tok-42").putExtra("email", "g@example.com"));
        assertEquals(Arrays.asList("window._googleLoginCallback('{\"userID\":\"g-42\",\"token\":\"eyJ-tok-42\"}')"), logs("Cocos2dxJavascriptJavaBridge"));
    }

    @Test
    public void googlePayLaunchesThePurchaseAndSendsNothingOnCancel() {
        SDKClass.googlePay("gem_pack_1", "order-77");
        // Idling the main looper runs the cancel that the billing stub posts; afterwards no script
        // may have been sent, while the purchase screen and the logged sku details prove the flow
        // was launched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gem_pack_1", shadowOf(activity).getNextStartedActivity().getStringExtra("sku"));
        assertTrue(logs("cheliosx").contains("SkuDetails: gem_pack_1 (inapp)"));
        assertTrue(logs("Cocos2dxJavascriptJavaBridge").isEmpty());
    }

    @Test
    public void googlePayConsumesAndReportsAPaidPurchase() throws Exception {
        SDKClass.googlePay("gem_pack_1", "order-77");
        // The private fields googlePay and purchasesUpdatedListener are read by reflection, so
        // renaming either one breaks this test; code 0 is OK, and the purchase must be consumed
        // and reported with its projectId.
        Field pay = SDKClass.class.getDeclaredField("googlePay");
        Field listener = GooglePay.class.getDeclaredField("purchasesUpdatedListener");
        pay.setAccessible(true);
        listener.setAccessible(true);
        ((PurchasesUpdatedListener) listener.get(pay.get(null))).onPurchasesUpdated(new BillingResult(0), Arrays.asList(new Purchase("org.dortarel.mmtg", "tok-9")));
        assertEquals(Arrays.asList("consumed tok-9"), logs("BillingClient"));
        assertEquals(Arrays.asList("window._googlePayCallback('{\"packageName\":\"org.dortarel.mmtg\",\"projectId\":\"gem_pack_1\",\"purchaseToken\":\"tok-9\"}')"), logs("Cocos2dxJavascriptJavaBridge"));
    }
}

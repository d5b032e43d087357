/*
 * Robolectric tests that open screens, click views by resource id and check what each click
 * starts, shows, copies or adds. They run against the ad classes under stubs. There, a Google
 * interstitial becomes loaded as soon as loadAd runs with a unit id set, show() marks it unloaded
 * and calls onAdClosed at once, and a native banner reports onAdLoaded on a later turn of the main
 * looper. Timed ad steps are therefore driven by idling the main looper. A test that wants plain
 * navigation first spends the interstitial a screen uses by calling show() on it.
 */
package gardario.siminfo.calldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeProvider;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup runs create, start, resume and visible, so the layout is inflated and attached before
     * any click.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity returns null when nothing started, so a click that only shows an ad
     * makes this throw NullPointerException rather than return.
     */
    private static Class<?> clickAndGetStarted(Activity screen, int buttonId) throws Exception {
        screen.findViewById(buttonId).performClick();
        return Class.forName(shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startLoadsBothInterstitialsLogsSigningHashAndShowsOperators() throws Exception {
        // Application onCreate runs before the test body, so both shared interstitials already
        // have a unit id and are loaded.
        assertTrue(MyApplication.interstitialAd.isLoaded());
        assertTrue(MyApplication.secondInterstitialAd.isLoaded());

        Application app = RuntimeEnvironment.getApplication();
        // A known signature is installed and onCreate run a second time, so the logged HASHKEY
        // value can be computed here.
        byte[] signature = {1, 2, 3, 4};
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] {new Signature(signature)};
        // Clearing the log first leaves only this onCreate's entries, which is why exactly one
        // HASHKEY line is expected.
        ShadowLog.clear();
        app.onCreate();
        // Base64.DEFAULT wraps and ends the text with a newline, so the expected value is built
        // with the same flag.
        String expected = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(signature), Base64.DEFAULT);
        assertEquals(1, ShadowLog.getLogsForTag("HASHKEY").size());
        assertEquals(expected, ShadowLog.getLogsForTag("HASHKEY").get(0).msg);

        MainActivity main = open(MainActivity.class);
        for (int id : new int[] {R.id.btn_airtel, R.id.btn_aircel, R.id.btn_idea, R.id.btn_vodafone,
                R.id.btn_uninor, R.id.btn_doCoMo, R.id.btn_jio, R.id.btn_bsnl}) {
            // isShown is true only when the view and all its ancestors are visible and attached to
            // a window, which setup's visible step provides.
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void operatorButtonsOpenTheirInquiryScreens() throws Exception {
        // Spending the second interstitial first means the main screen's buttons find no ad ready
        // and start their screens at once, so each click can be checked without idling.
        MyApplication.secondInterstitialAd.show();
        MainActivity main = open(MainActivity.class);
        int[] buttons = {R.id.btn_airtel, R.id.btn_aircel, R.id.btn_idea, R.id.btn_vodafone,
                R.id.btn_uninor, R.id.btn_doCoMo, R.id.btn_jio, R.id.btn_bsnl};
        Class<?>[] screens = {AirtelSimInquiryActivity.class, AirceSimInquiryActivity.class,
                IdeaSimInquiryActivity.class, VodafoneSimInquiryActivity.class, UninorSimInquiryActivity.class,
                DoComoSimInquiryActivity.class, JioSimInquiryActivity.class, BSNlSimInquiryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i], clickAndGetStarted(main, buttons[i]));
            // Opening each inquiry screen too makes a crash in its onCreate fail this test.
            open(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void loadedAdShowsAfterDialogThenOpensScreenAndReloads() throws Exception {
        // All three screens are opened before the loop with both ads loaded; the check at the end
        // of each case, that both ads are loaded again, is what lets the next case take the ad
        // path too.
        Object[][] cases = {
                {open(MainActivity.class), R.id.btn_jio, JioSimInquiryActivity.class},
                {open(AirceSimInquiryActivity.class), R.id.btn_aircelcallDetails, AircelCallDetails.class},
                {open(AirtelSimInquiryActivity.class), R.id.btn_airtelcallDetails, AirtelCallDetails.class}};
        for (Object[] c : cases) {
            Activity screen = (Activity) c[0];
            screen.findViewById((Integer) c[1]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
            assertEquals("Ads Load", shadowOf((ProgressDialog) dialog).getMessage());
            // While the "Ads Load" dialog is up, nothing has started: navigation waits for the ad
            // to close.
            assertNull(shadowOf(screen).getNextStartedActivity());

            // Moving the main looper three seconds ahead runs the delayed show. The ad closes at
            // once, so the dialog is gone and the target screen has started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertFalse(dialog.isShowing());
            assertEquals(((Class<?>) c[2]).getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(MyApplication.interstitialAd.isLoaded() && MyApplication.secondInterstitialAd.isLoaded());
        }
    }

    @Test
    public void lastButtonPressedBeforeTheAdClosesDecidesTheScreen() {
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.btn_airtel).performClick();
        main.findViewById(R.id.btn_aircel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(AirceSimInquiryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void closingAScreenBeforeItsAdsArriveOpensNothingAndAddsNoBanner() {
        Object[][] cases = {
                {MainActivity.class, R.id.btn_airtel}, {AirceSimInquiryActivity.class, R.id.btn_aircelcallDetails},
                {IdeaSimInquiryActivity.class, R.id.btn_ideacallDetails}, {JioSimInquiryActivity.class, R.id.btn_jiocallDetails},
                {AirtelSimInquiryActivity.class, R.id.btn_airtelcallDetails}, {UninorSimInquiryActivity.class, R.id.btn_uninorcallDetails},
                {AircelCallDetails.class, 0}, {AirtelCallDetails.class, 0}, {JioCallDetails.class, 0}, {UninorCallDetails.class, 0}};
        for (Object[] c : cases) {
            // Both ads are reloaded for each case because an earlier case's click may have spent
            // one, and each click here must take the ad path.
            MyApplication.interstitialAd.loadAd(new AdRequest.Builder().build());
            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
            // Only create runs, so the click and the close happen on a screen that was never
            // resumed.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(((Class<?>) c[0]).asSubclass(Activity.class)).create();
            Activity screen = controller.get();
            // Zero marks a details screen, which is closed without a click.
            if ((Integer) c[1] != 0) {
                screen.findViewById((Integer) c[1]).performClick();
            }
            // Calling finish before destroy makes isFinishing true in onDestroy, the case in which
            // screens such as AirtelSimInquiryActivity drop the shared ad listener.
            screen.finish();
            controller.destroy();
            // Any delayed ad show or pending banner load now runs after the screen is gone; the
            // checks below require it to start nothing and add no banner view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertNull(shadowOf(screen).getNextStartedActivity());
            for (int id : new int[] {R.id.native_banner_ad_container, R.id.native_banner, R.id.native_banner1}) {
                // findViewById gives null for a container the layout lacks, so absent and empty
                // both pass.
                ViewGroup container = screen.findViewById(id);
                assertTrue(container == null || container.getChildCount() == 0);
            }
        }
    }

    @Test
    public void callDetailsButtonsOpenTheirDetailsScreens() throws Exception {
        // Spending the first interstitial lets the inquiry screens' buttons start their details
        // screens at once.
        MyApplication.interstitialAd.show();
        assertEquals(AircelCallDetails.class, clickAndGetStarted(open(AirceSimInquiryActivity.class), R.id.btn_aircelcallDetails));
        assertEquals(IdeaCallDetails.class, clickAndGetStarted(open(IdeaSimInquiryActivity.class), R.id.btn_ideacallDetails));
        assertEquals(JioCallDetails.class, clickAndGetStarted(open(JioSimInquiryActivity.class), R.id.btn_jiocallDetails));
        assertEquals(AirtelCallDetails.class, clickAndGetStarted(open(AirtelSimInquiryActivity.class), R.id.btn_airtelcallDetails));
        assertEquals(UninorCallDetails.class, clickAndGetStarted(open(UninorSimInquiryActivity.class), R.id.btn_uninorcallDetails));
    }

    @Test
    public void copyButtonsPutTheirLinkOnTheClipboard() {
        Object[][] cases = {
                {AirtelCallDetails.class, R.id.btn_copylink, "https://www.airtel.in/s/selfcare/"},
                {AircelCallDetails.class, R.id.btn_aircelcopylink, "http://www.aircel.com/AircelWar/appmanager/aircel/delhi?_nfpb=true&_pageLabel=P25400132361310705893518"},
                {IdeaCallDetails.class, R.id.btn_ideacopylink, "https://www.ideacellular.com/"},
                {JioCallDetails.class, R.id.btn_jiocopylink, "https://www.jio.com/Jio/portal/jioLogin?width=&_afrLoop=38505748434859555&_afrWindowMode=0&_afrWindowId=null#!%40%40%3F_afrWindowId%3Dnull%26width%3D%26_afrLoop%3D38505748434859555%26_afrWindowMode%3D0%26_adf.ctrl-state%3Djp57779cm_13"},
                {UninorCallDetails.class, R.id.btn_uninorcopylink, "https://www.telenor.bg/en/services/prices/detailed-information"}};
        // One application clipboard is read after every click; each click replaces its primary
        // clip, so it holds that case's link.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        for (Object[] c : cases) {
            open(((Class<?>) c[0]).asSubclass(Activity.class)).findViewById((Integer) c[1]).performClick();
            ClipData clip = clipboard.getPrimaryClip();
            assertEquals("Copied", clip.getDescription().getLabel());
            assertEquals("text/plain", clip.getDescription().getMimeType(0));
            assertEquals(c[2], clip.getItemAt(0).getText());
            // Each click shows a new toast, so the latest toast is the one from this click.
            assertEquals("Link Copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void backViewFinishesEveryScreen() {
        Class<?>[] screens = {MainActivity.class, AirtelSimInquiryActivity.class, AirceSimInquiryActivity.class,
                IdeaSimInquiryActivity.class, VodafoneSimInquiryActivity.class, UninorSimInquiryActivity.class,
                DoComoSimInquiryActivity.class, JioSimInquiryActivity.class, BSNlSimInquiryActivity.class,
                AirtelCallDetails.class, AircelCallDetails.class, IdeaCallDetails.class, JioCallDetails.class,
                UninorCallDetails.class};
        for (Class<?> screen : screens) {
            Activity activity = open(screen.asSubclass(Activity.class));
            ArrayList<View> back = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches text containing "Back" regardless of case. get(0)
            // throws IndexOutOfBoundsException on a screen with no such view.
            activity.getWindow().getDecorView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
            back.get(0).performClick();
            // The screen's class name is the failure message, naming the screen whose Back view
            // did not finish it.
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }

    @Test
    public void loadedNativeBannersAreAddedToTheirContainers() {
        // By the time open returns, the banner's posted load callback has run, so each container
        // holds exactly the one rendered view.
        assertEquals(1, ((NativeAdLayout) open(MainActivity.class).findViewById(R.id.native_banner_ad_container)).getChildCount());
        for (Class<?> screen : new Class<?>[] {AirceSimInquiryActivity.class, IdeaSimInquiryActivity.class, JioSimInquiryActivity.class}) {
            Activity activity = open(screen.asSubclass(Activity.class));
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner)).getChildCount());
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.native_banner1)).getChildCount());
        }
        for (Class<?> screen : new Class<?>[] {AircelCallDetails.class, AirtelCallDetails.class, JioCallDetails.class, UninorCallDetails.class}) {
            assertEquals(1, ((ViewGroup) open(screen.asSubclass(Activity.class)).findViewById(R.id.native_banner)).getChildCount());
        }
    }

    @Test
    public void accessibilityProviderExposesNoVirtualViewsOrFocus() {
        // The cast fails with ClassCastException unless a() returns a framework
        // AccessibilityNodeProvider; that base class answers all four calls below with null or
        // false.
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new android.support.v4.g.a.b().a();
        assertNull(provider.createAccessibilityNodeInfo(0));
        assertNull(provider.findAccessibilityNodeInfosByText("Airtel", 0));
        assertFalse(provider.performAction(0, 0, null));
        assertNull(provider.findFocus(0));
    }
}

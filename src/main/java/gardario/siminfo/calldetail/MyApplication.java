/*
 * Sets up the ad and analytics SDKs once per process and holds two AdMob interstitials in static
 * fields that activities share. onCreate initializes Audience Network, the Facebook SDK and AdMob,
 * then creates both interstitials and starts loading them, logs a hash of each signing certificate
 * and records one app event. Each show method puts a progress dialog over the given activity,
 * waits three seconds and then shows its ad. Callers check isLoaded first, as MainActivity does
 * for the second ad.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyApplication extends Application {

    /**
     * Both ads stay null until onCreate below runs. Application.onCreate runs before any activity
     * is created, so activity code can use them.
     */
    public static InterstitialAd interstitialAd;
    public static InterstitialAd secondInterstitialAd;


    /**
     * Shared by both show methods and holds the newest dialog. Each timer dismisses its own dialog
     * through a local of the same name, so an earlier one is not left on screen.
     */
    static ProgressDialog progressDialog;

    /**
     * Calls show() without checking isLoaded, so the caller decides whether an ad is ready. The
     * dialog is built on the given Activity rather than this application, because it opens a
     * window of its own.
     */
    public static void showFirstInterstitial(Activity activity)
    {
        final ProgressDialog progressDialog = MyApplication.progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ads Load");
        progressDialog.show();
        //show the progress dialog until the ad is presented.
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            // Runs once, after 3000 ms; the 1000 ms interval only drives onTick, which does
            // nothing.
            public void onFinish() {
                // The user may already have cancelled the dialog, so it is dismissed only if it is
                // still showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();


                }
                interstitialAd.show();
            }
        }.start();
    }

    /**
     * Same dialog-then-show sequence, but for secondInterstitialAd, the ad that MainActivity's
     * buttons use.
     */
    public static void showSecondInterstitial(Activity activity)
    {
        final ProgressDialog progressDialog = MyApplication.progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ads Load");
        progressDialog.show();
        //show the progress dialog until the ad is presented.
        new CountDownTimer(3000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();


                }
                secondInterstitialAd.show();
            }
        }.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Audience Network starts first, and then the Facebook SDK, which activateApp and the
        // event logger further down rely on.
        AudienceNetworkAds.initialize(getApplicationContext());

        FacebookSdk.sdkInitialize(getApplicationContext());

        AppEventsLogger.activateApp(this);
        FacebookSdk.setIsDebugEnabled(true);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_2");


        // AdMob is initialized with the app id from resources before either interstitial is
        // created and loaded.
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));


        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        // Loading starts here, so an ad may already be ready by the time a screen checks isLoaded.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        secondInterstitialAd = new InterstitialAd(this);


        secondInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial1));
        secondInterstitialAd.loadAd(new AdRequest.Builder().build());

        new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        try {
            PackageInfo info;
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Logs one hash per signing certificate returned for GET_SIGNATURES.
            for (Signature signature : info.signatures) {
                MessageDigest md;
                // "SHA" resolves to SHA-1. Base64.DEFAULT ends the logged string with a line
                // break.
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("HASHKEY", hashKey);
            }
        } catch (PackageManager.NameNotFoundException e1) {

            Log.e("name not found", e1.toString());
        } catch (NoSuchAlgorithmException e) {

            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {

            // Any other failure is logged as well, so nothing in the hash step can stop onCreate.
            Log.e("exception", e.toString());
        }
        AppEventsLogger logger = AppEventsLogger.newLogger(this );
        Bundle parameters = new Bundle();
        parameters.putString("fb_level", "WORK");
        // Logged on every process start, since Application.onCreate runs once per process.
        logger.logEvent("fb_mobile_level_achieved", parameters);

    }
}

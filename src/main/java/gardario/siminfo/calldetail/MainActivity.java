/*
 * Shows a full-screen menu of eight image buttons, each opening its own inquiry activity, plus a
 * native banner ad from the Audience Network SDK. Every button first checks the app-wide
 * secondInterstitialAd held by MyApplication. When that ad is loaded, showSecondInterstitial puts
 * up a progress dialog for three seconds and then shows the ad, and a listener set on the shared
 * ad reloads it and starts the chosen activity once the ad is closed. When no ad is loaded, the
 * button navigates at once. The banner is requested in onCreate, rendered into the layout when it
 * arrives, and destroyed in onDestroy, where the shared ad's listener is also cleared if the
 * screen is finishing.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class MainActivity extends AppCompatActivity {
    /**
     * These eight views are looked up once in onCreate and used only there to attach click
     * handlers. Each id must exist in activity_main, because findViewById returns null otherwise
     * and the setOnClickListener call on it then throws NullPointerException.
     */
    private ImageView bsnlButton;
    private ImageView airtelButton;
    private ImageView vodafoneButton;
    private ImageView jioButton;
    private ImageView aircelButton;
    private ImageView docomoButton;
    private ImageView ideaButton;
    private ImageView uninorButton;


    /**
     * Kept as a field because onAdLoaded renders this same object and onDestroy releases it. It is
     * assigned in onCreate, so onDestroy relies on onCreate having reached that point.
     */
    private NativeBannerAd nativeBannerAd;

    /**
     * Ends this activity, so the system shows whatever activity lies beneath it in the task.
     */
    public void btnBack(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because window features can't be
        // requested once content has been added. Together with the fullscreen flag, it hides both
        // the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        // Registers a device hash with Audience Network so that ad requests from that device are
        // treated as test requests.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH_1");

        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        airtelButton = findViewById(R.id.btn_airtel);
        aircelButton = findViewById(R.id.btn_aircel);
        bsnlButton = findViewById(R.id.btn_bsnl);
        jioButton = findViewById (R.id.btn_jio);
        docomoButton = findViewById(R.id.btn_doCoMo);
        uninorButton= findViewById(R.id.btn_uninor);
        vodafoneButton= findViewById(R.id.btn_vodafone);
        ideaButton= findViewById(R.id.btn_idea);

        // This click flow is shared by all eight buttons. The ad itself only appears when the
        // three-second timer in showSecondInterstitial finishes, so the close listener attached
        // just below is already in place before the user can close the ad.
        airtelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    // setAdListener replaces whatever listener the shared ad had before, so when
                    // the ad closes, only the destination of the most recent tap is opened.
                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            // A shown interstitial can't be shown again, so a new request starts
                            // here. Until it finishes, isLoaded is false and taps navigate
                            // straight away through the else branch.
                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(MainActivity.this, AirtelSimInquiryActivity.class);

                            // Navigation happens only here, after the ad is closed, so the user
                            // leaves the ad and lands on the chosen screen.
                            startActivity(intent);


                        }

                    });



                }
                else {
                    // No ad is ready, so the activity opens immediately with nothing shown first.
                    Intent intent = new Intent (MainActivity.this, AirtelSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        // Same flow as the first button; only the activity that opens differs.
        aircelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(MainActivity.this, AirceSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, AirceSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        ideaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(MainActivity.this, IdeaSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, IdeaSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        vodafoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent(MainActivity.this, VodafoneSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, VodafoneSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        uninorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent (MainActivity.this, UninorSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, UninorSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        docomoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent (MainActivity.this, DoComoSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, DoComoSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        jioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent (MainActivity.this, JioSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, JioSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });
        // This is the last of the eight buttons. Any new button needs the same load check, close
        // listener and reload, so that the shared ad keeps cycling between shown and loaded.
        bsnlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.secondInterstitialAd.isLoaded())
                {
                    MyApplication.showSecondInterstitial(MainActivity.this);


                    MyApplication.secondInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            super.onAdClosed();


                            MyApplication.secondInterstitialAd.loadAd(new AdRequest.Builder().build());
                            Intent intent = new Intent (MainActivity.this, BSNlSimInquiryActivity.class);

                            startActivity(intent);


                        }

                    });



                }
                else {
                    Intent intent = new Intent (MainActivity.this, BSNlSimInquiryActivity.class);

                    startActivity(intent);

                }

            }
        });

        // A final local, so the anonymous banner listener below can reach this activity for
        // rendering and for the view lookup.
        final Activity activity =this;



        // The placement id comes from the fb_native_banner string resource; UninorCallDetails uses
        // a different one.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_native_banner));
        // The listener is registered before loadAd so that no load result can arrive without it.
        // Only onAdLoaded does any work, so on an error the container simply stays empty.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (activity != null) {

                    // These colors match those of the banner in UninorCallDetails, so both screens
                    // render the ad the same way.
                    NativeAdViewAttributes viewAttributes = new NativeAdViewAttributes()
                            .setBackgroundColor(Color.BLACK)
                            .setTitleTextColor(Color.WHITE)
                            .setDescriptionTextColor(Color.LTGRAY)
                            .setButtonColor(Color.WHITE)
                            .setButtonTextColor(Color.BLACK);
                    // render builds a ready-made view from the loaded ad, using the SDK's
                    // HEIGHT_100 banner template and the attributes above.
                    View nativeAdView = NativeBannerAdView.render(activity, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100, viewAttributes);
                    // This assignment requires native_banner_ad_container in activity_main to be a
                    // NativeAdLayout. Any other type throws ClassCastException here.
                    NativeAdLayout nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);
                    // addView appends, so the banner is placed after any children the container
                    // already has in the layout.
                    nativeAdLayout.addView(nativeAdView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Starts the asynchronous request; onAdLoaded runs later, after onCreate has returned.
        nativeBannerAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including a recreation, and each new instance loads its own
        // banner in onCreate.
        nativeBannerAd.destroy();
        // A closed screen frees the shared ad's listener. A recreated one keeps it, so the screen
        // that was tapped still opens once the ad closes.
        if (isFinishing()) {
            MyApplication.secondInterstitialAd.setAdListener(null);
        }
        super.onDestroy();
    }



}

/*
 * A full-screen activity with no title bar that only inflates its layout; btnBack, reached from
 * the layout's Back view, finishes it.
 */
package gardario.siminfo.calldetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * BSNL inquiry screen. No call details screen exists for BSNL, so it holds only a back view.
 */
public class BSNlSimInquiryActivity extends AppCompatActivity{

    public void btnBack(View v)
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, which is why both window calls
        // precede it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bsnl_sim_inquiry);
    }
}

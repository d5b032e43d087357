/*
 * A full-screen activity whose one button copies a fixed web address to the system clipboard as a
 * plain-text clip and confirms with a short toast; btnBack finishes the screen.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Screen with a button that copies Idea's web address to the clipboard.
 */
public class IdeaCallDetails extends AppCompatActivity{

    private ImageView copyLinkButton;
    public void btnBack(View v)
    {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_idea_call_details);

        copyLinkButton = findViewById(R.id.btn_ideacopylink);
        // Held as a final local so the anonymous listener can use the activity as its Context.
        final Activity activity = this;
        copyLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLIPBOARD_SERVICE is the static Context constant, read here through the
                // instance.
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                // "Copied" is the clip's description label; the tests check it together with the
                // text/plain MIME type that newPlainText sets.
                ClipData clip = ClipData.newPlainText("Copied", "https://www.ideacellular.com/");
                // The toast is queued before the clip is set, but both happen in the same click,
                // so the link is on the clipboard before the toast is drawn.
                Toast.makeText(activity, "Link Copied", Toast.LENGTH_SHORT).show();
                clipboard.setPrimaryClip(clip);

            }
        });
    }
}

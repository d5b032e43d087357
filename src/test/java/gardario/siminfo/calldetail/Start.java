/*
 * Prints the launcher screen's view tree as indented text, one line per view: its simple class
 * name, its resource entry name when it has an id, and its text when it is a TextView.
 */
package gardario.siminfo.calldetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would: the MAIN/LAUNCHER activity named by the manifest, with
 * MyApplication created first, then prints the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The first launcher match is taken; if the manifest declares none, get(0) throws
        // IndexOutOfBoundsException.
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        // Making the intent explicit lets the built activity receive the same intent the launcher
        // would send.
        launch.setClassName(info.packageName, info.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Showing: " + activity.getClass().getName());
        // android.R.id.content holds the layout given to setContentView, so the window's decor
        // views are left out.
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views without an id skip the name, since getResourceEntryName throws for an id with no
        // resource entry.
        if (view.getId() != View.NO_ID) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            // Example: a TextView with no id showing Back, two levels below content, prints as six
            // spaces followed by TextView "Back".
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, in child order, each level indented two spaces more than its
                // parent.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}

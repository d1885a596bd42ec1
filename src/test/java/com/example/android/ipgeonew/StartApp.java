/*
 * Runs the app as a scripted session instead of a check. It starts GeoIpServer on the table under
 * stubs/geoip, points the app at it and launches SplashActivity. After each step, settle follows
 * the activities the app starts and prints the screen. Each name in the "tap" property is resolved
 * to a resource id and tapped on the showing dialog if there is one, otherwise on the activity.
 * When no view has that id, the name is clicked as a menu item.
 */
package com.example.android.ipgeonew;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import geoip.GeoIpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

/**
 * The README's start (its name keeps it out of mvn test): runs the app in Robolectric against the stub
 * geolocation server, starting each activity that the app starts, and prints each screen;
 * -Dtap=a,b taps views, dialog buttons or menu items by id name; "start" launches the app again.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * The activity on screen; settle replaces it whenever the app starts another one.
     */
    private Activity activity;

    @Test
    public void start() throws Exception {
        // A relative path, so the run must start from the project root.
        HttpServer server = GeoIpServer.start(0, Paths.get("stubs/geoip/ip-table.csv"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ip_api_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/json/").commit();
        activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // An unset property splits to one empty name, which the isEmpty check skips.
        for (String name : System.getProperty("tap", "").split(",")) {
            if (!name.isEmpty()) {
                System.out.println("> tap " + name);
                // getIdentifier returns 0 for an unknown name, so no view is found and the tap
                // falls through to clickMenuItem.
                int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : activity.findViewById(id);
                // "start" is checked after the view lookup, and any view found for it is ignored.
                if (name.equals("start")) {
                    activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
                } else if (view == null) {
                    shadowOf(activity).clickMenuItem(id);
                } else {
                    view.performClick();
                }
                settle();
            }
        }
        server.stop(0);
    }

    /** Gives the app two seconds, starting what it starts, and prints the screen. */
    private void settle() throws Exception {
        // Twenty rounds of 100 ms make two seconds. Each round builds at most one started
        // activity, so a chain of starts is followed one step per round.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                Class<?> type = Class.forName(next.getComponent().getClassName());
                activity = Robolectric.buildActivity(type.asSubclass(Activity.class), next).setup().get();
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
        print(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog");
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // Resource ids carry a package byte above 0xffffff. Smaller ids, such as no id or
        // generated ids, have no entry name and print blank.
        String id = view.getId() > 0xffffff ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof WebView) {
            System.out.println("  " + id + " (page) " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + id + " " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

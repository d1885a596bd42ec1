package com.example.android.ipgeonew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sun.net.httpserver.HttpServer;

import geoip.GeoIpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The page that both PolicyActivity and MenuPolicyActivity are expected to load.
     */
    private static final String POLICY_URL = "http://www.policy-host.example/privacy_policies/my_ip_address/privacy_policy.php";
    /**
     * The server skips the first line; the column order after cidr must match its COLUMNS array.
     */
    private static final String HEADER = "cidr,country,countryCode,region,city,zip,lat,lon,timezone,isp,as\n";
    private static final String ROME = "127.0.0.0/8,Italy,IT,Lazio,Rome,00118,41.9,12.5,Europe/Rome,Loop ISP,AS1 Loop\n";

    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    private Path table;
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        table = Files.createTempFile("ip-table", ".csv");
        // The server reads the table on each request, so a test can rewrite this file mid-test to
        // change the next answer.
        Files.writeString(table, HEADER + ROME);
        // Port 0 lets the system pick a free port, which is then read back from the server's
        // address.
        server = GeoIpServer.start(0, table);
        setUrl(server.getAddress().getPort());
        // shownTypes is a static list that would otherwise keep the calls of earlier tests.
        Appodeal.shownTypes.clear();
    }

    @After
    public void stopServer() throws IOException {
        server.stop(0);
        Files.delete(table);
    }

    private void setUrl(int port) {
        // commit writes synchronously, so an activity built right after reads the new URL. The
        // server answers on any path, so "/json/" only has to be a valid path.
        preferences.edit().putString("ip_api_url", "http://127.0.0.1:" + port + "/json/").commit();
    }

    /** The class name of the next activity that the app started, or null. */
    private static String nextStarted() {
        // Each call takes the intent off Robolectric's queue, so a second call returns the next
        // start or null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling runs the work the click posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PolicyActivity decline() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        // Declining opens the confirmation dialog, which then becomes ShadowDialog's latest dialog
        // for clickDialogButton.
        policy.findViewById(R.id.buttonDecline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return policy;
    }

    /** Runs the main looper until the condition holds, five seconds at most. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 50 ms, which is five seconds. On timeout it returns quietly and
        // leaves the failure to the caller's assertions.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling lets the showIP post from IPActivity's worker thread run on the paused main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static IPActivity start() throws InterruptedException {
        IPActivity activity = Robolectric.buildActivity(IPActivity.class).setup().get();
        // Success fills dataStatus; a failure or a missing network shows the tagged dialog
        // instead; either one ends the wait.
        await(() -> !text(activity, R.id.dataStatus).isEmpty() || dialog(activity) != null);
        return activity;
    }

    private static String text(IPActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DialogFragment dialog(IPActivity activity) {
        // The same tag that IPActivity uses when it shows DialogFragmentConnection.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFragmentConnection");
    }

    private static String dialogMessage(IPActivity activity) {
        return ((TextView) dialog(activity).getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static GoogleMap map(IPActivity activity) {
        // A one-element array lets the lambda store the map. It is filled before the return
        // because this map fragment calls back at once.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        return map[0];
    }

    @Test
    public void applicationIsMyApp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
    }

    @Test
    public void startOpensThePolicyUntilItIsAccepted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no "privacy_policy_accepted" flag stored, the splash opens the policy screen and
        // closes itself.
        assertEquals(PolicyActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());

        // Once the flag is true, a new splash goes straight to the IP screen.
        preferences.edit().putBoolean("privacy_policy_accepted", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(IPActivity.class.getName(), nextStarted());
    }

    @Test
    public void acceptStoresTheFlagAndOpensTheIPScreen() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        assertEquals(POLICY_URL, ((WebView) policy.findViewById(R.id.webViewPolicy)).getUrl());

        policy.findViewById(R.id.buttonAccept).performClick();
        assertTrue(preferences.getBoolean("privacy_policy_accepted", false));
        assertEquals(IPActivity.class.getName(), nextStarted());
        assertTrue(policy.isFinishing());
    }

    @Test
    public void declineAsksAgain() {
        // The first round declines twice: the policy closes, nothing starts and no flag is
        // written. The second round accepts in the dialog, which stores the flag and opens the IP
        // screen.
        PolicyActivity policy = decline();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(policy.isFinishing());
        assertNull(nextStarted());
        assertFalse(preferences.contains("privacy_policy_accepted"));

        decline();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(IPActivity.class.getName(), nextStarted());
        assertTrue(preferences.getBoolean("privacy_policy_accepted", false));
    }

    @Test
    public void showsTheServiceRowForTheCaller() throws Exception {
        IPActivity activity = start();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[] {R.id.dataStatus, R.id.dataIp, R.id.dataCountry, R.id.dataCountryCode, R.id.dataRegion,
                R.id.dataCity, R.id.dataZip, R.id.dataLat, R.id.dataLon, R.id.dataTimezone, R.id.dataIsp, R.id.dataAs}) {
            shown.append(text(activity, id)).append('|');
        }
        assertEquals("success|127.0.0.1|Italy|IT|Lazio|Rome|00118|41.9|12.5|Europe/Rome|Loop ISP|AS1 Loop|", shown.toString());
    }

    @Test
    public void refreshAsksAgainAfterTheInterstitial() throws Exception {
        IPActivity activity = start();
        // The next request now gets Milan at 45.5, 9.2 for the same block.
        Files.writeString(table, HEADER + ROME.replace("Rome", "Milan").replace("41.9,12.5", "45.5,9.2"));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swiperefresh);
        // setRefreshing(true) stands in for the spinner that a swipe would start. The listener is
        // invoked through the layout's private field because no gesture is performed, and the wait
        // ends when showIP stops the spinner.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        await(() -> !refresh.isRefreshing());

        assertFalse(refresh.isRefreshing());
        assertEquals("Milan", text(activity, R.id.dataCity));
        // The banner is recorded once in onCreate, then the interstitial once on refresh, in that
        // order.
        assertEquals(List.of(64, Appodeal.INTERSTITIAL), Appodeal.shownTypes);
        List<MarkerOptions> markers = map(activity).getMarkers();
        // A single marker shows that showPosition cleared Rome before it added Milan.
        assertEquals("1 45.5", markers.size() + " " + markers.get(0).getPosition().latitude);
    }

    @Test
    public void mapMarksThePlaceAndTakesTouchesFromTheScrollView() throws Exception {
        IPActivity activity = start();
        GoogleMap map = map(activity);
        MarkerOptions marker = map.getMarkers().get(0);
        assertEquals("Rome 41.9 12.5", marker.getTitle() + " " + marker.getPosition().latitude + " " + marker.getPosition().longitude);
        // assertSame holds because CameraUpdateFactory.newLatLng returns its argument, and the map
        // keeps that same object as its target.
        assertSame(marker.getPosition(), map.getCameraTarget());

        ViewGroup mapView = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // A down event on the map's inner view should reach the listener set in onCreate. The test
        // then reads the bit that requestDisallowInterceptTouchEvent sets in the ScrollView's
        // private mGroupFlags.
        mapView.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        int disallowIntercept = ReflectionHelpers.getStaticField(ViewGroup.class, "FLAG_DISALLOW_INTERCEPT");
        int flags = ReflectionHelpers.getField(activity.findViewById(R.id.scrollView), "mGroupFlags");
        assertEquals(disallowIntercept, flags & disallowIntercept);
    }

    @Test
    public void adsAreInitialisedAndTheBannerShown() throws Exception {
        IPActivity activity = start();
        assertEquals(activity.getString(R.string.appodealId), Appodeal.appKey);
        assertEquals(7, Appodeal.initializedTypes);
        assertEquals(List.of(64), Appodeal.shownTypes);
    }

    @Test
    public void failuresShowTheirDialog() throws Exception {
        Files.writeString(table, HEADER + ROME.replace("127.0.0.0/8", "10.0.0.0/8"));
        IPActivity activity = start();
        assertEquals(activity.getString(R.string.pp_message_gialog_ip), dialogMessage(activity));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The dialog's positive button calls onAccepted, which finishes IPActivity.
        assertTrue(activity.isFinishing());

        // A port that was bound and then closed has no listener, so the connection is refused,
        // lookup returns null and the same IP dialog appears.
        try (ServerSocket closed = new ServerSocket(0)) {
            setUrl(closed.getLocalPort());
        }
        activity = start();
        assertEquals(activity.getString(R.string.pp_message_gialog_ip), dialogMessage(activity));

        // With no active network, loadIP shows the connection dialog before any request is made.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        activity = start();
        assertEquals(activity.getString(R.string.pp_message_dialog_connection), dialogMessage(activity));
    }

    @Test
    public void menuShowsThePolicy() throws Exception {
        IPActivity activity = start();
        Menu menu = new RoboMenu(activity);
        // The menu callbacks are called directly on a RoboMenu because no action bar is clicked.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.menuPolicy));
        assertEquals(MenuPolicyActivity.class.getName(), nextStarted());

        MenuPolicyActivity policy = Robolectric.buildActivity(MenuPolicyActivity.class).setup().get();
        // MenuPolicyActivity's content view holds the WebView as its first child.
        WebView webView = (WebView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(POLICY_URL, webView.getUrl());
    }
}

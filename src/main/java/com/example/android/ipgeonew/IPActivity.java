/*
 * Looks up the device's public address and its place over HTTP on a worker thread, fills twelve
 * text views from the JSON answer and marks the place on a map. Two asynchronous inputs meet in
 * showPosition: the map arrives through getMapAsync and the data through showIP. Each stores its
 * part in a field and then calls showPosition, so whichever arrives second draws the marker. A
 * pull to refresh shows an interstitial and runs the lookup again. No network, no answer or a
 * "fail" status opens DialogFragmentConnection, whose accept button ends the activity through
 * onAccepted.
 */
package com.example.android.ipgeonew;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.example.android.ipgeonew.databinding.ActivityIpactivityBinding;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Shows the public IP address and where it is, on a map too; a pull looks it up again.
 */
public class IPActivity extends AppCompatActivity implements InterfaceDialog {

    private ActivityIpactivityBinding binding;
    private MediationAdsAppodeal mediationAds;

    /**
     * googleMap and position both start null; showPosition draws nothing until both are set.
     */
    private GoogleMap googleMap;
    private LatLng position;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIpactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mediationAds = new MediationAdsAppodeal(this);
        mediationAds.showBanner();

        // The layout's map fragment must be a WorkaroundMapFragment, or this cast throws.
        WorkaroundMapFragment mapFragment = (WorkaroundMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // While the map is touched the ScrollView leaves the gestures to it.
        mapFragment.setListener(() -> binding.scrollView.requestDisallowInterceptTouchEvent(true));
        mapFragment.getMapAsync(map -> {
            googleMap = map;
            showPosition();
        });

        binding.swiperefresh.setOnRefreshListener(() -> {
            mediationAds.showInterstitial();
            loadIP();
        });

        loadIP();
    }

    /** Asks the geolocation service off the main thread and shows its answer on it. */
    private void loadIP() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Without a connected network no thread is started: the spinner stops and the dialog
        // created with false is shown instead.
        if (networkInfo == null || !networkInfo.isConnected()) {
            binding.swiperefresh.setRefreshing(false);
            DialogFragmentConnection.getIstance(false).show(getSupportFragmentManager(), "DialogFragmentConnection");
            return;
        }

        // The service URL comes from the "ip_api_url" preference, with the string resource as its
        // default, so it can be pointed elsewhere without a rebuild.
        String url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString("ip_api_url", getString(R.string.ip_api_url));
        // The handler is bound to the main looper so that showIP, which touches views, runs on the
        // UI thread even though the request runs on a worker.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // lookup returns null on every failure, so showIP receives either a parsed answer or
            // null.
            JSONObject json = lookup(url);
            handler.post(() -> showIP(json));
        }).start();
    }

    /** The service's answer, or null when it can't be had. */
    private static JSONObject lookup(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                // With the "\\A" delimiter, next() returns the whole body as one token; an empty
                // body makes next() throw NoSuchElementException, which is a RuntimeException and
                // so ends in null.
                return new JSONObject(scanner.useDelimiter("\\A").next());
            } finally {
                // Runs after the scanner is closed, on success and on failure alike.
                connection.disconnect();
            }
        } catch (IOException | RuntimeException | JSONException e) {
            return null;
        }
    }

    /** Fills the data views and the map, or shows the IP dialog when the lookup failed. */
    private void showIP(JSONObject json) {
        // The spinner stops on both the failure path and the success path.
        binding.swiperefresh.setRefreshing(false);
        // A null answer and a "fail" status both show the dialog created with true, so an
        // unreachable service and an unknown address look the same to the user.
        if (json == null || "fail".equals(json.optString("status"))) {
            DialogFragmentConnection.getIstance(true).show(getSupportFragmentManager(), "DialogFragmentConnection");
            return;
        }

        binding.dataStatus.setText(json.optString("status"));
        binding.dataIp.setText(json.optString("query"));
        binding.dataCountry.setText(json.optString("country"));
        binding.dataCountryCode.setText(json.optString("countryCode"));
        binding.dataRegion.setText(json.optString("region"));
        binding.dataCity.setText(json.optString("city"));
        binding.dataZip.setText(json.optString("zip"));
        binding.dataLat.setText(json.optString("lat"));
        binding.dataLon.setText(json.optString("lon"));
        binding.dataTimezone.setText(json.optString("timezone"));
        binding.dataIsp.setText(json.optString("isp"));
        binding.dataAs.setText(json.optString("as"));

        // optDouble yields NaN when "lat" or "lon" is missing or not a number, and the marker then
        // gets a NaN position.
        position = new LatLng(json.optDouble("lat"), json.optDouble("lon"));
        city = json.optString("city");
        showPosition();
    }

    /** Marks the place on the map once both the map and the data are in. */
    private void showPosition() {
        if (googleMap != null && position != null) {
            // Clearing first means a refresh replaces the old marker instead of adding a second
            // one.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(position).title(city));
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ip, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuPolicy) {
            startActivity(new Intent(this, MenuPolicyActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the connection dialog's accept button.
     */
    @Override
    public void onAccepted() {
        // Without an IP there is nothing to show.
        finish();
    }

    @Override
    public void onDecline() {
        // DialogFragmentConnection has no decline button.
    }
}

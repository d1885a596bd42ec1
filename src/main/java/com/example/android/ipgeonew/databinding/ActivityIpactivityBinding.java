/*
 * Holds typed references to the views of the activity_ipactivity layout: a ScrollView root with an
 * Appodeal banner, card views, a swipe-refresh layout and many text views. Callers get an instance
 * from inflate, which builds the layout and hands its root to bind, or from bind directly on a
 * root inflated elsewhere. bind looks each view up by id and either returns a binding whose fields
 * are all non-null or throws a NullPointerException naming the id it could not find, so a binding
 * is never partly filled.
 */
package com.example.android.ipgeonew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.BannerView;
import com.example.android.ipgeonew.R;

/**
 * Immutable: every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityIpactivityBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind stores the same object here and in scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Banner view from the Appodeal ads library, found by id like the text and card views.
   */
  @NonNull
  public final BannerView appodealBannerView;

  @NonNull
  public final TextView as;

  @NonNull
  public final CardView cardViewAdb;

  @NonNull
  public final CardView cardViewIp;

  @NonNull
  public final CardView cardViewMap;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView dataAs;

  @NonNull
  public final TextView dataCity;

  @NonNull
  public final TextView dataCountry;

  @NonNull
  public final TextView dataCountryCode;

  @NonNull
  public final TextView dataIp;

  @NonNull
  public final TextView dataIsp;

  @NonNull
  public final TextView dataLat;

  @NonNull
  public final TextView dataLon;

  @NonNull
  public final TextView dataRegion;

  @NonNull
  public final TextView dataStatus;

  @NonNull
  public final TextView dataTimezone;

  @NonNull
  public final TextView dataZip;

  @NonNull
  public final TextView ip;

  @NonNull
  public final TextView isp;

  @NonNull
  public final TextView lat;

  @NonNull
  public final TextView lon;

  @NonNull
  public final TextView region;

  /**
   * Not looked up by id: bind casts the root itself, so this is the same instance getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView status;

  /**
   * Found as a descendant of the ScrollView root, so in this layout the refresh layout sits inside
   * the scroll view, not around it.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final TextView timezone;

  @NonNull
  public final TextView zip;

  /**
   * Stores the references as given without checks; non-null values are ensured by bind, which
   * passes them in field order.
   */
  private ActivityIpactivityBinding(@NonNull ScrollView rootView,
      @NonNull BannerView appodealBannerView, @NonNull TextView as, @NonNull CardView cardViewAdb,
      @NonNull CardView cardViewIp, @NonNull CardView cardViewMap, @NonNull TextView city,
      @NonNull TextView country, @NonNull TextView countryCode, @NonNull TextView dataAs,
      @NonNull TextView dataCity, @NonNull TextView dataCountry, @NonNull TextView dataCountryCode,
      @NonNull TextView dataIp, @NonNull TextView dataIsp, @NonNull TextView dataLat,
      @NonNull TextView dataLon, @NonNull TextView dataRegion, @NonNull TextView dataStatus,
      @NonNull TextView dataTimezone, @NonNull TextView dataZip, @NonNull TextView ip,
      @NonNull TextView isp, @NonNull TextView lat, @NonNull TextView lon,
      @NonNull TextView region, @NonNull ScrollView scrollView, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull TextView timezone, @NonNull TextView zip) {
    this.rootView = rootView;
    this.appodealBannerView = appodealBannerView;
    this.as = as;
    this.cardViewAdb = cardViewAdb;
    this.cardViewIp = cardViewIp;
    this.cardViewMap = cardViewMap;
    this.city = city;
    this.country = country;
    this.countryCode = countryCode;
    this.dataAs = dataAs;
    this.dataCity = dataCity;
    this.dataCountry = dataCountry;
    this.dataCountryCode = dataCountryCode;
    this.dataIp = dataIp;
    this.dataIsp = dataIsp;
    this.dataLat = dataLat;
    this.dataLon = dataLon;
    this.dataRegion = dataRegion;
    this.dataStatus = dataStatus;
    this.dataTimezone = dataTimezone;
    this.dataZip = dataZip;
    this.ip = ip;
    this.isp = isp;
    this.lat = lat;
    this.lon = lon;
    this.region = region;
    this.scrollView = scrollView;
    this.status = status;
    this.swiperefresh = swiperefresh;
    this.timezone = timezone;
    this.zip = zip;
  }

  /**
   * Returns the root stored at construction, with its type narrowed from View to ScrollView so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the layout is inflated detached, so layout_ attributes on its root
   * are not resolved against any parent.
   */
  @NonNull
  public static ActivityIpactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ActivityIpactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root, which
    // bind expects, rather than parent.
    View root = inflater.inflate(R.layout.activity_ipactivity, parent, false);
    if (attachToParent) {
      // Attaching afterwards gives the same tree as inflating attached, while root still refers to
      // the ScrollView.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field declaration order, so when several views are missing the one declared
   * first, for example city before zip, is the one reported.
   */
  @NonNull
  public static ActivityIpactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the final return leaves the method normally; every break reaches the throw below with
    // id holding the id of the lookup that failed.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view just
      // searched for.
      id = R.id.appodealBannerView;
      // Searches only below rootView, not rootView itself; the root is bound separately by the
      // cast further down.
      BannerView appodealBannerView = ViewBindings.findChildViewById(rootView, id);
      if (appodealBannerView == null) {
        // Breaking skips all remaining lookups, and the views already found are discarded.
        break missingId;
      }

      id = R.id.as;
      TextView as = ViewBindings.findChildViewById(rootView, id);
      if (as == null) {
        break missingId;
      }

      id = R.id.card_view_adb;
      CardView cardViewAdb = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAdb == null) {
        break missingId;
      }

      id = R.id.card_view_ip;
      CardView cardViewIp = ViewBindings.findChildViewById(rootView, id);
      if (cardViewIp == null) {
        break missingId;
      }

      id = R.id.card_view_map;
      CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.countryCode;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.dataAs;
      TextView dataAs = ViewBindings.findChildViewById(rootView, id);
      if (dataAs == null) {
        break missingId;
      }

      id = R.id.dataCity;
      TextView dataCity = ViewBindings.findChildViewById(rootView, id);
      if (dataCity == null) {
        break missingId;
      }

      id = R.id.dataCountry;
      TextView dataCountry = ViewBindings.findChildViewById(rootView, id);
      if (dataCountry == null) {
        break missingId;
      }

      id = R.id.dataCountryCode;
      TextView dataCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (dataCountryCode == null) {
        break missingId;
      }

      id = R.id.dataIp;
      TextView dataIp = ViewBindings.findChildViewById(rootView, id);
      if (dataIp == null) {
        break missingId;
      }

      id = R.id.dataIsp;
      TextView dataIsp = ViewBindings.findChildViewById(rootView, id);
      if (dataIsp == null) {
        break missingId;
      }

      id = R.id.dataLat;
      TextView dataLat = ViewBindings.findChildViewById(rootView, id);
      if (dataLat == null) {
        break missingId;
      }

      id = R.id.dataLon;
      TextView dataLon = ViewBindings.findChildViewById(rootView, id);
      if (dataLon == null) {
        break missingId;
      }

      id = R.id.dataRegion;
      TextView dataRegion = ViewBindings.findChildViewById(rootView, id);
      if (dataRegion == null) {
        break missingId;
      }

      id = R.id.dataStatus;
      TextView dataStatus = ViewBindings.findChildViewById(rootView, id);
      if (dataStatus == null) {
        break missingId;
      }

      id = R.id.dataTimezone;
      TextView dataTimezone = ViewBindings.findChildViewById(rootView, id);
      if (dataTimezone == null) {
        break missingId;
      }

      id = R.id.dataZip;
      TextView dataZip = ViewBindings.findChildViewById(rootView, id);
      if (dataZip == null) {
        break missingId;
      }

      id = R.id.ip;
      TextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.isp;
      TextView isp = ViewBindings.findChildViewById(rootView, id);
      if (isp == null) {
        break missingId;
      }

      id = R.id.lat;
      TextView lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.lon;
      TextView lon = ViewBindings.findChildViewById(rootView, id);
      if (lon == null) {
        break missingId;
      }

      id = R.id.region;
      TextView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      // Taken from rootView itself; a root of another type throws ClassCastException here, after
      // the earlier lookups and before status is searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.timezone;
      TextView timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.zip;
      TextView zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, as the private root
      // and as scrollView.
      return new ActivityIpactivityBinding((ScrollView) rootView, appodealBannerView, as,
          cardViewAdb, cardViewIp, cardViewMap, city, country, countryCode, dataAs, dataCity,
          dataCountry, dataCountryCode, dataIp, dataIsp, dataLat, dataLon, dataRegion, dataStatus,
          dataTimezone, dataZip, ip, isp, lat, lon, region, scrollView, status, swiperefresh,
          timezone, zip);
    }
    // getResourceName yields the full name; a missing city view, for example, gives
    // com.example.android.ipgeonew:id/city.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout without one of these ids fails at binding time
    // and no field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows one address on a Tencent map. The address text and coordinates come from the launching
 * intent, and the address becomes the toolbar title. A marker is placed at the point and the
 * camera is centred there at a clamped zoom. A pulsing mask is shown while the map loads, and a
 * listener built with this activity is registered for the moment loading finishes.
 */
package me.Zenridor.DentistManager.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.Zenridor.DentistManager.R;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import me.Zenridor.DentistManager.ui.BaseMapActivity;

import unnamed.MapViewMapLoadedListener;

public class MapViewActivity extends BaseMapActivity {

    String address;
    double longitude;
    double latitude;

    final int defaultRadius = 1500;
    final int defaultZoomLevel = 17;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.layout_mask)
    public View layoutMask;

    @Bind(R.id.image_mask_view)
    public View maskView;

    /**
     * Static accessor so code outside this class can reach the inherited mapView.
     */
    public static MapView getMapView(MapViewActivity activity) {
        return activity.mapView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        ButterKnife.bind(this);

        // Called after bind so views bound into the inherited fields exist before map setup.
        this.initMapView(savedInstanceState);

        address = getIntent().getStringExtra("address");
        // Missing coordinates default to 0, which puts the point at latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra("lon", 0);
        latitude = getIntent().getDoubleExtra("lat", 0);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(address);
        }

        TencentMap tencentMap = mapView.getMap();

        // The mask is shown and animated before the loaded listener is registered, so it covers
        // the map from the start of loading.
        layoutMask.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.geo_position_heart_beat);
        maskView.startAnimation(animation);
        tencentMap.setOnMapLoadedListener(new MapViewMapLoadedListener(this));

        // LatLng takes latitude first, so the "lat" and "lon" extras are placed back in that
        // order.
        LatLng latlng = new LatLng(latitude, longitude);
        tencentMap.setCenter(latlng);
        tencentMap.setCenter(latlng);

        // 标注
        MarkerOptions markerOptions = new MarkerOptions().position(latlng);
        tencentMap.addMarker(markerOptions);

        clampZoom(tencentMap);
    }

    /**
     * Moves the default zoom of 17 one step at a time into the map's min to max range. With max 16
     * it ends at 16, with min 18 it ends at 18, and inside the range it is used unchanged.
     */
    private void clampZoom(TencentMap tencentMap) {
        int min = tencentMap.getMinZoomLevel();
        int max = tencentMap.getMaxZoomLevel();

        int zoom = defaultZoomLevel;
        while (zoom > max || zoom < min) {
            if (zoom < min) {
                zoom++;
            }
            if (zoom > max) {
                zoom--;
            }
        }

        tencentMap.setZoom(zoom);
    }
}

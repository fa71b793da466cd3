package me.Zenridor.DentistManager.ui;

import android.os.Bundle;

import butterknife.Bind;

import com.Zenridor.DentistManager.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * A screen holding a Tencent map (R.id.map_view in its layout). The subclass binds its views, then
 * calls initMapView; the map follows the screen's lifecycle.
 */
public class BaseMapActivity extends BaseActivity {

    @Bind(R.id.map_view)
    protected MapView mapView;

    protected void initMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}

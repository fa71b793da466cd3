/*
 * When the map reports that it has loaded, this posts MapViewHideMaskRunnable on the map view to
 * run 1500 ms later, so the mask stays up briefly after loading ends.
 */
package unnamed;

import com.tencent.tencentmap.mapsdk.map.TencentMap;

import me.Zenridor.DentistManager.ui.activity.MapViewActivity;

public class MapViewMapLoadedListener implements TencentMap.OnMapLoadedListener {
    final MapViewActivity activity;

    public MapViewMapLoadedListener(MapViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        MapViewActivity.getMapView(activity).postDelayed(new MapViewHideMaskRunnable(this), 1500);
    }
}

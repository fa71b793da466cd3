// Stand-in for the Tencent raster map SDK (com.tencent.tencentmap.mapsdk.map, a renderer not served
// by any registry): a plain FrameLayout holding a TencentMap; it draws a plain background and a
// dot per marker (Web Mercator around the centre at the current zoom), no tiles.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.LatLng;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap(this);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    private TencentMap.OnMapLoadedListener loadedListener;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        dotPaint.setColor(Color.RED);
        if (getBackground() == null) {
            setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        }
    }

    public TencentMap getMap() {
        return map;
    }

    /** Lifecycle calls the SDK expects from the screen; the stand-in keeps no state across them. */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void setLoadedListener(TencentMap.OnMapLoadedListener listener) {
        loadedListener = listener;
        if (loaded) {
            postLoaded();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded && getWindowToken() != null) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        final TencentMap.OnMapLoadedListener listener = loadedListener;
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                // Reported once per listener: skipped if it was replaced meanwhile.
                if (loadedListener == listener) {
                    loadedListener = null;
                    listener.onMapLoaded();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map.markers.isEmpty()) {
            return;
        }
        double worldSize = 256.0 * Math.pow(2, map.zoom);
        double cx = mercatorX(map.center, worldSize);
        double cy = mercatorY(map.center, worldSize);
        float radius = 6f * getResources().getDisplayMetrics().density;
        float halfW = getWidth() / 2f;
        float halfH = getHeight() / 2f;
        for (LatLng marker : map.markers) {
            float x = (float) (halfW + mercatorX(marker, worldSize) - cx);
            float y = (float) (halfH + mercatorY(marker, worldSize) - cy);
            canvas.drawCircle(x, y, radius, dotPaint);
        }
    }

    private static double mercatorX(LatLng p, double worldSize) {
        return (p.getLongitude() + 180.0) / 360.0 * worldSize;
    }

    private static double mercatorY(LatLng p, double worldSize) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.getLatitude()));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}

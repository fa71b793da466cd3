// Stand-in for the Tencent location SDK (com.tencent.map.geolocation, a device service not served
// by any registry): a fix. TencentLocationManager's fixes wrap an android.location.Location, with
// the address fields from android.location.Geocoder ("" when unknown, never null).
package com.tencent.map.geolocation;

public interface TencentLocation {

    double getLatitude();

    double getLongitude();

    String getProvince();

    String getCity();

    /** Administrative city code; Android has no such code, so the stand-in's fixes give "". */
    String getCityCode();

    String getDistrict();

    String getStreet();

    String getStreetNo();
}

// Plain stand-in for the AMap search services (AMap search SDK): a reverse geocode's result (the code reads nothing of it).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}

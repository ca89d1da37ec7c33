// Plain stand-in for the map renderer (AMap 3D map SDK): the handle of an area added to the map.
package com.amap.api.maps.model;

public final class Polygon {
}

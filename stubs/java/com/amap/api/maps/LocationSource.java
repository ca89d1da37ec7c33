// Plain stand-in for the map renderer (AMap 3D map SDK): a location source; the code names only its listener type.
package com.amap.api.maps;

public interface LocationSource {

    interface OnLocationChangedListener {
    }
}

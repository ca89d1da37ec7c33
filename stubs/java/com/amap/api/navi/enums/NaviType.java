// Plain stand-in for the navigation device (AMap navigation SDK): navigation types.
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}

// Plain stand-in for the AMap search services (AMap search SDK): a walk route result; nothing here asks for one.
package com.amap.api.services.route;

public class WalkRouteResult {
}

/*
 * Builds JavaScript calls to map functions in the page shown by a WebView and runs each one
 * through loadUrl. String arguments pass through escapeJs so they stay inside single-quoted
 * literals, while int and float arguments are appended as they are. The methods share only the
 * WebView and need no order among them.
 */
package com.priderio.supports.parkingmap;

import android.webkit.WebView;

public class MapScriptCaller {
    /**
     * The WebView that every script runs in; it is set once by the constructor.
     */
    private WebView webView;

    public MapScriptCaller(WebView webView) {
        this.webView = webView;
    }

    // escapes a value placed inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // Null is handed back unchanged, and string concatenation then places the four letters
        // null between the quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; doing it later would double the backslashes added in
        // front of quotes. Example: a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void showOpoInfo(String opoInfo) {
        String script = "javascript:opoMAPI.OPOINFO('" + escapeJs(opoInfo) + "')";
        webView.loadUrl(script);
    }

    public void showFloor(String defaultFloor) {
        String script = "javascript:opoMAPI.showFloor('" + escapeJs(defaultFloor) + "')";
        webView.loadUrl(script);
    }

    public void lineToDropCar(String userDropPoint, int defaultFloor) {
        // The floor is appended unquoted, so the script receives a number rather than a string.
        String script = "javascript:opoMAPI.lineToDropCar('" + escapeJs(userDropPoint) + "'," + defaultFloor + ")";
        webView.loadUrl(script);
    }

    public void lineToGetCar(String floor, String carNumber, int onlineLineNum, int linelessLineNum) {
        String script = "javascript:opoMAPI.lineToGetCar('" + escapeJs(floor) + "','" + escapeJs(carNumber) + "'," + onlineLineNum + "," + linelessLineNum + ")";
        webView.loadUrl(script);
    }

    public void showLineMore(String allLineInfo) {
        String script = "javascript:opoMAPI.LineMore('" + escapeJs(allLineInfo) + "')";
        webView.loadUrl(script);
    }

    public void drawMore(int selected) {
        // The int is wrapped in quotes, so the script receives a string: 2 arrives as '2'.
        String script = "javascript:opoMAPI.drawMore('" + selected + "')";
        webView.loadUrl(script);
    }

    public void rotateMap(float orientation) {
        // Java's float-to-string gives 90.0 for 90f, which JavaScript reads as a number.
        String script = "javascript:opoMAPI.angleOfRotation(" + orientation + ")";
        webView.loadUrl(script);
    }

    public void lookMapSeat(String carNumber, int defateFloor) {
        String script = "javascript:opoMAPI.lookMapSeat('" + escapeJs(carNumber) + "'," + defateFloor + ")";
        webView.loadUrl(script);
    }

    public void calcMore(String lineNum) {
        String script = "javascript:opoMAPI.calcMore('" + escapeJs(lineNum) + "')";
        webView.loadUrl(script);
    }

    public void showLineMoreAlt(String allRoadLine) {
        String script = "javascript:opoMAPI.LineMore('" + escapeJs(allRoadLine) + "')";
        webView.loadUrl(script);
    }

    public void showAllFloor() {
        String script = "javascript:opoMapAPI.showAllFloor()";
        webView.loadUrl(script);
    }

    public void checkSeat(String floor, String seat) {
        String script = "javascript:opoMAPI.checkSeat('" + escapeJs(floor) + "','" + escapeJs(seat) + "')";
        webView.loadUrl(script);
    }

    public void lineToRightDirection(String floor, String seat, int onlineLineNum, int linelessLineNum) {
        String script = "javascript:opoMAPI.lineToRightDirection('" + escapeJs(floor) + "','" + escapeJs(seat) + "'," + onlineLineNum + "," + linelessLineNum + ")";
        webView.loadUrl(script);
    }
}

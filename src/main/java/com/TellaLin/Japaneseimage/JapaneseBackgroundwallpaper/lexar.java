/*
 * Parses one comma-separated ad slot string into its eight named parts, so that callers can read
 * the network, the unit id and six numeric limits by field instead of by position.
 */
package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

// one ad slot: "network,unitId,maxShows,maxClicks,skipFirst,minAdFrequency,maxDraw,countdownMs"; absent parts are "" or 0
public class lexar {
    public String network, unitId;
    public long maxShows, maxClicks, skipFirst, minAdFrequency, maxDraw, countdown;

    public lexar(String s) {
        String[] p = s.split(",");
        network = p[0];
        unitId = p.length > 1 ? p[1] : "";
        maxShows = parts(p, 2);
        maxClicks = parts(p, 3);
        skipFirst = parts(p, 4);
        minAdFrequency = parts(p, 5);
        maxDraw = parts(p, 6);
        countdown = parts(p, 7);
    }

    /**
     * Gives part i as a long, or 0 when the string has fewer parts; String.split drops trailing
     * empty parts, so "admob,x,3,," yields 0 for the last parts, while an empty or non-numeric
     * part in the middle makes Long.parseLong throw NumberFormatException.
     */
    private static long parts(String[] p, int i) {
        return p.length > i ? Long.parseLong(p[i]) : 0;
    }
}

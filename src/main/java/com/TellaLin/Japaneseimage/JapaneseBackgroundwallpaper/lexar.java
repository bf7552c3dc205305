package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

// one ad slot: "network,unitId,maxShows,maxClicks,skipFirst,every,maxDraw,countdownMs"; absent parts are "" or 0
public class lexar {
    public String niche, mccartney;
    public long scripture, devadyumna, neighbors, episode, smiley, handjobs;

    public lexar(String s) {
        String[] p = s.split(",");
        niche = p[0];
        mccartney = p.length > 1 ? p[1] : "";
        scripture = parts(p, 2);
        devadyumna = parts(p, 3);
        neighbors = parts(p, 4);
        episode = parts(p, 5);
        smiley = parts(p, 6);
        handjobs = parts(p, 7);
    }

    private static long parts(String[] p, int i) {
        return p.length > i ? Long.parseLong(p[i]) : 0;
    }
}

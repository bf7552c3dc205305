package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

// the remote config, stored as JSON in the preferences (nagarin) and in Firebase (palak.hypotheses)
public class walls {
    public long easy, marina, emule, alexander, merge;
    public String wilder, vinyl, lekh, care;
    public String south11, south12, south21, south22, south31, south32, south41, south42;
}

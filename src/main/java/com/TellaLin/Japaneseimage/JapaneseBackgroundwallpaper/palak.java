package com.TellaLin.Japaneseimage.JapaneseBackgroundwallpaper;

// what Firebase holds at the app's path: the config version and the config
public class palak {
    public long dennis;
    public walls hypotheses;
}

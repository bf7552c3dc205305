// Stand-in for android.app.wallpaper.WallpaperDescription (API 36), which the SDK 35 runtime lacks and the
// test host's wallpaper shadow names: an empty class, so that setWallpaper runs.
package android.app.wallpaper;

public final class WallpaperDescription {
}

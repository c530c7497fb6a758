package android.app.wallpaper

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this class of Android 16 (SDK 36) in its
 * methods, and the SDK 35 framework the tests run on has none: without it WallpaperManager can't
 * even be loaded under the tests. Only its name is needed; nothing creates one on SDK 35.
 */
class WallpaperDescription

package android.app.wallpaper;

/**
 * Test-only stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this class, which Android
 * adds after SDK 35, in its method signatures, so WallpaperManager fails to load on SDK 35 without
 * it. Nothing calls it there.
 */
public final class WallpaperDescription {
}

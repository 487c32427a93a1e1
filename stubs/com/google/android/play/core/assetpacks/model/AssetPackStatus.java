/*
 * Stand-in for Play asset delivery: packs come from the Play Store, which is not here, and the
 * served client only talks to it. A small working replacement of the store's delivery: pack
 * <name> is installed when the folder <filesDir>/assetpacks/<name> exists, and that folder is its
 * assetsPath(). fetch copies <source>/<name> into it, <source> being the folder that the system
 * property "assetpacks.source" names. Only the members the app calls.
 */
package com.google.android.play.core.assetpacks.model;

/** Status codes of AssetPackState.status(): those the app and this stand-in use. */
public final class AssetPackStatus {
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int DOWNLOADING = 2;
    public static final int TRANSFERRING = 3;
    public static final int COMPLETED = 4;
    public static final int FAILED = 5;
    public static final int CANCELED = 6;
    public static final int WAITING_FOR_WIFI = 7;
    public static final int NOT_INSTALLED = 8;

    private AssetPackStatus() {
    }
}

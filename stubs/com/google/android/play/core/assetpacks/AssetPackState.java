/*
 * Stand-in for Play asset delivery: packs come from the Play Store, which is not here, and the
 * served client only talks to it. A small working replacement of the store's delivery: pack
 * <name> is installed when the folder <filesDir>/assetpacks/<name> exists, and that folder is its
 * assetsPath(). fetch copies <source>/<name> into it, <source> being the folder that the system
 * property "assetpacks.source" names. Only the members the app calls.
 */
package com.google.android.play.core.assetpacks;

/** One pack's state: an AssetPackStatus code and its download progress in bytes. */
public final class AssetPackState {
    private final int status;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;

    AssetPackState(int status, long bytesDownloaded, long totalBytesToDownload) {
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
    }

    public int status() {
        return status;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }
}

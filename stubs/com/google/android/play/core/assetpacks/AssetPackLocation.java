/*
 * Stand-in for Play asset delivery: packs come from the Play Store, which is not here, and the
 * served client only talks to it. A small working replacement of the store's delivery: pack
 * <name> is installed when the folder <filesDir>/assetpacks/<name> exists, and that folder is its
 * assetsPath(). fetch copies <source>/<name> into it, <source> being the folder that the system
 * property "assetpacks.source" names. Only the members the app calls.
 */
package com.google.android.play.core.assetpacks;

/** Where an installed pack's files are. */
public final class AssetPackLocation {
    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String assetsPath() {
        return assetsPath;
    }
}

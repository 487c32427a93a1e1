/*
 * Stand-in for Play asset delivery: packs come from the Play Store, which is not here, and the
 * served client only talks to it. A small working replacement of the store's delivery: pack
 * <name> is installed when the folder <filesDir>/assetpacks/<name> exists, and that folder is its
 * assetsPath(). fetch copies <source>/<name> into it, <source> being the folder that the system
 * property "assetpacks.source" names. Only the members the app calls.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reports and fetches packs. A fetch copies on a background thread, telling every registered
 * listener on the main thread: DOWNLOADING with the bytes copied so far, then COMPLETED, or
 * FAILED when the source has no such pack (or the copy fails). The copy goes to a ".part" folder
 * first, so a pack is never seen installed half copied.
 */
public final class AssetPackManager {
    private static final String SOURCE_PROPERTY = "assetpacks.source";
    private static final int CHUNK = 256 * 1024;
    /** Fetches run one at a time, in order, off the main thread. */
    private static final Executor COPIER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "assetpack-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private final File packsDir;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<AssetPackStateUpdateListener> listeners = new CopyOnWriteArraySet<>();
    /** The state of each pack being fetched. */
    private final Map<String, AssetPackState> fetching = new ConcurrentHashMap<>();

    AssetPackManager(Context context) {
        packsDir = new File(context.getFilesDir(), "assetpacks");
    }

    public void registerListener(AssetPackStateUpdateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(AssetPackStateUpdateListener listener) {
        listeners.remove(listener);
    }

    /** COMPLETED for an installed pack, DOWNLOADING while one is fetched, else NOT_INSTALLED. */
    public Task<AssetPackStates> getPackStates(List<String> packNames) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String name : packNames) {
            AssetPackState state = fetching.get(name);
            states.put(name, state != null ? state : installedState(name));
        }
        return Tasks.forResult(new AssetPackStates(states));
    }

    /** Installs each pack not yet installed; the task completes with their final states. */
    public Task<AssetPackStates> fetch(List<String> packNames) {
        TaskCompletionSource<AssetPackStates> done = new TaskCompletionSource<>();
        COPIER.execute(() -> {
            Map<String, AssetPackState> states = new HashMap<>();
            for (String name : packNames) {
                states.put(name, fetchPack(name));
            }
            done.setResult(new AssetPackStates(states));
        });
        return done.getTask();
    }

    /** Null when the pack is not installed. */
    public AssetPackLocation getPackLocation(String packName) {
        File folder = new File(packsDir, packName);
        return folder.isDirectory() ? new AssetPackLocation(folder.getPath()) : null;
    }

    private AssetPackState installedState(String name) {
        File folder = new File(packsDir, name);
        if (!folder.isDirectory()) {
            return new AssetPackState(AssetPackStatus.NOT_INSTALLED, 0, 0);
        }
        long size = sizeOf(folder);
        return new AssetPackState(AssetPackStatus.COMPLETED, size, size);
    }

    private AssetPackState fetchPack(String name) {
        File target = new File(packsDir, name);
        if (target.isDirectory()) {
            return report(name, installedState(name));
        }
        String sourceRoot = System.getProperty(SOURCE_PROPERTY);
        File source = sourceRoot == null ? null : new File(sourceRoot, name);
        if (source == null || !source.isDirectory()) {
            return report(name, new AssetPackState(AssetPackStatus.FAILED, 0, 0));
        }
        long total = sizeOf(source);
        File partial = new File(packsDir, name + ".part");
        long[] copied = {0};
        try {
            delete(partial);
            copy(source, partial, name, copied, total);
            if (!partial.renameTo(target)) {
                throw new IOException("cannot move " + partial + " to " + target);
            }
        } catch (IOException e) {
            delete(partial);
            return report(name, new AssetPackState(AssetPackStatus.FAILED, copied[0], total));
        }
        return report(name, new AssetPackState(AssetPackStatus.COMPLETED, total, total));
    }

    private void copy(File from, File to, String name, long[] copied, long total) throws IOException {
        if (from.isDirectory()) {
            if (!to.isDirectory() && !to.mkdirs()) {
                throw new IOException("cannot create " + to);
            }
            File[] children = from.listFiles();
            if (children == null) {
                throw new IOException("cannot list " + from);
            }
            for (File child : children) {
                copy(child, new File(to, child.getName()), name, copied, total);
            }
            return;
        }
        byte[] buffer = new byte[CHUNK];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                copied[0] += n;
                report(name, new AssetPackState(AssetPackStatus.DOWNLOADING, copied[0], total));
            }
        }
    }

    /** Records the state while fetching and posts it to every listener on the main thread. */
    private AssetPackState report(String name, AssetPackState state) {
        if (state.status() == AssetPackStatus.DOWNLOADING) {
            fetching.put(name, state);
        } else {
            fetching.remove(name);
        }
        mainHandler.post(() -> {
            for (AssetPackStateUpdateListener listener : listeners) {
                listener.onStateUpdate(state);
            }
        });
        return state;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

/*
 * Returns a remote file's text from a download, a local cache file or a bundled fallback asset.
 * getContent picks the path: with caching on, refreshIfStale updates the cache synchronously or
 * schedules a background refresh once it is older than the update frequency, and the cache file is
 * read afterwards. Downloads are bounded by the spec's timeout counted from a fetch start time;
 * when offline, fetchWithRetry waits on lock until onBackOnline notifies it, and failed downloads
 * may retry up to getMaxRetries times.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import io.didomi.sdk.Didomi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteFileCache implements OnlineListener {
    public final String cacheDirectory;
    public final SharedPreferences preferences;
    public final NetworkMonitor connectivity;
    public final AssetManager assetManager;
    public final HttpRequestExecutor remoteFileFetcher;
    /**
     * Monitor shared by fetchWithRetry's wait and onBackOnline's notifyAll.
     */
    public final Object lock = new Object();

    /**
     * Non-final, so a subclass can change the retry count and delay used by retryUpdateCache and
     * isCacheExpired.
     */
    public int getMaxRetries() {
        return 5;
    }

    public Long getRetryDelayMillis() {
        return 5000L;
    }

    public RemoteFileCache(SharedPreferences preferences, AssetManager assetManager, String cacheDirectory, NetworkMonitor connectivity,
            HttpRequestExecutor remoteFileFetcher) {
        this.preferences = preferences;
        this.assetManager = assetManager;
        this.cacheDirectory = cacheDirectory;
        this.connectivity = connectivity;
        this.remoteFileFetcher = remoteFileFetcher;
    }

    /**
     * Remaining timeout budget in milliseconds, negative once spent. Example: timeout 10000 with
     * start 4000 ms ago gives 6000.
     */
    public final long getRemainingTtl(RemoteFileSpec remoteFile, long start) {
        long fetchDuration = System.currentTimeMillis() - start;
        return remoteFile.getTimeout() - fetchDuration;
    }

    public String getContent(RemoteFileSpec remoteFile) {
        // A null or empty URL skips both network and cache.
        if (remoteFile.getRemoteFileURL() == null || remoteFile.getRemoteFileURL().length() == 0) {
            return readFallbackAsset(assetManager, remoteFile);
        }

        String filePath = getCacheFilePath(remoteFile);

        // With caching off, a failed download falls through to readCacheFile, which returns null
        // because getCachedFile requires caching, so the fallback asset is used.
        if (remoteFile.isCacheEnabled()) {
            refreshIfStale(filePath, remoteFile);
        } else {
            String content = downloadRemoteContent(remoteFile, 0, 0, false);
            if (content != null) {
                return content;
            }
        }

        String localFile = readCacheFile(filePath, remoteFile);
        if (localFile != null) {
            return localFile;
        }

        return readFallbackAsset(assetManager, remoteFile);
    }

    public final String getCacheFilePath(RemoteFileSpec remoteFile) {
        return cacheDirectory + File.separator + remoteFile.getCacheFileName();
    }

    public File getCachedFile(String filePath, RemoteFileSpec remoteFile) {
        if (remoteFile != null && remoteFile.isCacheEnabled()) {
            File cache = new File(filePath);
            if (cache.exists()) {
                return cache;
            }
        }
        return null;
    }

    public void writeCacheFile(SharedPreferences.Editor editor, String filePath, RemoteFileSpec remoteFile,
            String content) {
        // The cache date is written only after the content write succeeds, so a failed write keeps
        // the old timestamp.
        if (!remoteFile.isCacheEnabled()) {
            return;
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(filePath));
            writer.write(content);
            editor.putLong(remoteFile.getCacheDateKey(), System.currentTimeMillis());
            editor.apply();
        } catch (IOException e) {
            Logger4.error("Error writing cache file " + filePath, e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Logger4.error("Error closing cache file " + filePath, e);
                }
            }
        }
    }

    /**
     * Returns null when caching is off, the file is absent or reading fails. readLine strips line
     * terminators and lines are joined with nothing between them, so line breaks are lost.
     */
    public String readCacheFile(String filePath, RemoteFileSpec remoteFile) {
        File localFile = getCachedFile(filePath, remoteFile);
        if (localFile == null) {
            return null;
        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(localFile));
                String line;
                StringBuilder lines = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    lines.append(line);
                }
                return lines.toString();
            } catch (IOException e) {
                Logger4.error("Error reading file " + filePath + " from cache", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Logger4.error("Error closing file " + filePath + " from cache", e);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Joins lines the same way from the app's assets; a null path returns null, and an IOException
     * or NullPointerException is logged and yields null.
     */
    public String readFallbackAsset(AssetManager assetManager, RemoteFileSpec remoteFile) {
        String path = remoteFile.getFallbackFilePath();
        if (path == null) {
            Logger4.debug("No fallback available");
            return null;
        } else {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(assetManager.open(path)));
                String line;
                String content = "";
                while ((line = reader.readLine()) != null) {
                    content = content + line;
                }

                return content;
            } catch (IOException | NullPointerException e) {
                Logger4.error("Unable to read the content of the file assets/" + path, e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        Logger4.error("Unable to close the stream reader for the file assets/" + path, e);
                    }
                }
            }

            return null;
        }
    }

    /**
     * Passes fetchStart 0 so downloadRemoteContent stamps the current time; retrying follows the
     * spec.
     */
    public String downloadAndGetContent(RemoteFileSpec remoteFile, long start) {
        return downloadRemoteContent(remoteFile, start, 0L, remoteFile.isRetryEnabled());
    }

    public final String downloadRemoteContent(RemoteFileSpec remoteFile, long start, long fetchStart, boolean withRetry) {
        if (!remoteFile.isRemoteEnabled()) {
            return null;
        } else {
            // Zero or less means the budget starts now; retries pass the original fetchStart so
            // the budget keeps shrinking.
            if (fetchStart <= 0L) {
                fetchStart = System.currentTimeMillis();
            }

            int timeOut;
            if (this.connectivity.isOnline()) {
                timeOut = 30000;
                // Blocking specs and a zero timeout get the full 30000 ms. Example: timeout 10000
                // with 4000 ms elapsed gives min(6000, 30000) = 6000; 12000 ms elapsed gives
                // -2000, and null is returned below.
                if (!remoteFile.isBlockingUpdate() && remoteFile.getTimeout() != 0L) {
                    timeOut = Math.min((int) this.getRemainingTtl(remoteFile, fetchStart), 30000);
                }

                if (timeOut < 0) {
                    return null;
                }

                long finalFetchStart = fetchStart;
                // The callback stores content on the spec instead of returning it; empty content,
                // or content failing the optional JSON check, is not stored. A failure with retry
                // enabled hands off to retryUpdateCache with the same start times.
                this.remoteFileFetcher.fetch(remoteFile.getRemoteFileURL(), new StringCallback() {
                    @Override
                    public void onSuccess(String content) {
                        if (content != null && content.length() != 0) {
                            if (remoteFile.isValidateJson()) {
                                try {
                                    new JSONObject(content);
                                } catch (JSONException e) {
                                    Logger4.error("Unable to parse the remote file " + remoteFile.getRemoteFileURL() + " as valid JSON", e);
                                    return;
                                }
                            }

                            remoteFile.setRemoteFileContent(content);
                        }

                    }

                    @Override
                    public void onFailure(String content) {
                        Logger4.warn("Unable to download the remote file " + remoteFile.getRemoteFileURL());
                        if (withRetry) {
                            RemoteFileCache.this.retryUpdateCache(remoteFile, start, finalFetchStart);
                        }

                    }
                }, timeOut, start);
                // Reads whatever the callback stored by the time fetch returns; nothing stored
                // means null.
                if (remoteFile.getRemoteFileContent() != null && remoteFile.getRemoteFileContent().length() > 0) {
                    return remoteFile.getRemoteFileContent();
                }
            } else {
                if (withRetry) {
                    return this.fetchWithRetry(remoteFile, start, fetchStart);
                }
            }

            return null;
        }
    }

    public final String fetchWithRetry(RemoteFileSpec remoteFile, long start, long fetchStart) {
        // A blocking spec or zero timeout gives maxWaitTime 0, meaning an unlimited wait; a
        // non-blocking spec waits at most its remaining budget, and a negative budget skips
        // waiting.
        long ttl = remoteFile.getTimeout();
        long maxWaitTime = !remoteFile.isBlockingUpdate() && ttl > 0L ? this.getRemainingTtl(remoteFile, fetchStart)
                : 0L;
        if (maxWaitTime >= 0L) {
            synchronized (this.lock) {
                try {
                    // The listener is added and the online check made while holding lock, and
                    // onBackOnline needs the same lock to notify, so coming online after the check
                    // cannot be missed before wait releases the lock.
                    this.connectivity.addListener(this);
                    if (!this.connectivity.isOnline()) {
                        if (maxWaitTime > 0L) {
                            this.lock.wait(maxWaitTime);
                        } else {
                            this.lock.wait();
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.connectivity.removeListener(this);
                }
            }
        }

        String filePath = this.getCacheFilePath(remoteFile);
        // Downloads again if blocking or budget remains; that download may retry only while the
        // timeout still exceeds elapsed time.
        if (this.isCacheExpired(remoteFile, fetchStart, false)) {
            Logger4.debug("Connection retrieved, trying to update cache after " + (System.currentTimeMillis() - fetchStart) + "ms");
            this.downloadRemoteContent(remoteFile, start, fetchStart, ttl > System.currentTimeMillis() - fetchStart);
        }

        if (remoteFile.getRemoteFileContent() != null && remoteFile.getRemoteFileContent().length() > 0) {
            return remoteFile.getRemoteFileContent();
        } else {
            if (!remoteFile.isBlockingUpdate()) {
                this.scheduleCacheRefresh(filePath, remoteFile, start);
            }

            return null;
        }
    }

    public final void retryUpdateCache(RemoteFileSpec remoteFile, long start, long fetchStart) {
        // Each attempt sleeps first, then downloads without further retry. Example: timeout 20000
        // with 3000 ms elapsed leaves 17000 > 5000, so another attempt runs.
        for (int retryCount = 0; remoteFile.getRemoteFileContent() == null &&
                retryCount < this.getMaxRetries() && this.isCacheExpired(remoteFile, fetchStart, true); ++retryCount) {
            try {
                Thread.sleep(this.getRetryDelayMillis());
            } catch (InterruptedException e) {
                Logger4.error("Error while waiting to update cache", e);
            }

            Logger4.debug("Retrying to update cache after " + (System.currentTimeMillis() - fetchStart) + "ms");
            this.downloadRemoteContent(remoteFile, start, fetchStart, false);
        }

        if (remoteFile.getRemoteFileContent() == null || remoteFile.getRemoteFileContent().isEmpty()) {
            if (!remoteFile.isBlockingUpdate()) {
                this.scheduleCacheRefresh(this.getCacheFilePath(remoteFile), remoteFile, start);
            }

        }
    }

    public final boolean isCacheExpired(RemoteFileSpec remoteFile, long fetchStart, boolean retry) {
        // True for blocking specs, or when the remaining budget exceeds the threshold: the retry
        // delay when retry is set, else zero.
        return remoteFile.isBlockingUpdate() ||
                this.getRemainingTtl(remoteFile, fetchStart) > (retry ? this.getRetryDelayMillis() : 0L);
    }

    public final void scheduleCacheRefresh(String filePath, RemoteFileSpec remoteFile, long start) {
        try {
            // Exceptions from handing over the callback are logged, not rethrown.
            Didomi.A().R(() -> RemoteFileCache.this.requestRemoteUpdate(remoteFile, filePath, start));
        } catch (Exception e) {
            Logger4.error("Error while requesting cache refresh : ", e);
        }

    }

    public final void requestRemoteUpdate(RemoteFileSpec remoteFile, String filePath, long start) throws Exception {
        xs1.b().a(() -> RemoteFileCache.this.updateCacheFile(remoteFile, filePath, start));
    }

    public final void updateCacheFile(RemoteFileSpec remoteFile, String filePath, long start) {
        // The spec is flagged for background update before the download and cache write run.
        remoteFile.setUpdateInBackground(true);
        this.updateCacheContent(filePath, remoteFile, start);
    }

    /**
     * Cache age is in seconds and compared with getUpdateFrequency; a missing date reads as 0, so
     * a never-written cache always counts as stale. lastUpdated becomes the start passed on.
     */
    public void refreshIfStale(String filePath, RemoteFileSpec remoteFile) {
        if (remoteFile.isRemoteEnabled() && remoteFile.isCacheEnabled()) {
            long lastUpdated = this.preferences.getLong(remoteFile.getCacheDateKey(), 0L);
            long cacheAge = (System.currentTimeMillis() - lastUpdated) / 1000L;
            if (cacheAge >= remoteFile.getUpdateFrequency()) {
                if (this.shouldUseCache(remoteFile, filePath)) {
                    this.updateCacheContent(filePath, remoteFile, lastUpdated);
                } else {
                    this.scheduleCacheRefresh(filePath, remoteFile, lastUpdated);
                }

            }
        }
    }

    public final void updateCacheContent(String filePath, RemoteFileSpec remoteFile, long start) {
        String content = this.downloadAndGetContent(remoteFile, start);
        // A null or empty download leaves the cache file and its date untouched.
        if (content != null && content.length() != 0) {
            this.writeCacheFile(this.preferences.edit(), filePath, remoteFile, content);
        } else {
            Logger4.debug("No remote content to update for " + remoteFile.getRemoteFileURL());
        }
    }

    public final boolean shouldUseCache(RemoteFileSpec remoteFile, String filePath) {
        // Update synchronously on force update, or when the spec has a timeout or is blocking and
        // its cache file is missing.
        if (remoteFile.isForceUpdate()) {
            return true;
        } else {
            return remoteFile.getTimeout() != 0L || remoteFile.isBlockingUpdate() ? this.isCacheMissing(remoteFile, filePath) : false;
        }
    }

    public final boolean isCacheMissing(RemoteFileSpec remoteFile, String filePath) {
        return remoteFile.isCacheEnabled() && this.getCachedFile(filePath, remoteFile) == null;
    }

    @Override
    public void onBackOnline() {
        // Runs under the lock that fetchWithRetry waits on; notifyAll wakes every waiting thread.
        synchronized (this.lock) {
            // Removing the listener here means each fetchWithRetry registration is woken at most
            // once.
            this.connectivity.removeListener(this);
            this.lock.notifyAll();
        }
    }
}

/*
 * Holds process-wide display and runtime settings as public fields with plain getters and setters,
 * shared through the lazily created instance that getInstance returns. The main logic sits in two
 * methods: resolveLocale picks a locale from an explicit setting, the Context configuration or the
 * JVM default, and cacheUrl keeps a small insertion-ordered map of URIs to URLs. Listeners sit in
 * a weakly referenced set, and the collections are handed out live rather than copied.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.instabug.library.Feature$State;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissCallback;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

public class InstabugSettings {

    public static InstabugSettings instance;

    public boolean enabledFlag = true;

    public boolean autoSync;

    public int primaryColor = 0xFF0D7AFF;

    public int secondaryColor = 0xFFC5C6C7;
    public InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;
    public Feature$State featureState = Feature$State.DISABLED;
    public WelcomeMessage$State welcomeState = WelcomeMessage$State.LIVE;
    public Bitmap headerBitmap;
    public Bitmap footerBitmap;
    public u47 reportConfig;
    public int sessionLimit = -2;
    /**
     * Backed by a WeakHashMap, so the set holds listeners weakly: a listener that nothing else
     * references can drop out without being removed, and duplicates are judged by equals and
     * hashCode.
     */
    public final Collection listeners = Collections.newSetFromMap(new WeakHashMap());
    public long lastTimestamp;
    public int maxRecords = -1;
    public String customTitle = null;
    public int sampleRate = 1;
    public float fontScale = 1;
    public InstabugCustomTextPlaceHolder placeholderText;
    public Locale locale;
    public Locale overrideLocale;

    /**
     * Handed out live by getEntries; nothing in this class adds to or reads from it.
     */
    public ArrayList entries;

    // Holds at most three entries; the oldest one is evicted first
    public final LinkedHashMap urlCache;

    public boolean shown;
    public boolean active;
    public boolean visible;
    public boolean pending;
    public boolean defaultEnabled;
    public boolean verbose;
    public boolean expanded;
    public boolean attached;
    public boolean busy;
    public boolean synced;
    public boolean restricted;
    public boolean deferred;
    public boolean autoEnabled;
    public int logLevel = 2;
    public final int timeoutMillis = 30 * 1000;


    /**
     * Synchronized on the class, so threads racing through the first call see one construction and
     * share the same object.
     */
    public static synchronized InstabugSettings getInstance() {
        if (instance == null) {
            instance = new InstabugSettings();
        }
        return instance;
    }

    /**
     * entries and urlCache get their only values here, and urlCache is final, so it must be
     * assigned in this constructor.
     */
    public InstabugSettings() {
        active = false;
        visible = false;
        pending = false;
        defaultEnabled = true;
        verbose = false;
        expanded = false;
        attached = false;

        autoEnabled = true;

        featureState = Feature$State.DISABLED;
        deferred = false;
        busy = false;
        synced = false;
        restricted = false;

        fontScale = 1f;

        maxRecords = -1;
        entries = new ArrayList();
        // The 3 is only the initial capacity; the three-entry bound comes from cacheUrl, not from
        // the map.
        urlCache = new LinkedHashMap(3);
    }

    public void setStateListener(br5 stateListener) {

    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setReportConfig(u47 reportConfig) {
        this.reportConfig = reportConfig;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * An explicitly set locale always wins; otherwise the Context's configuration is used, and
     * Locale.getDefault() only when context is null. overrideLocale is not consulted here.
     */
    public Locale resolveLocale(Context context) {
        // From API 24 the configuration exposes a LocaleList, so its first, primary entry is
        // taken; older releases only have the single deprecated config.locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            if (this.locale != null) {
                return this.locale;
            } else if (context != null) {
                return context.getResources().getConfiguration().getLocales().get(0);
            } else {
                return Locale.getDefault();
            }
        } else {
            if (this.locale != null) {
                return this.locale;
            } else if (context != null) {
                Configuration config = context.getResources().getConfiguration();
                Locale appLocale = config.locale;
                return appLocale;
            }

            return Locale.getDefault();
        }
    }

    public boolean isPending() {
        return this.pending;
    }

    public boolean isEnabledFlag() {
        return this.enabledFlag;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }

    public Feature$State getFeatureState() {
        return featureState;
    }

    public br5 getStateListener() {
        return null;
    }

    public jf9 getFeedbackCallback() {
        return null;
    }

    public o47.a getAttachmentsListener() {
        return null;
    }

    public OnSdkDismissCallback getDismissCallback() {
        return null;
    }

    public az5 getSessionListener() {
        return null;
    }

    /**
     * Returns the live weak set itself, so registering or removing a listener means mutating this
     * collection directly.
     */
    public Collection getListeners() {
        return listeners;
    }

    public u47 getReportConfig() {
        return reportConfig;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void setLastTimestamp(long lastTimestamp) {
        this.lastTimestamp = lastTimestamp;
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public boolean isAutoEnabled() {
        return autoEnabled;
    }

    public InstabugColorTheme getColorTheme() {
        return colorTheme;
    }

    public int getSessionLimit() {
        return sessionLimit;
    }


    public String getCustomTitle() {
        return customTitle;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public InstabugCustomTextPlaceHolder getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(InstabugCustomTextPlaceHolder placeholderText) {
        this.placeholderText = placeholderText;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setShown(boolean newState) {
        this.shown = newState;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean z) {
        this.synced = z;
    }

    public void setDeferred(boolean newState) {
        this.deferred = newState;
    }

    /**
     * Stored only for getOverrideLocale; resolveLocale ignores it.
     */
    public void setOverrideLocale(Locale locale) {
        this.overrideLocale = locale;
    }


    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public boolean isBusy() {
        return busy;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean newState) {
        this.visible = newState;
    }

    public void setDismissCallback(OnSdkDismissCallback callback) {

    }

    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean newState) {
        this.expanded = newState;
    }

    public boolean isAttached() {
        return attached;
    }

    public void setAttached(boolean newState) {
        this.attached = newState;
    }

    public void setAutoEnabled(boolean newState) {
        this.autoEnabled = newState;
    }

    public int getMaxSessionLimit() {
        return timeoutMillis;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }

    public float getFontScale() {
        return fontScale;
    }

    public void setPending(boolean newState) {
        this.pending = newState;
    }

    public void setActive(boolean newState) {
        this.active = newState;
    }

    public Locale getOverrideLocale() {
        return overrideLocale;
    }

    public boolean isShown() {
        return this.shown;
    }

    /**
     * Does nothing unless tp.s(uri, 5.0d) returns true. When the map already holds three URIs and
     * uri is new, the first key in iteration order, the oldest inserted, is removed before the
     * put; e.g. with A, B, C cached, adding D leaves B, C, D.
     */
    public void cacheUrl(Uri uri, String url) {
        if (this.urlCache != null && tp.s(uri, 5.0d)) {
            if (urlCache.size() == 3 && !this.urlCache.containsKey(uri)) {
                Uri key = (Uri) this.urlCache.keySet().iterator().next();
                this.urlCache.remove(key);
            }
            // Re-putting a key already present replaces its URL but keeps its insertion position,
            // so with B, C, D cached, caching B again leaves B next in line for eviction.
            this.urlCache.put(uri, url);
        }
    }

    /**
     * Returns the live map, so entries put through it directly are not limited to three.
     */
    public LinkedHashMap getUrlCache() {
        return urlCache;
    }

    public void setVerbose(boolean newState) {
        verbose = newState;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public Bitmap getFooterBitmap() {
        return footerBitmap;
    }

    public Bitmap getHeaderBitmap() {
        return headerBitmap;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isVerbose() {
        return verbose;
    }

}

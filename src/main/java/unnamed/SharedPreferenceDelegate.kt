package unnamed

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate advertising the property for a SharedPreferences key.
 * Writes are persisted immediately but it's possible for reads to return stale data if the underlying
 * SharedPreferences is modified from elsewhere.
 * @param key the SharedPreferences key
 * @param defaultValue the value returned while nothing is persisted under the key
 * @param T the type of the property being advertised
 */
abstract class SharedPreferenceDelegate<T>(
    private val key: String,
    private val defaultValue: T
) :
    ReadWriteProperty<Any?, T> {
    @Volatile
    private var cachedValue = defaultValue

    @Volatile
    private var pendingLoad = true

    abstract fun getPreferences(): SharedPreferences?

    /**
     * Resets the cached value to the default and removes the persisted entry
     */
    fun reset() {
        // The cache is reset without taking the lock, and pendingLoad is left as it was.
        cachedValue = defaultValue
        clearPreference()
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        synchronized(this) {
            // Load the persisted value on the first read only
            if (pendingLoad) {
                pendingLoad = false
                // If getPreferences() returns null, the default stays cached and the load is still
                // marked done, so later reads never retry.
                getPreferences()?.let { readPreference(it) }?.let { cachedValue = it }
            }
            return cachedValue
        }
    }

    internal fun clearPreference() {
        // apply() commits asynchronously, so a read straight from the preferences right after may
        // still see the old entry.
        getPreferences()?.edit()?.remove(key)?.apply()
    }

    @Suppress("UNCHECKED_CAST")
    internal fun readPreference(preferences: SharedPreferences): T {
        // The branch is chosen by the runtime type of defaultValue, so a null default or an
        // unsupported type throws here.
        return when (defaultValue) {
            is String -> preferences.getString(key, defaultValue)
            is Float -> preferences.getFloat(key, defaultValue)
            is Int -> preferences.getInt(key, defaultValue)
            is Long -> preferences.getLong(key, defaultValue)
            is Boolean -> preferences.getBoolean(key, defaultValue)
            is Set<*> -> preferences.getStringSet(key, defaultValue as Set<String>)
            else -> throw UnsupportedOperationException("can't persist non-primitive type")
        } as T
    }

    internal fun writePreference(value: T) {
        getPreferences()?.edit()?.putValue(value)?.apply()
    }

    @Suppress("UNCHECKED_CAST")
    private fun SharedPreferences.Editor.putValue(value: T): SharedPreferences.Editor {
        // Unsupported value types fall through silently, so nothing is written to the editor for
        // them.
        when (value) {
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Set<*> -> putStringSet(key, value as Set<String>)
        }
        return this
    }

    /**
     * The cache is updated under the lock but the write happens outside it, so two concurrent
     * setters can leave the cache and the stored value disagreeing.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            pendingLoad = false
            cachedValue = value
        }
        writePreference(value)
    }
}

/*
 * Stores values of type V as strings in SharedPreferences, serializing on write and deserializing
 * on read. Writes use apply, which commits asynchronously.
 */
package unnamed

import android.content.SharedPreferences

internal class SharedPreferencesStore <V> (
    private val sharedPreferences: SharedPreferences,
    private val serializer: ValueSerializer<V,String>
) : KeyValueStore<String, V> {
    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    override fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    override fun get(key: String): V? {
        val stored = sharedPreferences.getString(key, null) ?: return null
        return serializer.deserialize(stored)
    }

    override fun put(key: String, value: V) {
        val rawValue = serializer.serialize(value)
        sharedPreferences.edit().putString(key, rawValue).apply()
    }

    override fun snapshot(): Map<out String, V> = sharedPreferences.all.mapValues {
        // Every entry in the preferences file must be a string, since any other stored type fails
        // this cast.
        val stored = it.value as String
        serializer.deserialize(stored)
    }

    override fun putAll(from: Map<out String, V>) = with(sharedPreferences.edit()) {
        // All entries go into one editor and one apply, so they are written together.
        from.mapValues { serializer.serialize(it.value) }
            .forEach { (key, value) -> putString(key, value) }
        return@with apply()
    }
}

/*
 * Holds a comparable key and a mutable value tied to an owning MapBuilder. Entries sort by key.
 * Equality and hashing follow the Map.Entry contract, so an entry matches any Map.Entry
 * implementation that has an equal key and value. Each setValue call first asks the owner to
 * confirm that it is still mutable.
 */
package unnamed;

import java.util.Map;

/**
 * A map entry in a builder.
 */
public final class MapEntry implements Map.Entry, Comparable
{
	public final MapBuilder owner;
	public final Comparable key;
	public Object value;

	public MapEntry(MapBuilder owner, Comparable key, Object value)
	{
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	public final Comparable getComparableKey()

	{
		return this.key;
	}

	@Override
	public final int compareTo(Object object)

	{
		// The argument must be a MapEntry, or the cast throws. Ordering comes from the keys' own
		// compareTo.
		MapEntry entry = (MapEntry) object;
		return key.compareTo(entry.key);
	}

	@Override
	public final boolean equals(Object object)

	{
		if (object == this)
		{
			return true;
		}

		if (!(object instanceof Map.Entry))
		{
			return false;
		}

		Map.Entry entry = (Map.Entry) object;
		// Accepts any Map.Entry, and the null-aware comparison lets null keys and values match.
		return objectsEqual(key, entry.getKey()) && objectsEqual(value, entry.getValue());
	}

	public static final boolean objectsEqual(Object object1, Object object2)
	{
		boolean equal;
		if (object1 == null)
		{
			equal = object2 == null;
		}
		else
		{
			equal = object1.equals(object2);
		}

		return equal;
	}

	@Override
	public final Object getKey()
	{
		return this.key;
	}

	@Override
	public final Object getValue()
	{
		return this.value;
	}

	@Override
	public final int hashCode()
	{
		Comparable comparable = this.key;
		int j = comparable == null ? 0 : comparable.hashCode();
		Object obj = this.value;
		int k = obj != null ? obj.hashCode() : 0;
		// XOR of the key and value hashes, with 0 for null, keeps the hash consistent with other
		// Map.Entry classes.
		return j ^ k;
	}

	@Override
	public final Object setValue(Object value)

	{
		// The owner is checked before the value changes, and the previous value is returned.
		MapBuilder.ensureMutable(owner);
		Object result = this.value;
		this.value = value;
		return result;
	}

	@Override
	public final String toString()
	{
		String key = String.valueOf(this.key);
		String value = String.valueOf(this.value);
		// The builder is sized exactly, so key a with value 1 yields a=1.
		return new StringBuilder(key.length() + 1 + value.length()).append(key).append("=").append(value).toString();
	}
}

/*
 * Keeps a set of elements in one SharedPreferences string-set entry under a fixed key, converting
 * elements to and from strings with the given Serializer. Every write reads the whole current set
 * through getAll and changes it in memory. It then serializes each element and writes the full set
 * back with apply, which commits asynchronously.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SharedPrefsSetStore<E> implements SetStore<E> {
    public final SharedPreferences prefs;
    public final Serializer<E, String> serializer;
    public final String key;

    public SharedPrefsSetStore(SharedPreferences sharedPreferences, Serializer<E, String> serializationStrategy, String stringKey) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(serializationStrategy, "serializer");
        Intrinsics.checkNotNullParameter(stringKey, "stringKey");
        prefs = sharedPreferences;
        serializer = serializationStrategy;
        key = stringKey;
    }

    @Override
    public void clear() {
        this.prefs.edit().remove(this.key).apply();
    }

    @Override
    public E find(E element) {
        // A missing entry returns null.
        Set<String> strings = this.prefs.getStringSet(this.key, null);
        if (strings == null) return null;
        String str = null;
        Iterator<String> it = strings.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String stringElement = it.next();
            // Each stored string is compared through StringKeys.keyOf against element. The first
            // match in the set's unspecified iteration order is deserialized and returned.
            if (Intrinsics.areEqual(StringKeys.INSTANCE.keyOf(stringElement), element)) {
                str = stringElement;
                break;
            }
        }
        String stringElement2 = str;
        return stringElement2 == null ? null : (E) serializer.deserialize(stringElement2);
    }

    @Override
    public void remove(E element) {
        // minus drops only the first element equal to element. If none matches, the same contents
        // are written back.
        Iterable<E> elements = CollectionsKt.minus(getAll(), element);
        Serializer<E, String> serializer2 = serializer;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements, 10));
        Iterator<E> it = elements.iterator();
        while (it.hasNext()) {
            arrayList.add(serializer2.serialize(it.next()));
        }
        // toSet collapses elements that serialize to the same string, so such duplicates are
        // stored once.
        this.prefs.edit().putStringSet(this.key, CollectionsKt.toSet(arrayList)).apply();
    }

    @Override
    public Collection<E> getAll() {
        Set<String> strings = this.prefs.getStringSet(this.key, null);
        Collection elements;
        if (strings != null) {
            elements = new ArrayList(CollectionsKt.collectionSizeOrDefault(strings, 10));
            for (String stringElement : strings) {
                elements.add(serializer.deserialize(stringElement));
            }
        } else {
            // With no stored entry, an empty collection is returned instead of null.
            elements = EmptyCollections.empty();
        }
        return elements;
    }

    @Override
    public void add(E element) {
        // plus appends without checking for duplicates. Duplicates disappear only at toSet, when
        // their serialized strings match.
        Iterable elements2 = CollectionsKt.plus(getAll(), element);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements2, 10));
        Iterator<E> it = elements2.iterator();
        while (it.hasNext()) {
            arrayList.add(serializer.serialize(it.next()));
        }
        this.prefs.edit().putStringSet(this.key, CollectionsKt.toSet(arrayList)).apply();
    }

    @Override
    public void addAll(Collection<? extends E> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Even an empty elements collection causes the stored set to be rewritten.
        Iterable elements2 = CollectionsKt.plus(getAll(), (Iterable) elements);
        Serializer<E, String> serializer2 = serializer;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(elements2, 10));
        Iterator<E> it = elements2.iterator();
        while (it.hasNext()) {
            arrayList.add(serializer2.serialize(it.next()));
        }
        this.prefs.edit().putStringSet(this.key, CollectionsKt.toSet(arrayList)).apply();
    }
}

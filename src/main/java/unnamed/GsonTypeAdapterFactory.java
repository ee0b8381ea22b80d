/*
 * Declares a factory that builds a Gson TypeAdapter for a requested type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public interface GsonTypeAdapterFactory
{
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}

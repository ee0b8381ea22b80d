package unnamed;

import dagger.internal.Preconditions;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** Formats analytics names and bundles for logging. */
public final class LogRedactor extends InitializableComponent {
  /** Cache for replaced parameter keys. */
  public static final AtomicReference<String[]> keyCache = new AtomicReference<>();

  /** Cache for replaced event names. */
  public static final AtomicReference<String[]> eventCache = new AtomicReference<>();

  /** Cache for replaced user properties. */
  public static final AtomicReference<String[]> paramCache = new AtomicReference<>();

  @Override
  public final boolean shouldSkipInit() {
    return false;
  }

  public LogRedactor(SessionHandle sessionHandle) {
    super(sessionHandle);
  }

  /**
   * Loops over a list of names and, for a known name, returns its replacement followed by the
   * original name in parentheses.
   */
  public static final String describeName(
      String name,
      String[] original,
      String[] replacement,
      AtomicReference<String[]> cachedArrayReference) {
    Preconditions.checkNotNull(original);
    Preconditions.checkNotNull(replacement);
    Preconditions.checkNotNull(cachedArrayReference);
    Preconditions.checkArgument(original.length == replacement.length);
    // Check if this name is something that can be replaced
    for (int i = 0; i < original.length; i++) {
      if (StringHelper.areEqual(name, original[i])) {
        synchronized (cachedArrayReference) {
          // Did we already compute the replaced name, and cached it?
          String[] replacementArray = cachedArrayReference.get();
          if (replacementArray == null) {
            // Did we already allocate the array of the same length?
            replacementArray = new String[replacement.length];
            cachedArrayReference.set(replacementArray);
          }
          String replacedName = replacementArray[i];
          if (replacedName == null) {
            // Did our array already get filled by another thread?
            replacedName = replacement[i] + "(" + original[i] + ")";
            replacementArray[i] = replacedName;
          }
          return replacedName;
        }
      }
    }
    // No match found in the replacements, return the raw name.
    return name;
  }

  /** Whether names should be expanded for verbose logging. */
  public final boolean isLoggable() {
    sessionHandle.checkInitialized();
    return sessionHandle.isLoggingEnabled()
        && Log.isLoggable(sessionHandle.getLogger().getLogTag(), 3);
  }

  public final String formatParamKey(String key) {
    if (key == null) {
      return null;
    } else if (!isLoggable()) {
      return key;
    } else {
      return describeName(key, ParamNames.RAW_NAMES, ParamNames.READABLE_NAMES, keyCache);
    }
  }

  public final String formatEventName(String name) {
    if (name == null) {
      return null;
    } else if (!isLoggable()) {
      return name;
    } else {
      return describeName(name, EventNames.RAW_NAMES, EventNames.READABLE_NAMES, eventCache);
    }
  }

  public final String formatUserProperty(String name) {
    if (name == null) {
      return null;
    } else if (!isLoggable()) {
      return name;
    } else if (name.startsWith("_exp_")) {
      return "experiment_id(" + name + ")";
    } else {
      return describeName(name, UserPropertyNames.RAW_NAMES, UserPropertyNames.READABLE_NAMES, paramCache);
    }
  }

  public final String bundleToString(Bundle bundle) {
    if (bundle == null) {
      return null;
    } else if (!isLoggable()) {
      return bundle.toString();
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("Bundle[{");
      for (String key : bundle.keySet()) {
        if (builder.length() != 8) {
          builder.append(", ");
        }
        builder.append(formatEventName(key));
        builder.append("=");
        Object value = bundle.get(key);
        if (value instanceof Bundle) {
          builder.append(arrayToString(new Object[] {value}));
        } else if (value instanceof Object[]) {
          builder.append(arrayToString((Object[]) value));
        } else if (value instanceof ArrayList) {
          builder.append(arrayToString(((ArrayList) value).toArray()));
        } else {
          builder.append(value);
        }
      }
      builder.append("}]");
      return builder.toString();
    }
  }

  public final String arrayToString(Object[] array) {
    if (array == null) {
      return "[]";
    } else {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      for (Object object : array) {
        String value;
        if (object instanceof Bundle) {
          value = bundleToString((Bundle) object);
        } else {
          value = String.valueOf(object);
        }
        if (value != null) {
          if (builder.length() != 1) {
            builder.append(", ");
          }
          builder.append(value);
        }
      }
      builder.append("]");
      return builder.toString();
    }
  }
}

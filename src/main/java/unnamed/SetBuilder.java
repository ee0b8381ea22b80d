package unnamed;

import dagger.internal.Preconditions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Collects {@code Set} contributions from multiple sources.
 *
 * <p>Does not allow {@code null} elements.
 */
public final class SetBuilder<T> {
  public final List<T> values;

  /**
   * initialSize only sets the list's starting capacity, not any limit on size.
   */
  public static <T> SetBuilder<T> create(int initialSize) {
     return new SetBuilder<T>(initialSize);
  }
  
  public SetBuilder(int initialSize) {
    this.values = new ArrayList<>(initialSize);
  }

  /**
   * Adds a contribution.
   *
   * @return this builder for chaining
   */
  public SetBuilder<T> add(T value) {
    // Nulls are rejected when added, so build() never sees them. Duplicates are kept until build.
    values.add(Preconditions.checkNotNull(value, "Set contributions cannot be null"));
    return this;
  }



  /** Returns an unmodifiable copy of added elements. */
  public Set<T> build() {
    // Empty and single-element results avoid allocating a HashSet. Duplicates collapse only in the
    // final HashSet.
    if (values.isEmpty()) {
      return Collections.emptySet();
    } else if (values.size() == 1) {
      return Collections.singleton(values.get(0));
    }
    return Collections.unmodifiableSet(new HashSet<>(values));
  }


}

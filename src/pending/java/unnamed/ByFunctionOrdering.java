/*
 * Orders values by applying the function to each one and comparing the results with the wrapped
 * ordering. Equality and hash code both depend on that same pair of function and ordering.
 */
package unnamed;

import io.reactivex.functions.Function;
import java.io.Serializable;

/**
 * Ordering that compares the results of a function applied to its elements.
 */
public final class ByFunctionOrdering<F, T> extends Ordering<F> implements Serializable {
  public final Function<F, ? extends T> function;
  public final Ordering<T> ordering;

  public ByFunctionOrdering(Function<F, ? extends T> function, Ordering<T> ordering) {
    this.function = ArgumentChecks.checkNotNull(function);
    this.ordering = ArgumentChecks.checkNotNull(ordering);
  }

  @Override
  public int compare(F left, F right) {
    // The function runs on both sides for every comparison, and its results are not cached.
    return ordering.compare(function.apply(left), function.apply(right));
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof ByFunctionOrdering) {
      ByFunctionOrdering<?, ?> that = (ByFunctionOrdering<?, ?>) object;
      return this.function.equals(that.function) && this.ordering.equals(that.ordering);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return HashCodes.hash(function, ordering);
  }

  @Override
  public String toString() {
    // Example: an ordering that prints as X with a function that prints as f gives
    // X.onResultOf(f).
    return ordering + ".onResultOf(" + function + ")";
  }
}

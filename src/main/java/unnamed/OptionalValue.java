package unnamed;

import java.util.NoSuchElementException;

/**
 * A container that may or may not hold a non-null value.
 *
 * @param <T> value type
 */
public final class OptionalValue<T> {

    /**
     * If non-<code>null</code>, the value; if <code>null</code>, indicates no value is present
     */
    public final T value;

    /**
     * Returns an empty {@link OptionalValue} instance.  No value is present for this
     * OptionalValue.
     *
     * @param <T> Type of the non-existent value
     * @return an empty {@code OptionalValue}
     * @apiNote A new instance is created on every call, so do not compare instances with
     * {@code ==} or {@code !=}.
     */
    public static <T> OptionalValue<T> empty() {
        // Instances are never shared, so two empty results are not equal under ==.
        return new OptionalValue<>();
    }

    /**
     * If a value is present, returns an {@code OptionalValue} describing the value, otherwise returns
     * an empty {@code OptionalValue}.
     *
     * @param value the possibly-null value to describe
     * @param <T>   the type of the value
     * @return an {@code OptionalValue} with a present value if the specified value is non-null,
     * otherwise an empty {@code OptionalValue}
     */
    public static <T> OptionalValue<T> ofNullable(T value) {
        // A null value gives an empty instance instead of throwing, unlike of.
        return value == null ? empty() : of(value);
    }

    /**
     * Returns an {@link OptionalValue} describing the given non-<code>null</code> value.
     *
     * @param value the value to describe, which must be non-<code>null</code>
     * @param <T>   the type of the value
     * @return an {@link  OptionalValue} with the value present
     * @throws NullPointerException if value is <code>null</code>
     */
    public static <T> OptionalValue<T> of(T value) {
        return new OptionalValue<>(value);
    }

    /**
     * Returns the value described by this {@code OptionalValue}.
     *
     * @return the value described by this {@code OptionalValue}
     * @throws NoSuchElementException if no value is present
     */
    public T get() {
        // The field itself stays public and readable as null; use get only after isPresent returns
        // true.
        T value = this.value;
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Returns {@code true} if a value is present, otherwise {@code false}.
     *
     * @return {@code true} if a value is present, otherwise {@code false}
     */
    public boolean isPresent() {
        return value != null;
    }

    /**
     * Creates an empty {@code OptionalValue}. Use {@link #isPresent()} to test for a value.
     */
    public OptionalValue() {
        // Null in the final field is the sole marker of absence, so a present value can never be
        // null.
        this.value = null;
    }

    /**
     * Creates an {@code OptionalValue} with the specified present non-null value.
     *
     * @param value the value to be present, which must be non-null
     * @throws NullPointerException if value is <code>null</code>
     */
    public OptionalValue(T value) {
        // Rejecting null here keeps isPresent and get in agreement: present always means non-null.
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }
}

package unnamed

/**
 * Holds one value that can be set later; kept as a single instance, every reader sees the last
 * value set.
 */
class ValueContainer<T>(var value: T)

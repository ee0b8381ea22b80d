package unnamed;

/**
 * Factory for data parsers.
 */
public interface ProtoParserFactory {
    <T> com.google.crypto.tink.shaded.protobuf.Parser<T> getParser(final Class<T> clazz);
}

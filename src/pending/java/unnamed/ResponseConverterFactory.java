/*
 * Chooses converters by target type. For responses, type o gets a streaming converter when the
 * method carries StreamResponse, which returns it unchanged, and a buffering converter otherwise.
 * Void and Unit get converters that close the input and return null or Unit. Any other type gets
 * null and is not handled here. For requests, any type whose raw type is assignable to m passes
 * through unchanged. Every converter is a stateless singleton.
 */
package unnamed;

import kotlin.Unit;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.m;
import okhttp3.o;

public final class ResponseConverterFactory extends ValueConverter.Factory {
    // Cleared once the Unit class cannot be loaded
    public boolean isUnit = true;

    public static final class BufferingResponseConverter implements ValueConverter<o, o> {
        public static final BufferingResponseConverter INSTANCE = new BufferingResponseConverter();

        public BufferingResponseConverter() {
        }

        /**
         * Buffers through HttpUtils.buffer and closes the original in finally, so the input is
         * closed whether buffering succeeds or throws.
         */
        @Override
        public o convert(o body) throws IOException {
            try {
                return HttpUtils.buffer(body);
            } finally {
                body.close();
            }
        }
    }

    public static final class IdentityRequestConverter implements ValueConverter<m, m> {
        public static final IdentityRequestConverter INSTANCE = new IdentityRequestConverter();

        public IdentityRequestConverter() {
        }

        @Override
        public m convert(m value) {
            return value;
        }
    }

    public static final class StreamingResponseConverter implements ValueConverter<o, o> {
        public static final StreamingResponseConverter INSTANCE = new StreamingResponseConverter();

        public StreamingResponseConverter() {
        }

        /**
         * Returned without closing, so whoever takes the result must close it.
         */
        @Override
        public o convert(o value) {
            return value;
        }
    }

    public static final class ToStringConverter implements ValueConverter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        public ToStringConverter() {
        }

        @Override
        public String convert(Object value) {
            // Throws NullPointerException for a null value.
            return value.toString();
        }
    }

    /**
     * Closes the body and returns the Unit value, discarding the content.
     */
    public static final class UnitResponseConverter implements ValueConverter<o, Unit> {
        public static final UnitResponseConverter INSTANCE = new UnitResponseConverter();

        public UnitResponseConverter() {
        }

        @Override
        public Unit convert(o value) {
            value.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidResponseConverter implements ValueConverter<o, Void> {
        public static final VoidResponseConverter INSTANCE = new VoidResponseConverter();

        public VoidResponseConverter() {
        }

        /**
         * Closes the input and returns null, the only value Void has.
         */
        @Override
        public Void convert(o value) {
            value.close();
            return null;
        }
    }

    public ResponseConverterFactory() {
    }

    @Override
    public ValueConverter<o, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        // Matches the exact class only, so a subclass of o falls through to the later checks.
        if (type == o.class) {
            return HttpUtils.hasAnnotation(annotations, StreamResponse.class)
                    ? StreamingResponseConverter.INSTANCE
                    : BufferingResponseConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseConverter.INSTANCE;
        }
        // Once Unit has failed to load, the lookup is skipped for later calls.
        if (!isUnit) {
            return null;
        }
        try {
            // The comparison is what triggers loading of Unit, and a NoClassDefFoundError from it
            // is caught here.
            if (type == Unit.class) {
                return UnitResponseConverter.INSTANCE;
            }
        } catch (NoClassDefFoundError ignored) {
            isUnit = false;
        }
        return null;
    }

    @Override
    public ValueConverter<?, m> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            RestClient retrofit) {
        // isAssignableFrom on the raw type accepts m and its subclasses, and accepts parameterized
        // types through their raw class.
        if (m.class.isAssignableFrom(HttpUtils.rawType(type))) {
            return IdentityRequestConverter.INSTANCE;
        }
        return null;
    }
}

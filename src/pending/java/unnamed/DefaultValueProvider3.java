package unnamed;

import java.util.List;

public final class DefaultValueProvider3 implements ValueFactory {
        @Override
        public final Object create() {
            // Reading the list makes sure FlagRegistry is initialized first.
            List flags = FlagRegistry.flags;
            // The int result is boxed to Integer for create's Object return type.
            return (int) FlagValues.getValue();
        }
        public static final ValueFactory DEFAULT = new DefaultValueProvider3();
    }

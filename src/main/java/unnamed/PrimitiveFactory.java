/*
 * Binds a key class and a primitive class to a way of building the primitive from a key. create
 * adapts a PrimitiveCreator, such as a lambda, into an anonymous subclass whose createPrimitive
 * simply delegates, so callers need not subclass. The two Class fields let callers see which key
 * type a factory accepts and what it produces.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class PrimitiveFactory<KeyT extends Key, PrimitiveT> {
  public interface PrimitiveCreator<KeyT extends Key, PrimitiveT> {
    PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
  }

  public final Class<KeyT> keyClass;
  public final Class<PrimitiveT> primitiveClass;

  public static <KeyT extends Key, PrimitiveT> PrimitiveFactory<KeyT, PrimitiveT> create(
      PrimitiveCreator<KeyT, PrimitiveT> creator, Class<KeyT> keyClass,
      Class<PrimitiveT> primitiveClass) {
    return new PrimitiveFactory<KeyT, PrimitiveT>(keyClass, primitiveClass) {
      @Override
      public PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException {
        return creator.createPrimitive(key);
      }
    };
  }

  public Class<KeyT> getKeyClass() {
    return keyClass;
  }

  public Class<PrimitiveT> getPrimitiveClass() {
    return primitiveClass;
  }

  public PrimitiveFactory(Class<KeyT> keyClass, Class<PrimitiveT> primitiveClass) {
    this.keyClass = keyClass;
    this.primitiveClass = primitiveClass;
  }

  public abstract PrimitiveT createPrimitive(KeyT key) throws GeneralSecurityException;
}

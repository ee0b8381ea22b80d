/*
 * Stores user consents in a lazily built, insertion-ordered map keyed by consent key, with every
 * read and write done under the instance lock. addUserConsent builds a consent, hands it to the
 * validator together with the keys already stored, and puts the validator's result into the map.
 * getConsents returns a list of copies of the stored values. Both methods act only while the
 * configurations provider reports the feature enabled: otherwise adding only writes a log entry
 * and reading returns null.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the user consents, validating each one before it is stored.
 */
public final class ConsentManager implements ConsentsSource {
  public final ConfigurationsProvider configurationsProvider;

  public final UserConsentValidator userConsentValidator;

  /**
   * The map is built on first access, and the provider's consents limit is passed to its
   * constructor.
   */
  public final Lazy consentsMap$delegate = LazyFactory.lazy(new ConsentsMapInitializer());

  @Override
  public List getConsents() {
    synchronized(this) {
      // The map is fetched, and so created, even when the feature is disabled; setting it to null
      // below then makes the method return null.
      Map consentsMap = this.getConsentsMap();
      if (!configurationsProvider.isEnabled()) {
        consentsMap = null;
      }

      if (consentsMap != null) {
        Collection values = consentsMap.values();
        if (values != null) {
          // collectionSizeOrDefault gives the real value count here, so the list is sized exactly;
          // the 10 applies only to iterables that are not collections.
          Collection copies = new ArrayList(CollectionsKt.collectionSizeOrDefault(values, 10));
          Iterator iterator = values.iterator();

          while(iterator.hasNext()) {
            UserConsent it = (UserConsent) iterator.next();
            // The mask 15 sets all four default bits, so each copy keeps all four values of the
            // stored consent but is a separate object.
            copies.add(UserConsent.copy$default(it, null, null, false, false, 15, null));
          }

          return CollectionsKt.toList(copies);
        }
      }
      return null;
    }
  }

  public final LinkedHashMap getConsentsMap() {
    return (LinkedHashMap)this.consentsMap$delegate.getValue();
  }

  @Override
  public final void addUserConsent(String consentKey, String consentDescription, boolean mandatory, boolean checked) {
    synchronized(this) {
      if (this.configurationsProvider.isEnabled()) {
        UserConsent consent = new UserConsent(consentKey, consentDescription, mandatory, checked);

        Set keys = getConsentsMap().keySet();

        // A null result, or a result with a null key, leaves the map unchanged; a non-null key
        // that is already present is overwritten by put.
        UserConsent validated = this.userConsentValidator.validate(consent, keys);
        if (validated != null) {
          String key = validated.getKey();
          if (key != null) {
            this.getConsentsMap().put(key, validated);
          }
        }
      } else {
        String message = "{BugReporting.addUserConsent} User consent wasn’t added as the feature seems to " + "be disabled for your Instabug company account. " + "Please contact support for more information.";

        // When the feature is disabled the consent is dropped, and only this log entry under the
        // tag IBG-BR records it.
        Logger3.log("IBG-BR", message);
      }

    }
  }

  public ConsentManager(ConfigurationsProvider configurationsProvider, UserConsentValidator userConsentValidator) {
    this.configurationsProvider = configurationsProvider;
    this.userConsentValidator = userConsentValidator;
  }

  /**
   * Function0 that the lazy delegate calls to build the consents map.
   */
  private class ConsentsMapInitializer extends Lambda implements Function0 {
    @Override
    public final MutableLinkedHashMap invoke() {
      return new MutableLinkedHashMap<>(configurationsProvider.getConsentsLimit());
    }

    ConsentsMapInitializer() {
      super(0);
    }
  }
}

/*
 * Builds readable text for a storage disclosure, using localized labels from the
 * LocalizedTextManager and purpose lookups from the VendorRepository. describe collects one
 * "label: value" line for each non-empty field (name, type, domain, expiration and purposes) and
 * joins the lines. purposesText turns each purpose id into a translated name. getStorageTitle puts
 * an upper-cased storage label in front of the selected disclosure's name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.didomi.sdk.resources.StringTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class DisclosureFormatter extends DisclosureFormatterBase {

    public final VendorRepository vendorRepository;
    public final LocalizedTextManager languagesHelper;

    public DisclosureFormatter(
            ConfigurationRepository configurationRepository,
            VendorRepository vendorRepository,
            LocalizedTextManager languagesHelper
    ) {
        // The parent gets the same three collaborators, and the null checks run only after it has
        // received them; the fields below keep references for this class's own lookups.
        super(configurationRepository, vendorRepository, languagesHelper);
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(vendorRepository, "vendorRepository");
        Intrinsics.checkNotNullParameter(languagesHelper, "languagesHelper");

        this.vendorRepository = vendorRepository;
        this.languagesHelper = languagesHelper;

    }

    public final String getStorageTitle() {
        Disclosure disclosure = getSelectedDisclosure();
        // If no disclosure is selected, concatenating null puts the literal text null after the
        // colon.
        return LocalizedTextManager.getTranslation

                (languagesHelper, "device_storage", StringTransformation.UPPER_CASE, null, null, 12, null) + ": " + (disclosure==null?null:disclosure.getName());
    }

    @Override
    public String describe(Disclosure disclosure) {
        Intrinsics.checkNotNullParameter(disclosure, "disclosure");
        String name;
        String expiration;
        String domain;
        String uses;
        String disclosureType;
        List<String> lines = new ArrayList<>();
        name = disclosure.getName();
        if (name != null && name.length() > 0)
            lines.add(LocalizedTextManager.getLabel(languagesHelper, "name", null, null, 6, null) + ": " + name);
        disclosureType = getDisclosureType(disclosure);
        if ((disclosureType != null) && disclosureType.length() > 0)
            lines.add(LocalizedTextManager.getLabel(languagesHelper, "type", null, null, 6, null) + ": " + disclosureType);
        domain = disclosure.getDomain();
        if (domain != null && domain.length() > 0)
            lines.add(LocalizedTextManager.getLabel(languagesHelper, "domain", null, null, 6, null) + ": " + domain);
        expiration = getExpiration(disclosure);
        // An empty expiration string still produces a line here, unlike the other fields; only
        // null is skipped.
        if (expiration != null)
            lines.add(LocalizedTextManager.getLabel(languagesHelper, "expiration", null, null, 6, null) + ": " + expiration);

        uses = purposesText(disclosure);
        if (uses != null && uses.length() > 0)
            lines.add(LocalizedTextManager.getLabel(languagesHelper, "used_for_purposes", null, null, 6, null) + ": " + uses);


        return DataProcessingFormatter.joinPrefixedLinesDefault(lines, null, 2, null);
    }

    @Override
    public String purposesText(Disclosure disclosure) {
        Intrinsics.checkNotNullParameter(disclosure, "disclosure");
        Iterable<String> purposesId = disclosure.getPurposeIds();
        // purposes is null only when the disclosure has no id list at all. Ids that find no
        // purpose are dropped, so a list of only unknown ids gives an empty list rather than null.
        ArrayList<Purpose> purposes = purposesId == null?null:new ArrayList();
        if( purposesId != null) {
            for (String id : purposesId) {
                Purpose purpose = vendorRepository.getPurpose(id);
                if (purpose != null)
                    purposes.add(purpose);
            }
        }
        // A null id list makes the method return null, and describe then leaves the purposes line
        // out.
        if(purposes == null) return null;
        Collection<String> names = new ArrayList(CollectionHelpers.sizeOrDefault(purposes, 10));
        for (Purpose item : purposes) {
            names.add(LocalizedTextManager.getTranslation(languagesHelper, item.getName(), null, null, null, 14, null));
        }
        return CollectionHelpers.joinToString(CollectionHelpers.toSet(names), ", ", null, null, 0, null, null, 62, null);
    }
}

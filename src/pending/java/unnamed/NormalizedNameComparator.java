/*
 * Orders items by localized title, comparing NFD-normalized text case-insensitively.
 */
package unnamed;

import java.text.Normalizer;
import java.util.Comparator;

public class NormalizedNameComparator implements Comparator<ItemDetails> {

    public LocalizedTextManager localizedTextManager;

    public NormalizedNameComparator(LocalizedTextManager localizedTextManager) {
        this.localizedTextManager = localizedTextManager;
    }

    @Override
    public int compare(ItemDetails name1, ItemDetails name2) {
        String s1 = localizedTextManager.getLocalizedText(name1.title());
        String s2 = localizedTextManager.getLocalizedText(name2.title());

        // NFD splits é into e plus U+0301, so Éclair sorts after eclair: E matches e, then U+0301
        // exceeds c.
        return Normalizer.normalize(s1, Normalizer.Form.NFD).compareToIgnoreCase(Normalizer.normalize(s2, Normalizer.Form.NFD));
    }
}

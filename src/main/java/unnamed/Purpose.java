/*
 * Gson-mapped consent purpose whose id, IAB id, name, description and legal description come from
 * JSON. Its opt-out, disabled, sensitive, essential and category fields are transient runtime
 * state that Gson skips. Identity is by id alone: locale returns the id, equals compares it and
 * hashCode hashes it, so two purposes with the same id are equal whatever their text. The opt-out
 * getters report false whenever the purpose is disabled.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import io.didomi.sdk.purpose.PurposeCategory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class Purpose extends ItemDetails {

    /**
     * Transient, so Gson neither writes nor reads these flags; they must be set through the
     * setters after parsing.
     */
    public transient boolean consentOptOutAllowed = false;
    public transient boolean disabled = false;
    public transient boolean legIntOptOutAllowed = false;
    public transient boolean sensitive;
    public transient boolean essential;
    @SerializedName("name")
    private String purposeName;
    @SerializedName("description")
    private String purposeDescription;
    @SerializedName("descriptionLegal")
    private String legalDescription;
    @SerializedName("id")
    private String purposeId;
    @SerializedName("iabId")
    private String iabId;
    public transient PurposeCategory purposeCategory;

    public Purpose(String id, String iabId, String title, String description, boolean sensitive) {
        // Chains with a null legal description and, through the next constructor, essential false.
        this(id, iabId, title, description, null, sensitive);
    }

    /**
     * Collects each purpose's id (via locale), so purposes sharing an id contribute one entry.
     */
    public static Set<String> collectIds(Collection<Purpose> purposes) {
        Set<String> ids = new HashSet<>();
        for (Purpose p : purposes) {
            ids.add(p.locale());
        }
        return ids;
    }

    /**
     * Reports the legal description text.
     */
    @Override
    public String productType() {
        return legalDescription;
    }

    @Override
    public String locale() {
        return purposeId;
    }

    @Override
    public String title() {
        return purposeName;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof Purpose)) {
            return false;
        }
        // The compared purpose must have a non-null id, and hashCode likewise needs this one's.
        return ((Purpose) that).locale().equals(locale());
    }

    @Override
    public String nameKey() {
        return title();
    }

    @Override
    public String category() {
        return "purpose";
    }

    public PurposeCategory getPurposeCategory() {
        return purposeCategory;
    }

    @Override
    public int hashCode() {
        return purposeId.hashCode();
    }

    public String getDescription() {
        return purposeDescription;
    }

    public String getIabId() {
        return iabId;
    }

    /**
     * Masked by disabled: with legIntOptOutAllowed true and disabled true this returns false.
     */
    public boolean isLegIntOptOutAllowed() {
        return legIntOptOutAllowed && !disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isConsentOptOutAllowed() {
        return consentOptOutAllowed && !disabled;
    }

    public boolean isEssential() {
        return essential;
    }

    public void setPurposeCategory(PurposeCategory purposeCategory) {
        this.purposeCategory = purposeCategory;
    }

    public void setLegIntOptOutAllowed(boolean legIntOptOutAllowed) {
        this.legIntOptOutAllowed = legIntOptOutAllowed;
    }

    public void setDescription(String purposeDescription) {
        this.purposeDescription = purposeDescription;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setConsentOptOutAllowed(boolean consentOptOutAllowed) {
        this.consentOptOutAllowed = consentOptOutAllowed;
    }

    public void setName(String purposeName) {
        this.purposeName = purposeName;
    }

    public Purpose(String id, String iabId, String title, String description, String descriptionLegal, boolean sensitive) {
        this(id, iabId, title, description, descriptionLegal, sensitive, false);
    }

    /**
     * Sets only the serialized fields plus sensitive and essential; the opt-out and disabled flags
     * start false and the category null.
     */
    public Purpose(String id, String iabId, String title, String description, String legalDescriptionText, boolean sensitive,
                   boolean essential) {
        this.purposeId = id;
        this.iabId = iabId;
        this.purposeName = title;
        this.purposeDescription = description;
        this.legalDescription = legalDescriptionText;
        this.sensitive = sensitive;
        this.essential = essential;
    }
}

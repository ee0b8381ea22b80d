/*
 * JSON-mapped purpose record whose ItemDetails accessors map onto its fields: productType returns
 * descriptionLegal, locale returns id, title returns name, and category is always
 * "special_purpose". The description and iabId fields have no accessor here.
 */
package unnamed;

public class VendorPurpose extends ItemDetails {
    @JsonField("id")
    private String id;

    @JsonField("name")
    private String name;

    @JsonField("description")
    private String description;

    @JsonField("descriptionLegal")
    private String descriptionLegal;

    @JsonField("iabId")
    private String iabId;

    @Override
    public String productType() {
        return descriptionLegal;
    }

    @Override
    public String locale() {
        return id;
    }

    @Override
    public String title() {
        return name;
    }

    @Override
    public String category() {
        return "special_purpose";
    }

}

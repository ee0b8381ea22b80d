/*
 * Derives lookup keys from the category and locale that subclasses supply. For example, category
 * "shoe" and locale "fr" give "shoe_fr_name" from nameKey.
 */
package unnamed;

public abstract class ItemDetails {
    public abstract String title();
    public abstract String productType();
    public abstract String category();
    public abstract String locale();

     public String nameKey(){ return category() + "_" + locale() + "_name"; }

     public String descriptionKey(){ return category() + "_" + locale() + "_description"; }

     public String legalKey(){ return category() + "_" + locale() + "_description_legal"; }
}

/*
 * View model that exposes a label built from context and formatter, plus three values taken from
 * details and passed through formatter.format.
 */
package unnamed;

public class FormattedValueItem extends BaseViewModel {

   public ConfigurationRepository context;
   public ItemSource unit;
   public LocalizedTextManager formatter;
   /**
    * null until setDetails is called. The three value getters dereference it, so check hasDetails
    * first.
    */
   public ItemDetails details = null;

   public FormattedValueItem(ConfigurationRepository context, ItemSource unit, LocalizedTextManager formatter) {
      this.context = context;
      this.unit = unit;
      this.formatter = formatter;
   }

   public String getLabel() {
      return TextFormatter.formatLabel(context, formatter);
   }

   public String getFirstValue() {
      return formatter.format(details.getFirstValue());
   }

   public String getSecondValue() {
      return formatter.format(details.getSecondValue());
   }

   public String getThirdValue() {
      return formatter.format(details.getThirdValue());
   }

   public boolean hasDetails() {
      return details != null;
   }

   public void setDetails(ItemDetails details) {
      this.details = details;
   }

}

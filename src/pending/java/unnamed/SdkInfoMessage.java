/*
 * Message type on GeneratedMessageBase with two string fields, sdkVersion and sdkName, both
 * starting empty. The base class calls dispatch with a numeric selector to get metadata or new
 * objects. The static block creates DEFAULT_INSTANCE and registers it with the base class before
 * getDefaultInstance can hand it out.
 */
package unnamed;

public final class SdkInfoMessage extends GeneratedMessageBase<SdkInfoMessage, SdkInfoMessageBuilder> implements MessageV3OrBuilder {
   private int bitField0;
   private String sdkVersion = "";
   private String sdkName = "";
   private static final SdkInfoMessage DEFAULT_INSTANCE;

   public SdkInfoMessage() {
   }

   public final String getSdkVersion() {
      return this.sdkVersion;
   }

   public final String getSdkName() {
      return this.sdkName;
   }

   @Override
   public final Object dispatch(int updateMegbt, Object arg0, Object arg1) {
      // The selector is shifted down by one, so an argument of 1 reaches case 0 and returns byte
      // 1, and 6 reaches case 5 and returns DEFAULT_INSTANCE. Selectors outside 1 to 6 return
      // null.
      switch(updateMegbt - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] ap = new Object[]{"", "", ""};

         return GeneratedMessageBase.buildMessageInfo(DEFAULT_INSTANCE, "", ap);
      case 3:
         return new SdkInfoMessage();
      case 4:
         return new SdkInfoMessageBuilder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static SdkInfoMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      DEFAULT_INSTANCE = new SdkInfoMessage();
      GeneratedMessageBase.registerDefault(SdkInfoMessage.class, DEFAULT_INSTANCE);
   }
}

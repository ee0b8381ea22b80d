package unnamed;

public final class ProtoMessage2 extends GeneratedMessageBase<ProtoMessage2, ProtoMessage2Builder> implements MessageV3OrBuilder {
   private int bitField0;
   private String sdkVersion = "";
   private String sdkName = "";
   private static final ProtoMessage2 DEFAULT_INSTANCE;

   public ProtoMessage2() {
   }

   public final String getSdkVersion() {
      return this.sdkVersion;
   }

   public final String getSdkName() {
      return this.sdkName;
   }

   @Override
   public final Object dispatch(int updateMegbt, Object arg0, Object arg1) {
      switch(updateMegbt - 1) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] ap = new Object[]{"", "", ""};

         return GeneratedMessageBase.buildMessageInfo(DEFAULT_INSTANCE, "", ap);
      case 3:
         return new ProtoMessage2();
      case 4:
         return new ProtoMessage2Builder(null);
      case 5:
         return DEFAULT_INSTANCE;
      default:
         return null;
      }
   }

   public static ProtoMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   static {
      DEFAULT_INSTANCE = new ProtoMessage2();
      GeneratedMessageBase.registerDefault(ProtoMessage2.class, DEFAULT_INSTANCE);
   }
}

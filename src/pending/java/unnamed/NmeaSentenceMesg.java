package unnamed;

import com.garmin.fit.Profile$Type;

/**
 * Nmea Sentence Message
 */
public class NmeaSentenceMesg extends BaseMesg {
   /**
    * Message number 177 and the field numbers below must match the FIT profile, or encoded
    * messages will not decode. The fields are registered once, in the static block.
    */
   public static final BaseMesg NMEA_SENTENCE = new BaseMesg("nmea_sentence", 177) ;

   static {
      // field ProfileField(timestamp, num=253, base_type=134, scale=1.0, offset=0.0, units=s, accumulate=false) ;
      NMEA_SENTENCE.addField(new ProfileField("timestamp", 253, 134, 1.0, 0.0, "s", false, Profile$Type.DATE_TIME));
      // field ProfileField(timestamp_ms, num=0, base_type=132, scale=1.0, offset=0.0, units=ms, accumulate=false) ;
      NMEA_SENTENCE.addField(new ProfileField("timestamp_ms", 0, 132, 1.0, 0.0, "ms", false, Profile$Type.UINT16));
      // field ProfileField(sentence, num=1, base_type=7, scale=1.0, offset=0.0, units=, accumulate=false) ;
      NMEA_SENTENCE.addField(new ProfileField("sentence", 1, 7, 1.0, 0.0, "", false, Profile$Type.STRING));
   }

   /**
    * Builds this typed message from an existing message through the base constructor.
    */
   public NmeaSentenceMesg(BaseMesg mesg) {
      super(mesg);
   }

}

package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Sérialiseur pour les objets Date avec gestion du format personnalisé.
 * 
 * Ce sérialiseur convertit les dates en chaînes selon un format standard
 * et peut les reconstruire à partir de ces chaînes.
 */
public final class DateSerializer implements KSerializer<Date> {
    
    public static final DateSerializer INSTANCE = new DateSerializer();

    @Override
    public SerialDescriptor getDescriptor() {
        // Dates travel as primitive strings under the serial name "birthdate".
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("birthdate", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public Date deserialize(Decoder decoder) {
        return parseDate(decoder.decodeString());
    }

    @Override
    public void serialize(Encoder encoder, Date value) {
        // A null date writes nothing to the encoder.
        if (value != null) {
            DateFormat format = DateFormatFactory.getFormat();
            String formattedDate = format.format(value);
            encoder.encodeString(formattedDate);
        }
    }

    /**
     * Parse une chaîne en objet Date selon le format configuré.
     * @param dateString Chaîne représentant la date
     * @return Objet Date ou null si parsing échoue
     */
    public final Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        
        // Unparseable input is swallowed and yields null, just like null input, so callers get
        // null rather than an exception.
        Date result = null;
        try {
            DateFormat format = DateFormatFactory.getFormat();
            result = format.parse(dateString);
        } catch (ParseException ignored) {
        }
        return result;
    }
}

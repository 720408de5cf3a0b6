/*
 * Gson serializer and deserializer for Date that writes dates with a UTC pattern and reads them by
 * trying that UTC pattern first, then a locale-dependent pattern whose time zone is taken from the
 * value's trailing offset. Both patterns come from the constructor. The two methods are
 * synchronized because they share SimpleDateFormat instances, which hold mutable state, and the
 * fallback also resets localFormat's time zone on each call.
 */
package app.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    private final DateFormat utcFormat;
    private final DateFormat localFormat;

    public DateAdapter(String utcPattern, String localPattern){
        // Locale.US keeps month and day names fixed whatever the device locale is, while the local
        // pattern below follows the device locale.
        utcFormat = new SimpleDateFormat(utcPattern, Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        localFormat = new SimpleDateFormat(localPattern, Locale.getDefault());
    }

    @Override
    public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(utcFormat.format(date));
    }

    private String extractTimeZoneOffset(String sourceValue) {
        // Takes the last six characters, e.g. a value ending in "+05:30" gives "+05:30".
        String result = sourceValue.substring(sourceValue.length() - 1 - 5); // minus 1 sign character (-/+), minus 5 character HH:mm
        result.replace(":", "");
        return result;
    }

    @Override
    public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        try {
            String val = jsonElement.getAsString();
            if (val != null && val.length() > 0) {
                return utcFormat.parse(val);
            } else {
                // An empty string maps to a null Date rather than an error.
                return null;
            }
        } catch (ParseException e) {
            // fall back to the local parser with the offset taken from the value
            try {
                String val = jsonElement.getAsString();
                if (val != null && val.length() > 0) {
                    // Prefixing GMT, e.g. "GMT+05:30", gives the zone used for any field the local
                    // pattern does not carry itself.
                    localFormat.setTimeZone(TimeZone.getTimeZone("GMT" + extractTimeZoneOffset(val)));
                    return localFormat.parse(val);
                } else {
                    return null;
                }
            } catch (ParseException e1) {
                // The wrapped exception is the first one, from the UTC pattern, not the
                // fallback's.
                throw new JsonParseException(e);
            }
        }
    }
}

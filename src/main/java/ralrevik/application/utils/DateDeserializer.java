/*
 * Gson deserializer that reads a JSON string in the form yyyy-MM-dd'T'HH:mm:ss as a UTC date and
 * returns null, not an exception, when the text does not match.
 */
package ralrevik.application.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class DateDeserializer implements JsonDeserializer<Date> {
    @Override
    public final Date deserialize(JsonElement jsonElement, Type typeOF_BUY, JsonDeserializationContext context) throws JsonParseException {
        String date = jsonElement.getAsString();
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; parse(String) ignores any text left after the seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The pattern has no zone field, so without this the text would be read in the device's
        // default zone.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}

/*
 * Gson adapter that reads a Boolean from a JSON boolean, number or string token and writes a null
 * Boolean as a subclass-supplied default; getDefaultValue serves both the JSON null case on read
 * and the null case on write.
 */
package app.json;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class BooleanAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        // Peeking does not consume the token, so the switch can pick the matching next call.
        JsonToken peek = in.peek();
        switch (peek) {
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return getDefaultValue();
            case NUMBER:
                // Any nonzero integer reads as true, e.g. 1 or -3 give true and 0 gives false;
                // nextInt throws for a fractional number such as 1.5.
                return in.nextInt() != 0;
            case STRING:
                String stringValue = in.nextString();
                // Empty text gives false, and parseBoolean is true only for "true" in any case, so
                // "yes" or "1" read as false.
                return !TextUtils.isEmpty(stringValue) && Boolean.parseBoolean(stringValue);
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        if (value == null || value.toString().equalsIgnoreCase("null")) {
            writer.value(getDefaultValue());
        } else {
            writer.value(value);
        }
    }

    public abstract boolean getDefaultValue();

}

/*
 * Gson adapter for String that maps JSON null to a subclass-supplied default, turns booleans into
 * "true" or "false", and writes null or the literal text "null" as that default.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class StringAdapter extends TypeAdapter<String> {

	public static final String TAG = "g";

	public abstract String getDefaultValue();

	@Override
	public String read(JsonReader in) throws IOException {
		JsonToken peek = in.peek();
		switch (peek) {
			case NULL:
				in.nextNull();
				return getDefaultValue();
            case BOOLEAN:
                return in.nextBoolean()? "true" : "false";
			default:
				// nextString also accepts number tokens and returns their text, e.g. 3.50 stays
				// "3.50"; an array or object token makes it throw.
				return in.nextString();
		}
	}

	@Override
	public void write(JsonWriter out, String value) throws IOException {
		// The check ignores case, so "NULL" or "Null" is also replaced by the default.
		if(value == null || value.equalsIgnoreCase("null")) {
			out.value(getDefaultValue());
		} else {
			out.value(value);
		}
	}
}

/*
 * Gson adapter for Double that accepts numbers or numeric strings and substitutes a
 * subclass-supplied default for JSON null, for the empty string on read, and for a null value on
 * write.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class DoubleAdapter extends TypeAdapter<Double> {

	public static final String TAG = "d";

	public abstract double getDefaultValue();

	@Override
	public Double read(JsonReader in) throws IOException {
		JsonToken peek = in.peek();
		switch (peek) {
			case NULL:
				in.nextNull();
				return getDefaultValue();
			case NUMBER:
				return in.nextDouble();
			case STRING:
				String jsonStr = in.nextString();
				// Only the exact empty string takes the default; other text such as " " or "abc"
				// makes parseDouble throw NumberFormatException.
				return "".equals(jsonStr) ? getDefaultValue() : Double.parseDouble(jsonStr);
			default:
				throw new IllegalStateException("Expected Double but was " + peek);
		}
	}

	@Override
	public void write(JsonWriter out, Double value) throws IOException {
		if(value == null || value.toString().equalsIgnoreCase("null")) {
			out.value(getDefaultValue());
		} else {
			out.value(value);
		}
	}
}

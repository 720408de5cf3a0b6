/*
 * Gson adapter for Integer that reads numbers or numeric strings and uses the subclass's
 * getDefaultValue both for JSON null on read and for a null Integer on write.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class IntegerAdapter extends TypeAdapter<Integer> {

    @Override
    public Integer read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        switch (peek) {
            case NULL:
                in.nextNull();
                return getDefaultValue();
            case NUMBER:
                // nextInt rejects a fractional value such as 2.5 with NumberFormatException rather
                // than truncating it.
                return in.nextInt();
            case STRING:
                // Unlike the double adapter, an empty string gets no default here: parseInt throws
                // NumberFormatException for "" and for text like "12abc".
                return Integer.parseInt(in.nextString());
            default:
                throw new IllegalStateException("Expected Integer but was " + peek);
        }
    }

    @Override
    public void write(JsonWriter writer, Integer integer) throws IOException {
        if (integer == null || integer.toString().equalsIgnoreCase("null")) {
            writer.value(getDefaultValue());
        } else {
            writer.value(integer);
        }
    }

    public abstract int getDefaultValue();

}

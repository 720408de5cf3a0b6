/*
 * Gson deserializer that turns a JSON array of strings into a list as usual and wraps a single
 * primitive value as a one-element list.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StringListDeserializer implements JsonDeserializer<List<String>> {

    @Override
    public List<String> deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // JSON null or an object matches neither branch and returns this empty list.
        List<String> list = new ArrayList<>();

        if (json.isJsonArray()) {
            // A new Gson carries no custom adapters, so this call does not come back into this
            // deserializer, and adapters on the calling Gson do not apply to the elements.
            list = new Gson().fromJson(json, type);
        }

        else if (json.isJsonPrimitive()) {
            // A number or boolean is kept as its text, e.g. 5 gives ["5"].
            list.add(json.getAsString());
        }

        return list;
    }
}

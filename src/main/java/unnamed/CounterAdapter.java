/*
 * Converts Counter values to and from JSON as a two-element array of a type tag and the value.
 * writeCounter picks the tag from the concrete class, and readCounter builds the matching class
 * from the tag, so the two must keep the same numbering. The read and write overrides only
 * delegate to these helpers.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class CounterAdapter extends TypedJsonAdapter<Counter> {

    // written as [type, value]: 0 for int counters, 1 for double counters
    public void writeCounter(JsonWriter out, Counter value) throws IOException {
        out.beginArray();
        if (value instanceof IntCounter) {
            out.value(0L);
            out.value(((IntCounter) value).getBoxedValue());
        } else if (value instanceof DoubleCounter) {
            out.value(1L);
            out.value(((DoubleCounter) value).getBoxedValue());
        }
        out.endArray();
    }

    public Counter readCounter(JsonReader reader) throws IOException {
        Counter counter;
        reader.beginArray();
        // The tag is read before the value, so [0, 5] becomes IntCounter(5) and [1, 2.5] becomes
        // DoubleCounter(2.5).
        switch (reader.nextInt()) {
            case 0:
                counter = new IntCounter(reader.nextInt());
                break;
            case 1:
                counter = new DoubleCounter(reader.nextDouble());
                break;
            default:
                return null;
        }
        // endArray throws if anything follows the value, so exactly two elements are accepted.
        reader.endArray();
        return counter;
    }

    @Override
    public Counter read(JsonReader jsonReader) throws IOException {
        return readCounter(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, Counter object) throws IOException {
        writeCounter(jsonWriter, object);
    }
}

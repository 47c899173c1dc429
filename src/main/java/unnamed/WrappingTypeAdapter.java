/*
 * Gson type adapter with three modes set by the constructor. Kind 0 maps AtomicLong to and from a
 * number through a delegate Number adapter. Kind 1 makes a delegate adapter null-safe, and kind 2,
 * built from a Gson instance, reads and writes plain doubles.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class WrappingTypeAdapter extends TypeAdapter {
    /**
     * Any value other than 0 or 1 takes the default branches, so the Gson constructor's kind 2
     * selects double mode.
     */
    public final int kind;
    public final Object delegate;

    public WrappingTypeAdapter(Gson gson) {
        this.kind = 2;
        this.delegate = gson;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken nullToken = JsonToken.NULL;
        int i = this.kind;
        Object obj = null;
        switch (i) {
            case 0: {
                // The delegate's Number is narrowed with longValue, so 3.9 becomes 3.
                Number read = (Number) ((TypeAdapter) this.delegate).read(in);
                return new AtomicLong(read.longValue());
            }
            case 1: {
                // A JSON null is consumed and returned as null without reaching the delegate.
                if (in.peek() == nullToken) {
                    in.nextNull();
                } else {
                    obj = ((TypeAdapter) this.delegate).read(in);
                }
                return obj;
            }
            default: {
                if (in.peek() == nullToken) {
                    in.nextNull();
                } else {
                    // nextDouble also accepts a string token that parses as a number, returning a
                    // boxed Double.
                    obj = in.nextDouble();
                }
                return obj;
            }
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        int i = this.kind;
        switch (i) {
            case 0: {
                // The delegate receives a Long snapshot of the counter's current value.
                AtomicLong atomicLong = (AtomicLong) value;
                ((TypeAdapter) this.delegate).write(out, Long.valueOf(atomicLong.get()));
                return;
            }
            case 1: {
                if (value == null) {
                    out.nullValue();
                } else {
                    ((TypeAdapter) this.delegate).write(out, value);
                }
                return;
            }
            default: {
                Number number = (Number) value;
                if (number == null) {
                    out.nullValue();
                } else {
                    // NaN and infinities are rejected before writing, so 1.0/0 throws
                    // IllegalArgumentException instead of producing a token outside JSON.
                    if (Double.isNaN(number.doubleValue()) || Double.isInfinite(number.doubleValue())) {
                        throw new IllegalArgumentException(number.doubleValue() + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
                    }
                    out.value(number);
                }
                return;
            }
        }
    }

    /**
     * Used for kinds 0 and 1, where the given adapter is the delegate.
     */
    public WrappingTypeAdapter(TypeAdapter adapter, int kind) {
        this.kind = kind;
        this.delegate = adapter;
    }
}

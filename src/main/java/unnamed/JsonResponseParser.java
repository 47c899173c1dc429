/*
 * Contract for turning a JSON root object into a ParsedResponse, using the given SizedPool.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonResponseParser {
   ParsedResponse parse(SizedPool sizedPool, JSONObject root) throws JSONException;
}

package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads the app server's answers, which all have the form
 * {"errno": code, "msg": text, "content": value}; errno 0 is success.
 */
public class UserAgentProvider {

    /**
     * The answer's parts; text that is not such an answer gives code -2.
     */
    public static ParsedResponse parseResult(String json) {
        try {
            // Invalid text or JSON that is not an object throws here, and the catch turns that
            // into code -2.
            JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
            JsonElement msg = answer.get("msg");
            JsonElement content = answer.get("content");
            // A missing errno also throws. content is kept as raw JSON text for Gson to parse
            // later.
            return new ParsedResponse(answer.get("errno").getAsInt(),
                    msg == null || msg.isJsonNull() ? "" : msg.getAsString(),
                    content == null ? null : content.toString(), json);
        } catch (RuntimeException e) {
            return new ParsedResponse(-2, "服务器应答无法识别", null, json);
        }
    }
}

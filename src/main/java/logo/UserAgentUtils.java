/*
 * Gives the WebView default user agent; if that throws, it falls back to the http.agent property,
 * then to "".
 */
package logo;

import android.content.Context;
import android.webkit.WebSettings;

public class UserAgentUtils {
    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable t) {
            String agent = System.getProperty("http.agent");
            return agent == null ? "" : agent;
        }
    }
}

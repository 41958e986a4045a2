/*
 * Receives the settings outcome: success, cancel, extra JSON data, a redirect link as a message,
 * or an error or update link.
 */
package app.ads;

import org.json.JSONObject;

public interface ServerCallback {
    void onSuccess();

    void onCancel();

    void onJson(JSONObject jsonObject);

    void onMessage(String message);

    void onError(String message);
}

package util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Blocking HTTP GET of the video SDK's requests, over OkHttp. An answer with an error status comes
 * back as the JSON object {"StatusCode": status, "ResponseStr": body}, which the requests test for.
 */
public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * Throws IOException when no answer arrives.
     */
    public static String doGet(String url) throws IOException, JSONException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body != null ? body.string() : "";
            if (response.isSuccessful()) {
                return text;
            }
            JSONObject error = new JSONObject();
            error.put("StatusCode", response.code());
            error.put("ResponseStr", text);
            return error.toString();
        }
    }
}

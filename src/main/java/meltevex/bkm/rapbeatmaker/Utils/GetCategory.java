package meltevex.bkm.rapbeatmaker.Utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import meltevex.bkm.rapbeatmaker.Interfaces.OnCommonProgress;
import meltevex.bkm.rapbeatmaker.Model.Post;
import meltevex.bkm.rapbeatmaker.R;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the beat list from the beats server (R.string.beats_server_url) on its own thread. The
 * server answers GET list?token=... with a JSON array of beat file names; each Post gets the URL
 * of its file under files/. A failed request or an unreadable answer is reported as an error.
 */
public class GetCategory extends Thread {
    private final String serverUrl;
    private final String token;
    private final OnCommonProgress onCommonProgress;

    public GetCategory(Context context, String token, OnCommonProgress onCommonProgress) {
        this.serverUrl = context.getString(R.string.beats_server_url);
        this.token = token;
        this.onCommonProgress = onCommonProgress;
    }

    @Override
    public void run() {
        HttpUrl base = HttpUrl.get(serverUrl);
        Request request = new Request.Builder()
                .url(base.newBuilder().addPathSegment("list").addQueryParameter("token", token).build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                onCommonProgress.OnCommonProgress(false, "HTTP " + response.code());
                return;
            }
            JSONArray names = new JSONArray(response.body().string());
            List<Post> posts = new ArrayList<>();
            for (int i = 0; i < names.length(); i++) {
                posts.add(new Post(base.newBuilder().addPathSegment("files").addPathSegment(names.getString(i)).build().toString()));
            }
            onCommonProgress.OnCommonProgress(true, posts);
        } catch (IOException | JSONException e) {
            onCommonProgress.OnCommonProgress(false, String.valueOf(e.getMessage()));
        }
    }
}

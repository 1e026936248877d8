package app.dispatch;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import app.heartbeat.HeartBeatController;
import app.heartbeat.HeartBeatStorage;

/**
 * A callable picked by kind. The app builds only kind 2, over a HeartBeatController: it reads and
 * then deletes every stored heartbeat and returns them as the heartbeat header, the JSON
 * {"heartbeats":[{"agent":..,"dates":[..]}],"version":"2"} gzipped and Base64-encoded (URL-safe,
 * without padding or line breaks).
 */
public final class IndexedCallable implements Callable<String> {
    public final int kind;
    public final Object target;

    public IndexedCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final String call() throws Exception {
        HeartBeatController controller = (HeartBeatController) this.target;
        // Holds the controller's lock, so no heartbeat is stored between the read and the delete.
        synchronized (controller) {
            HeartBeatStorage storage = controller.storageProvider.get();
            List<HeartBeatResult> heartBeats = storage.getAllHeartBeats();
            storage.deleteAllHeartBeats();
            JSONArray array = new JSONArray();
            for (HeartBeatResult result : heartBeats) {
                JSONObject item = new JSONObject();
                item.put("agent", result.getUserAgent());
                item.put("dates", new JSONArray(result.getUsedDates()));
                array.put(item);
            }
            JSONObject header = new JSONObject();
            header.put("heartbeats", array);
            header.put("version", "2");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (Base64OutputStream base64 = new Base64OutputStream(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
                 GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                gzip.write(header.toString().getBytes("UTF-8"));
            }
            return bytes.toString("UTF-8");
        }
    }
}

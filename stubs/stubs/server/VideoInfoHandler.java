// Stands in for the video host's oEmbed service and its thumbnails (part of
// stubs.server.BackendServer): GET /oembed?url=<video page url>&format=json answers the title and
// thumbnail of a video of the catalogue (404 for any other url), GET /video_thumb/<id>.png serves a
// small thumbnail image. The catalogue also gives the short-video list the enter config hands out.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class VideoInfoHandler implements HttpHandler {
    public static final String OEMBED = "/oembed";
    public static final String THUMB = "/video_thumb/";
    private static final Pattern VIDEO_ID = Pattern.compile(
            "(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:\\S*&)?v=|embed/|shorts/)|youtu\\.be/)([\\w-]{11})(?:[?&#]\\S*)?");

    /** video id -> title (first line) and description (after a newline). */
    public static final Map<String, String> videos = new LinkedHashMap<>();

    static {
        reset();
    }

    public static synchronized void reset() {
        videos.clear();
        String[] titles = {
                "Morning walk\n10 minutes of easy walking", "Stretch before you walk\nFive moves for legs",
                "Walking in the rain\nKeep going in any weather", "City steps\nA walk through the old town",
                "Park loop\n3 km at a brisk pace", "Hill walk\nClimb and breathe",
                "Beach walk\nSand, sun and 5000 steps", "Evening stroll\nWind down after work",
                "Forest trail\nQuiet steps among the trees", "Walking with friends\nMore steps together",
                "Step goal tips\nHow to reach 10000 a day", "Cool down\nStretches after a long walk"};
        for (int i = 0; i < titles.length; i++) {
            videos.put(String.format("stepgoVid%02d", i + 1), titles[i]);
        }
    }

    /** The catalogue as video page URLs, in order. */
    public static synchronized ArrayList<String> shortVideoList() {
        ArrayList<String> list = new ArrayList<>();
        for (String id : videos.keySet()) {
            list.add("https://www.youtube.com/watch?v=" + id);
        }
        return list;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(THUMB) && path.endsWith(".png")) {
            String id = path.substring(THUMB.length(), path.length() - 4);
            String title;
            synchronized (VideoInfoHandler.class) {
                title = videos.get(id);
            }
            if (title == null) {
                send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            } else {
                // The thumbnail served here is a single-colour 16 by 9 pixel PNG whose colour
                // comes from the entry's hash, not a frame of the video as YouTube serves it.
                send(exchange, 200, "image/png", png(16, 9, title.hashCode()));
            }
            return;
        }
        if (!path.endsWith(OEMBED)) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String url = query(exchange.getRequestURI().getRawQuery()).get("url");
        Matcher matcher = url == null ? null : VIDEO_ID.matcher(url);
        String id = matcher != null && matcher.matches() ? matcher.group(1) : null;
        String title;
        synchronized (VideoInfoHandler.class) {
            title = id == null ? null : videos.get(id);
        }
        if (title == null) {
            send(exchange, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = exchange.getLocalAddress().getHostString() + ":" + exchange.getLocalAddress().getPort();
        }
        try {
            // The reply carries fewer fields than YouTube's oEmbed answer, which also gives
            // author_name, author_url, provider_url, html, width and height. Its title is the
            // whole catalogue entry, so the description after the newline comes along with it. Its
            // thumbnail_url points back at this server over http to a PNG, where YouTube's points
            // to a JPEG on its own image host.
            JSONObject reply = new JSONObject()
                    .put("type", "video")
                    .put("version", "1.0")
                    .put("title", title)
                    .put("provider_name", "YouTube")
                    .put("thumbnail_url", "http://" + host + THUMB + id + ".png")
                    .put("thumbnail_width", 480)
                    .put("thumbnail_height", 270);
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    /** A solid-colour RGB PNG of the given size. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write((value >>> 24) & 0xff);
        out.write((value >>> 16) & 0xff);
        out.write((value >>> 8) & 0xff);
        out.write(value & 0xff);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

/*
 * Tests API_HttpRequest against a local com.sun HttpServer that answers every path with
 * "hello\nworld". The server records each request's method, decoded path, keyapi header and body
 * in seen. The async GET hands its result to a callback that getAsync collects by idling the main
 * looper. The multipart POST and the blocking GET are checked through the record and the return
 * value. closedAddress gives a URL where nothing listens, to drive the failure paths.
 */
package common_logic.http_request;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class API_HttpRequestTest {

    private HttpServer server;
    private String base;
    private final BlockingQueue<String> seen = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = "hello\nworld".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
            // The record is added only after the response is closed, so the client can hold the
            // body before the record exists; hence the callers poll with a timeout.
            seen.add(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " keyapi="
                    + ex.getRequestHeaders().getFirst("keyapi") + " " + body);
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String closedAddress() throws Exception {
        // The port is released when the try block closes the socket, so a later connection to it
        // finds nothing listening.
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/x";
        }
    }

    private static String getAsync(String url) throws Exception {
        String[] got = new String[1];
        API_HttpRequest.requestGetString(url, (obj, from) -> got[0] = from + ":" + obj);
        // Up to 100 rounds of 50 ms, about 5 s; each idle runs the callbacks posted to the main
        // looper, which is where the result is delivered.
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got[0];
    }

    @Test
    public void theAsyncGetDeliversTheBodyWithAKeyapiHeader() throws Exception {
        // Each line comes back followed by a newline, so the two-line body ends in "\n"; a failed
        // request gives "0:" with an empty body.
        assertEquals("0:hello\nworld\n", getAsync(base + "/list apps"));
        String request = seen.poll(5, TimeUnit.SECONDS);
        assertTrue(request, request.matches("GET /list apps keyapi=[a-jA-J]{10} "));
        // "GET /list apps keyapi=" is 22 characters, so 22..32 is the 10-letter header value;
        // reversed, with a..j mapped to 0..9, it must be the current Unix time in seconds, within
        // 60.
        StringBuilder secs = new StringBuilder(request.substring(22, 32).toLowerCase()).reverse();
        for (int i = 0; i < secs.length(); i++) secs.setCharAt(i, (char) (secs.charAt(i) - 'a' + '0'));
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(secs.toString()), 60);

        assertEquals("0:", getAsync(closedAddress()));
    }

    @Test
    public void theMultipartPostArrives() throws Exception {
        API_HttpRequest.requestPostParams(base + "/post",
                MultipartEntityBuilder.create().addTextBody("user", "ann").addTextBody("score", "12"));
        String request = seen.poll(5, TimeUnit.SECONDS);
        // This POST, like the blocking GET, sends no keyapi header.
        assertTrue(request, request.startsWith("POST /post keyapi=null "));
        assertTrue(request, request.matches("(?s).*name=\"user\".*ann.*name=\"score\".*12.*"));
    }

    @Test
    public void theBlockingGetReturnsTheBodyOrEmpty() throws Exception {
        assertEquals("hello\nworld\n", API_HttpRequest.getStringOnHttpRequest_Background(base + "/a b"));
        assertEquals("GET /a b keyapi=null ", seen.poll(5, TimeUnit.SECONDS));
        assertEquals("", API_HttpRequest.getStringOnHttpRequest_Background(closedAddress()));
    }
}

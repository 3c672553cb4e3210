/*
 * Drives AiyouyunApi.clerks through the real HTTP layer against a JDK HttpServer on a loopback
 * port and checks how AiyouyunCallback sorts the replies. setUp starts the server on a free port,
 * points the "aiyouyun.api" property at it and stores a logged-in user. The handler records the
 * path and the form body of each request and answers with whatever the test put in reply.
 * callClerks starts the call and idles the main looper until the Recorder sees a result or an
 * error. Each test therefore only sets reply, calls it and checks the recorded outcome.
 */
package belsator.aiyouyun.common.api;

import android.os.Looper;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import belsator.aiyouyun.common.util.ApiTool;
import belsator.aiyouyun.data.DataLayerTest;
import belsator.aiyouyun.data.bean.ClerkBean;
import belsator.aiyouyun.data.request.AiyouyunApi;
import belsator.aiyouyun.data.result.ClerkListEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An Api call through the HTTP layer to a server on 127.0.0.1 (the "aiyouyun.api" setting), and
 * what AiyouyunCallback makes of the replies.
 */
@RunWith(RobolectricTestRunner.class)
public class AiyouyunCallbackTest {

    private HttpServer server;
    /**
     * reply, path and form are shared between the server's handler thread and the test thread,
     * hence volatile.
     */
    private volatile String reply = "";
    private volatile String path;
    private volatile String form;

    /** Records the callback's outcome. */
    private static class Recorder extends AiyouyunCallback<ClerkListEntity> {
        /**
         * Polled by callClerks from the test thread, so it is volatile; the other fields are set
         * before it.
         */
        volatile boolean done;
        ClerkListEntity result;
        Exception error;
        Response errorResponse;

        @Override
        public void onResponse(boolean isFromCache, ClerkListEntity entity, Request request, Response response) {
            result = entity;
            done = true;
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            error = e;
            errorResponse = response;
            done = true;
        }
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port, which is read back when the property is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                path = exchange.getRequestURI().getPath();
                form = read(exchange.getRequestBody());
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                // The length is the byte count in UTF-8, not the character count; "李" alone takes
                // three bytes.
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("aiyouyun.api", "http://127.0.0.1:" + server.getAddress().getPort());
        // The token sent with each request comes from this stored user, as the success test
        // checks.
        DataLayerTest.login();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("aiyouyun.api");
    }

    private Recorder callClerks() throws InterruptedException {
        Recorder callback = new Recorder();
        AiyouyunApi.clerks(CacheMode.NET_ONLY, "3", callback);
        // The loop idles the main looper so callbacks queued on it can run, and it gives up after
        // ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (!callback.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", callback.done);
        return callback;
    }

    @Test
    public void success_reachesLocalServerSigned_andHandsTheParsedEntity() throws Exception {
        reply = "{\"respCode\":\"0\",\"respMsg\":\"\",\"respResult\":{\"count\":1,"
                + "\"list\":[{\"id\":\"9\",\"clerkname\":\"李\"}]}}";
        Recorder callback = callClerks();

        assertNull(callback.error);
        // getEntity hands back the same object that was passed to onResponse.
        assertSame(callback.getEntity(), callback.result);
        // The reply's count of 1 becomes the entity's total.
        assertEquals(1, callback.result.total);
        assertEquals("李", ((ClerkBean) callback.result.list.get(0)).getClerkname());

        // the code's own path, on this machine; the signature covers every other param
        assertEquals("/api/v1/basis/index/clerks.json", path);
        HttpParams sent = new HttpParams();
        String signature = null;
        // The form is split back into params with the signature kept apart, so ApiTool.getSign can
        // recompute it over exactly what was sent.
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], "UTF-8");
            // A pair with no '=' gets an empty value.
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (key.equals("signature")) signature = value;
            else sent.put(key, value);
        }
        assertEquals("3", sent.urlParamsMap.get("roles"));
        assertEquals("tok-1", sent.urlParamsMap.get("token"));
        assertEquals("3.1.26", sent.urlParamsMap.get("version"));
        assertNotNull(signature);
        assertEquals(ApiTool.getSign(sent), signature);
    }

    @Test
    public void errorCode_goesToOnErrorWithTheServerMessage() throws Exception {
        reply = "{\"respCode\":\"1001\",\"respMsg\":\"登录已过期\",\"respResult\":{}}";
        Recorder callback = callClerks();

        assertNull(callback.result);
        // A nonzero respCode becomes an Err of type 3 carrying respMsg, even though the HTTP reply
        // itself is a 200.
        assertTrue(callback.error instanceof Err);
        assertEquals(3, ((Err) callback.error).type);
        assertEquals("登录已过期", callback.error.getMessage());
        assertTrue(callback.errorResponse.isSuccessful());
    }

    @Test
    public void brokenBody_goesToOnError() throws Exception {
        reply = "<html>502 Bad Gateway</html>";
        Recorder callback = callClerks();

        assertNull(callback.result);
        // A body that cannot be parsed gives an Err of type 2.
        assertEquals(2, ((Err) callback.error).type);
    }

    @Test
    public void failedConnection_goesToOnError() throws Exception {
        // With the server stopped the connection fails, so the error is an IOException and there
        // is no response.
        server.stop(0);
        Recorder callback = callClerks();

        assertNull(callback.result);
        assertTrue(callback.error instanceof IOException);
        assertNull(callback.errorResponse);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Reads until read returns -1 at the end of the body.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}

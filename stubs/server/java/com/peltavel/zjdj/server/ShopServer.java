/*
 * Stand-in for the shop's server, for tests and local runs; not the real service.
 * One small HTTP/1.1 server on 127.0.0.1 that answers every endpoint the app's Api names (the
 * user host and the shop host on one port), the pay pages those answers point to, the wallet and
 * snack card pages, the uploaded files and the seed's pictures (one placeholder), and the form
 * upload that the Qiniu SDK posts ("/" POST). Its state lives in memory, loaded from seed.json.
 *
 * The HTTP layer is written on a plain ServerSocket rather than com.sun.net.httpserver: that
 * server rewrites response header names ("X-Reqid" goes out as "X-reqid"), and the Qiniu SDK
 * matches "X-Reqid" by exact case, so an upload would never count as done.
 * One request per connection; every answer closes it.
 */
package com.peltavel.zjdj.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {
    private final ServerSocket serverSocket;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shop-server");
        t.setDaemon(true);
        return t;
    });
    private volatile ShopApi api;

    private ShopServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        reset();
    }

    /** Drops all state and loads a fresh copy of the seed, on the same port. */
    public void reset() throws IOException {
        // the seed is read from stubs/server/seed.json (relative to the working directory) unless
        // -Dzjdj.seed names another file; "{base}" in it becomes this server's base URL. The
        // seed's pictures are served as stubs/server/placeholder.png
        String seed = Files.readString(Path.of(System.getProperty("zjdj.seed", "stubs/server/seed.json")));
        api = new ShopApi(seed.replace("{base}", baseUrl()), baseUrl(), Files.readAllBytes(Path.of("stubs/server/placeholder.png")));
    }

    /** Starts a server with a fresh copy of the seed; port 0 picks a free one. */
    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.workers.execute(server::acceptLoop);
        return server;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                return; // closed by stop()
            }
        }
    }

    private void serve(Socket socket) {
        try (socket) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String head = readHead(in);
            if (head == null) {
                return;
            }
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            Reply reply = api.handle(new Request(requestLine[0], requestLine[1], headers, body));

            StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(reply.status).append(reply.status == 200 ? " OK" : " Error").append("\r\n");
            reply.headers.put("Content-Type", reply.type);
            reply.headers.put("Content-Length", String.valueOf(reply.body.length));
            reply.headers.put("Connection", "close");
            reply.headers.forEach((name, value) -> sb.append(name).append(": ").append(value).append("\r\n"));
            out.write(sb.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(reply.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable: drop the connection
        }
    }

    /** Reads up to and including the blank line after the headers; null if nothing came. */
    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last4 = 0;
        for (int b; (b = in.read()) != -1; ) {
            head.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0d0a0d0a) {
                return head.toString(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** One request: path without the query; params hold the query and a form-encoded body. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> headers;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;

        Request(String method, String target, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.headers = headers;
            this.body = body;
            int q = target.indexOf('?');
            path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                parseForm(target.substring(q + 1));
            }
            if (headers.getOrDefault("content-type", "").startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String form) {
            for (String pair : form.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }
    }

    /** One answer; header names go out exactly as put here. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }
}

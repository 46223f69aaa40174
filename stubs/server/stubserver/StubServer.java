// Stand-in for the app's backend, which cannot be had: sign-in (SMS code, code login, password login,
// registration), photo upload, recognition over socket.io (Debian's tesseract does the reading) and
// feedback. Everything is kept in memory except the uploaded files. Run on port 8360 with
//   mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
// Only org.json calls that Android's own org.json also has are used (tests run it under Robolectric).
package stubserver;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.imageio.ImageIO;
import javax.servlet.MultipartConfigElement;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.Part;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    public static final int DEFAULT_PORT = 8360;

    /** One piece of feedback as POST /suggestion sent it. */
    public record Suggestion(String content, String contact) { }

    private record Account(String userId, String mobile, String password) { }

    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Map<String, String> codes = new ConcurrentHashMap<>();       // mobile -> last SMS code
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();   // mobile -> account
    private final Map<String, SocketIoSocket> sockets = new ConcurrentHashMap<>(); // socket id -> socket
    private final List<Suggestion> suggestions = Collections.synchronizedList(new ArrayList<>());
    private final ExecutorService recognizer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "stub-recognizer");
        t.setDaemon(true);
        return t;
    });
    private final File uploadDir;
    private final Server jetty;
    private final EngineIoServer engineIo = new EngineIoServer();

    private StubServer(int port) throws IOException {
        uploadDir = Files.createTempDirectory("stub-uploads").toFile();
        SocketIoServer socketIo = new SocketIoServer(engineIo);
        socketIo.namespace("/").on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            sockets.put(socket.getId(), socket);
            socket.on("disconnect", a -> sockets.remove(socket.getId()));
        });

        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addServlet(new ServletHolder(new EngineIoServlet()), "/socket.io/*");
        ServletHolder api = new ServletHolder(new ApiServlet());
        api.getRegistration().setMultipartConfig(new MultipartConfigElement(uploadDir.getPath()));
        context.addServlet(api, "/*");
        jetty = new Server(port);
        jetty.setHandler(context);
    }

    /** Starts a server on the port. */
    public static StubServer start(int port) throws Exception {
        if (System.getProperty("org.eclipse.jetty.LEVEL") == null) {
            System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
        }
        StubServer server = new StubServer(port);
        server.jetty.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(DEFAULT_PORT);
        System.out.println("Stand-in server on http://localhost:" + DEFAULT_PORT + " (uploads in "
                + server.uploadDir + ")");
        server.jetty.join();
    }

    /** The SMS code last issued for the mobile, or null. */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** Feedback received so far, oldest first. */
    public List<Suggestion> suggestions() {
        synchronized (suggestions) {
            return new ArrayList<>(suggestions);
        }
    }

    /** Creates (or sets the password of) an account, as registration does; returns the user id. */
    public String addAccount(String mobile, String password) {
        Account old = accounts.get(mobile);
        String id = old != null ? old.userId() : String.valueOf(10000 + sequence.incrementAndGet());
        accounts.put(mobile, new Account(id, mobile, password));
        return id;
    }

    private final class EngineIoServlet extends WebSocketServlet {
        @Override
        public void configure(WebSocketServletFactory factory) {
            factory.setCreator((request, response) -> new JettyWebSocketHandler(engineIo));
        }

        @Override
        protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
            if (request.getHeader("Upgrade") != null) {
                try {
                    super.service(request, response);
                } catch (javax.servlet.ServletException e) {
                    throw new IOException(e);
                }
                return;
            }
            engineIo.handleRequest(new HttpServletRequestWrapper(request) {
                @Override
                public boolean isAsyncSupported() {
                    return false;
                }
            }, response);
        }
    }

    private final class ApiServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI().replaceAll("/+$", "");
            String method = req.getMethod();
            JSONObject answer;
            try {
                if (path.equals("/api/home/verifyCode") && method.equals("POST")) {
                    answer = verifyCode(body(req));
                } else if (path.equals("/api/home/login") && method.equals("GET")) {
                    answer = login(req.getParameter("mobile"), req.getParameter("code"), null);
                } else if (path.equals("/api/home/account") && method.equals("GET")) {
                    answer = login(req.getParameter("mobile"), null, req.getParameter("password"));
                } else if (path.equals("/api/home/account") && method.equals("POST")) {
                    answer = register(body(req));
                } else if (path.equals("/upload") && method.equals("POST")) {
                    answer = upload(req.getPart("file"));
                } else if (path.equals("/parse") && method.equals("POST")) {
                    answer = parse(body(req));
                } else if (path.equals("/suggestion") && method.equals("POST")) {
                    JSONObject in = body(req);
                    suggestions.add(new Suggestion(in.optString("content"), in.optString("contact")));
                    answer = status("200", null);
                } else {
                    resp.sendError(404);
                    return;
                }
            } catch (JSONException | javax.servlet.ServletException | IllegalStateException e) {
                answer = status("400", "bad request: " + e.getMessage());
            }
            resp.setContentType("application/json;charset=UTF-8");
            resp.getOutputStream().write(answer.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject body(HttpServletRequest req) throws IOException, JSONException {
        return new JSONObject(new String(req.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static JSONObject status(String code, String msg) {
        try {
            JSONObject o = new JSONObject().put("statusCode", code);
            return msg == null ? o : o.put("msg", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject verifyCode(JSONObject in) throws JSONException {
        String mobile = in.optString("mobile");
        if (mobile.isEmpty()) {
            return status("400", "mobile required");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        JSONObject result = new JSONObject()
                .put("hasRegister", accounts.containsKey(mobile) ? 1 : 0).put("success", 1);
        return status("200", null).put("result", result);
    }

    /** Code login when code is given, password login otherwise. */
    private JSONObject login(String mobile, String code, String password) throws JSONException {
        Account account = mobile == null ? null : accounts.get(mobile);
        if (account == null) {
            return status("404", "no account for this mobile");
        }
        if (code != null ? !codeMatches(mobile, code) : !account.password().equals(password)) {
            return status("401", code != null ? "wrong verification code" : "wrong password");
        }
        if (code != null) {
            codes.remove(mobile);
        }
        return loggedIn(account);
    }

    private JSONObject register(JSONObject in) throws JSONException {
        String mobile = in.optString("mobile");
        String password = in.optString("password");
        if (mobile.isEmpty() || password.isEmpty()) {
            return status("400", "mobile and password required");
        }
        if (!codeMatches(mobile, in.optString("code"))) {
            return status("401", "wrong verification code");
        }
        codes.remove(mobile);
        addAccount(mobile, password);
        return loggedIn(accounts.get(mobile));
    }

    private boolean codeMatches(String mobile, String code) {
        String issued = codes.get(mobile);
        return issued != null && issued.equals(code);
    }

    private JSONObject loggedIn(Account account) throws JSONException {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        JSONObject result = new JSONObject().put("_key", account.userId())
                .put("mobile", account.mobile()).put("token", token.toString());
        return status("200", null).put("result", result);
    }

    private JSONObject upload(Part part) throws IOException, JSONException {
        if (part == null) {
            return status("400", "multipart field file required");
        }
        String original = part.getSubmittedFileName() == null ? "file" : part.getSubmittedFileName();
        String name = sequence.incrementAndGet() + "_" + new File(original).getName().replaceAll("[^\\w.-]", "_");
        File file = new File(uploadDir, name);
        try (InputStream in = part.getInputStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        part.delete();
        int width = 0;
        int height = 0;
        try {
            BufferedImage image = ImageIO.read(file);
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (Exception ignored) {
            // not an image the JDK reads: dimensions stay 0
        }
        return new JSONObject().put("filePath", name).put("originalName", original)
                .put("picWidth", width).put("picHeight", height);
    }

    /** Answers at once; recognizes each file on the recognizer thread and emits to the socket. */
    private JSONObject parse(JSONObject in) throws JSONException {
        String socketId = in.optString("socketId");
        JSONArray paths = in.getJSONArray("filePaths");
        List<String> files = new ArrayList<>();
        for (int i = 0; i < paths.length(); i++) {
            files.add(String.valueOf(paths.get(i)));
        }
        recognizer.execute(() -> {
            for (String path : files) {
                String text = recognize(new File(uploadDir, new File(path).getName()));
                SocketIoSocket socket = sockets.get(socketId);
                if (socket == null) {
                    System.out.println("stub server: no socket " + socketId + " for " + path);
                    continue;
                }
                if (text == null || text.isEmpty()) {
                    socket.send("analysisError", new JSONArray().put("cannot recognize " + path));
                } else {
                    socket.send("analysisOk", new JSONArray().put(text));
                }
            }
        });
        return status("200", null);
    }

    /** The text tesseract reads in the file, trimmed; null when the file is missing or tesseract fails. */
    static String recognize(File file) {
        if (!file.isFile()) {
            return null;
        }
        try {
            ProcessBuilder builder = new ProcessBuilder("tesseract", file.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            byte[] out = process.getInputStream().readAllBytes();
            if (!process.waitFor(120, TimeUnit.SECONDS) || process.exitValue() != 0) {
                process.destroyForcibly();
                return null;
            }
            return new String(out, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}

package stubserver;

import com.google.gson.JsonPrimitive;

/**
 * The file upload: the body is the file; it is kept in memory under the url the server answers.
 */
class FileRoutes {

    static void register(final StubServer server) {
        server.route("POST", "/api/v1/files", false, call -> {
            if (call.body.length == 0) {
                throw new StubServer.Fail(400, "Empty file");
            }
            String url = "https://files.dentist.example/" + server.nextId() + ".jpg";
            server.files.put(url, call.body);
            return StubServer.data("url", new JsonPrimitive(url));
        });
    }
}

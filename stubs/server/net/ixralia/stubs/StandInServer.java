/*
 * Stand-in for the product's server, which this library only calls: it answers the one call that
 * the library's endpoints make, the identifier of a domain's resource types, over HTTP and over
 * the SockJS rest bus, and serves the example. Run by the README's start command and the tests.
 */
package net.ixralia.stubs;

import io.vertx.core.Vertx;
import io.vertx.core.http.HttpServer;
import io.vertx.core.json.Json;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.handler.BodyHandler;
import io.vertx.ext.web.handler.FileSystemAccess;
import io.vertx.ext.web.handler.StaticHandler;
import io.vertx.ext.web.handler.sockjs.SockJSHandler;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
	// An empty domain leaves "//" in the path, which some HTTP clients fold into one slash.
	private static final Pattern RESOURCE_TYPE_UID = Pattern.compile("/api/resource/type/uids/(?:([^/]*)/)?_resource_type");

	/**
	 * The port is the first argument or the system property "port", 8080 when neither is given;
	 * the system property "webroot" names the folder served, target/example when not given.
	 */
	public static void main(String[] args) {
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "8080"));
		System.out.println("Listening on http://localhost:" + start(Vertx.vertx(), port).actualPort() + "/");
	}

	/**
	 * Port 0 takes a free port; the server's actualPort() tells which.
	 */
	public static HttpServer start(Vertx vertx, int port) {
		Router router = Router.router(vertx);
		router.route("/api/*").handler(rc -> {
			JsonObject reply = answer(rc.request().getHeader("X-BM-ApiKey"), rc.request().method().name(),
					rc.request().path());
			rc.response().setStatusCode(reply.getInteger("status")).end(reply.getString("body"));
		});
		// The xhr transports of SockJS need the body read.
		router.route("/eventbus/*").handler(BodyHandler.create(false));
		router.route("/eventbus/*").subRouter(SockJSHandler.create(vertx).socketHandler(socket -> socket.handler(data -> {
			JsonObject request = data.toJsonObject();
			JsonObject reply = answer(request.getString("sessionId"), request.getString("method"), request.getString("path"));
			socket.write(reply.put("id", request.getValue("id")).encode());
		})));
		router.get("/sockjs.min.js").handler(
				rc -> rc.response().sendFile("META-INF/resources/webjars/sockjs-client/1.6.1/dist/sockjs.min.js"));
		router.route().handler(StaticHandler.create(FileSystemAccess.ROOT,
				new File(System.getProperty("webroot", "target/example")).getAbsolutePath()));
		return vertx.createHttpServer().requestHandler(router).listen(port).await();
	}

	/**
	 * The status and body that a request gets, whichever way it came.
	 */
	static JsonObject answer(String sessionId, String method, String path) {
		Matcher uid = RESOURCE_TYPE_UID.matcher(path);
		if (!"GET".equals(method) || !uid.matches()) {
			return reply(404, "no such call: " + method + " " + path);
		}
		if (sessionId == null || sessionId.isEmpty()) {
			return reply(401, "no session id");
		}
		String domain = uid.group(1) == null ? "" : URLDecoder.decode(uid.group(1), StandardCharsets.UTF_8);
		if (domain.isEmpty()) {
			return reply(400, "empty domain");
		}
		return reply(200, Json.encode(domain + "_resource_type"));
	}

	private static JsonObject reply(int status, String body) {
		return new JsonObject().put("status", status).put("body", body);
	}
}

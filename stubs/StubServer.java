// Stand-in for the app's web server, which can't be had: a small HTTP server on this machine that
// answers the API the app calls, computing each answer from the request and the users and devices
// in a data file (stubs/data.json), their health and location records, command sets and the commands
// sent to them (kept in memory; the watch is a device and is not rebuilt: no command is answered). Start: StubServer [port] [data file].

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class StubServer {

    private final JsonObject data;

    private StubServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/data.json");
        System.out.println("Stub server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves the data file on 127.0.0.1 at the port (0: a free one). */
    public static HttpServer start(int port, String dataFile) throws IOException {
        StubServer stub = new StubServer(JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            JsonObject request = JsonParser.parseReader(new InputStreamReader(
                    exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject answer = stub.answer(exchange.getRequestURI().getPath().substring(1), request);
            byte[] body = (answer == null ? "Not found" : answer.toString()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private synchronized JsonObject answer(String path, JsonObject request) {
        switch (path) {
            case "Device/CheckDevice":
                return checkDevice(request);
            case "Health/GetHealth":
                return records("Health", request);
            case "Location/History":
                return records("History", request);
            case "Device/GetDeviceDetail":
            case "Command/GetCommandSetByDeviceID":
            case "Command/SendCommandToDevices":
                return ofDevice(path, request);
            case "Command/GetResponse":
                JsonObject command = find("Commands", "CommandID", request.get("CommandID"));
                return command == null ? state(1101) : copy(state(0), command, "CommandID", "DeviceID",
                        "DeviceModel", "CmdType", "CmdValue", "Answered");
            default:
                return null;
        }
    }

    private JsonObject find(String list, String key, JsonElement value) {
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (item.getAsJsonObject().get(key).equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject state(int state) {
        JsonObject answer = new JsonObject();
        answer.addProperty("State", state);
        return answer;
    }

    private JsonObject checkDevice(JsonObject request) {
        JsonObject user = find("Users", "UserId", request.get("UserId"));
        if (user == null) {
            return state(1105);
        }
        if (!user.get("Token").equals(request.get("Token"))) {
            return state(1106);
        }
        JsonObject device = find("Devices", "SerialNumber", request.get("SerialNumber"));
        if (device == null) {
            return state(1101);
        }
        int owner = device.get("UserId").getAsInt();
        JsonObject answer = state(owner == user.get("UserId").getAsInt() ? 1102
                : owner != 0 ? 1107 : device.get("NeedCode").getAsBoolean() ? 3900 : 0);
        return copy(answer, device, "DeviceID", "Model", "NeedPhone");
    }

    private static JsonObject copy(JsonObject answer, JsonObject from, String... keys) {
        for (String key : keys) {
            answer.add(key, from.get(key));
        }
        return answer;
    }

    /** The device's details, its command set in the language asked for (else English), or a new command. */
    private JsonObject ofDevice(String path, JsonObject request) {
        JsonObject device = find("Devices", "DeviceID", request.get("DeviceID"));
        if (device == null) {
            return state(1101);
        }
        if (path.equals("Device/GetDeviceDetail")) {
            return copy(state(0), device, "DeviceID", "SerialNumber", "Model", "NeedPhone", "UserId");
        }
        JsonObject answer = state(0);
        if (path.equals("Command/GetCommandSetByDeviceID")) {
            JsonObject sets = data.getAsJsonObject("CommandSets").getAsJsonObject(device.get("Model").getAsString());
            String language = request.has("Language") ? request.get("Language").getAsString() : "en";
            answer.add("Items", sets.get(sets.has(language) ? language : "en"));
            return answer;
        }
        JsonArray commands = data.getAsJsonArray("Commands");
        JsonObject command = request.deepCopy();
        command.addProperty("CommandID", commands.size() + 1);
        command.addProperty("Answered", false);
        commands.add(command);
        return copy(answer, command, "CommandID");
    }

    /** The device's records whose day lies from StartDate to EndDate (yyyy-mm-dd). */
    private JsonObject records(String list, JsonObject request) {
        JsonElement id = request.get("DeviceID");
        if (find("Devices", "DeviceID", id) == null) {
            return state(1101);
        }
        String start = request.get("StartDate").getAsString();
        String end = request.get("EndDate").getAsString();
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            JsonObject record = item.getAsJsonObject();
            String day = record.get("Time").getAsString().substring(0, 10);
            if (record.get("DeviceID").equals(id) && day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                items.add(record);
            }
        }
        JsonObject answer = state(0);
        answer.add("Items", items);
        return answer;
    }
}

// A stand-in for the app's server, which can't be had: it serves the withdraw items, the gap check and
// withdrawals from the state in withdraw-data.txt. Run: java stubs/WithdrawServer.java [port] [dataFile]
package com.hjq.stub;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;

/** Serves the withdraw endpoints and the guide. */
public final class WithdrawServer {

    private static final String GUIDE = "<h2>How to withdraw</h2>Enter your name, phone number and email, then submit.";
    private static final String NO_PATH = envelope(404, "no such path", null),
            UNKNOWN = envelope(404, "unknown commodityCode", null);

    /** By code: an item line's fields, then its channel line's. */
    private final Map<String, String[]> items = new HashMap<>();
    private final List<StringJoiner> channels = new ArrayList<>();
    private final HttpServer http;
    private int coins, loading, orders;
    private String unit;

    private WithdrawServer(int port, Path dataFile) throws IOException {
        String[] channel = null;
        StringJoiner goods = null;
        for (String line : Files.readAllLines(dataFile)) {
            String[] f = line.trim().split("\\s+");
            switch (f[0]) {
                case "coins" -> coins = Integer.parseInt(f[1]);
                case "loading" -> loading = Integer.parseInt(f[1]);
                case "unit" -> unit = f[1];
                case "channel" -> {
                    channel = f;
                    channels.add(goods = new StringJoiner(",", json("{'name':'%s','code':'%s','charge':{"
                            + "'chargeSwitch':%s,'chargeAmount':%s},'commoditys':[", f[1], f[2], f[3], f[4]), "]}"));
                }
                case "item" -> {
                    items.put(f[1], (line.trim() + " " + String.join(" ", channel)).split("\\s+"));
                    goods.add(json("{'code':'%s','channelName':'%s','cash':%s,'goldCoin':%s,'cardType':%s,"
                            + "'mark':[%s],'supportCustomAmount':%s,'currencyCode':'%s'}",
                            f[1], channel[1], f[2], f[3], f[4], f[5].replace("-", ""), f[6], f[7]));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static WithdrawServer start(int port, Path dataFile) throws IOException {
        return new WithdrawServer(port, dataFile);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Serving http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Path.of(args.length > 1 ? args[1] : "stubs/withdraw-data.txt")).getPort() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        // Query and body pairs as key=value lines; Properties undoes the JSON escapes.
        String pairs = new String(ex.getRequestBody().readAllBytes(), "UTF-8")
                .replaceAll("\"(\\w+)\":(?:\"((?:[^\"\\\\]|\\\\.)*+)\"|([-.\\w]+))", "\n$1=$2$3\n");
        Properties req = new Properties();
        req.load(new StringReader(("" + ex.getRequestURI().getQuery()).replace('&', '\n') + "\n" + pairs));
        String[] item = items.get(req.getProperty("commodityCode"));
        String body = switch (route) {
            case "GET /guide" -> GUIDE;
            case "GET /withdraw/items" -> envelope(200, "ok", json("{'totalCoin':%s,'moneyUnit':'%s','channels':%s}",
                    coins, unit, channels));
            case "GET /withdraw/gap" -> item == null ? UNKNOWN
                    : envelope(200, "ok", "{\"loadingBalance\":" + loading + "}");
            case "POST /withdraw" -> item == null ? UNKNOWN : withdraw(item, req.getProperty("customAmount"));
            default -> NO_PATH;
        };
        byte[] bytes = body.getBytes("UTF-8");
        if (body == GUIDE) ex.getResponseHeaders().set("Content-Type", "text/html");
        ex.sendResponseHeaders(body == NO_PATH ? 404 : 200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Pays from the coins first, then from the pending balance. */
    private String withdraw(String[] it, String customAmount) {
        double cash = Double.parseDouble(it[2]), rate = Double.parseDouble(it[3]) / cash;
        double charge = it[12].equals("0") ? 0 : Double.parseDouble(it[13]);
        if (it[6].equals("1")) cash = Double.parseDouble(customAmount) / 100.0;
        int cost = (int) Math.round(cash * rate), left = Integer.parseInt(it[8]);
        if (left <= 0) return envelope(400, "40001: no withdrawals left", null);
        if (coins + loading < cost) return envelope(400, "40002: not enough coins", null);
        loading -= Math.max(0, cost - coins);
        coins = Math.max(0, coins - cost);
        it[8] = String.valueOf(left - 1);
        String orderId = "W" + System.currentTimeMillis() + "-" + ++orders;
        boolean card = it[4].equals("1");
        return envelope(200, "ok", json("{'cash':%s,'orderId':'%s','cardType':%s,'cardValidity':'%s','cardLink':'%s',"
                + "'goldCoin':%s,'currencyCode':'%s','localChargeAmount':%s,'chargeGoldCoin':%s,'chargeSwitch':%s}",
                cash, orderId, it[4], card ? LocalDate.now().plusYears(1) : "",
                card ? "http://127.0.0.1:" + getPort() + "/card/" + orderId : "", cost, it[7], charge,
                Math.round(charge * rate), it[12]));
    }

    /** Formats a JSON template written with ' for ". */
    private static String json(String template, Object... args) {
        return String.format(template.replace('\'', '"'), args);
    }

    private static String envelope(int code, String info, String data) {
        return json("{'code':%s,'message':{'messageInfo':'%s'},'data':%s}", code, info, data);
    }
}

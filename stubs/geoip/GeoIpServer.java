// Stand-in for the IP-geolocation web service (ip-api style JSON) that IPActivity asks: an HTTP server
// that looks the caller up in a CIDR table, read at each request. Alone: java -cp target/classes
// geoip.GeoIpServer <port> stubs/geoip/ip-table.csv
package geoip;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public final class GeoIpServer {

    /** The table's columns after cidr; its first line names them. */
    private static final String[] COLUMNS = {"country", "countryCode", "region", "city", "zip", "lat", "lon", "timezone", "isp", "as"};

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
    }

    /** Serves every path on 127.0.0.1 at the given port (0: a free one). */
    public static HttpServer start(int port, Path table) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            List<String> rows = Files.readAllLines(table);
            byte[] body = answer(exchange.getRemoteAddress().getAddress(), rows.subList(1, rows.size()))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String answer(InetAddress caller, List<String> rows) throws IOException {
        String query = "\"query\":" + quote(caller.getHostAddress());
        for (String row : rows) {
            String[] cells = row.split(",", -1);
            if (cells.length == COLUMNS.length + 1 && contains(cells[0], caller)) {
                StringBuilder json = new StringBuilder("{\"status\":\"success\"");
                for (int i = 0; i < COLUMNS.length; i++) {
                    boolean number = COLUMNS[i].equals("lat") || COLUMNS[i].equals("lon");
                    json.append(',').append(quote(COLUMNS[i])).append(':')
                            .append(number ? cells[i + 1] : quote(cells[i + 1]));
                }
                return json.append(',').append(query).append('}').toString();
            }
        }
        return "{\"status\":\"fail\",\"message\":\"no row for this address\"," + query + "}";
    }

    /** Whether the block written as address/bits holds the address. */
    private static boolean contains(String cidr, InetAddress address) throws IOException {
        String[] parts = cidr.split("/");
        byte[] block = InetAddress.getByName(parts[0]).getAddress();
        int hostBits = block.length * 8 - Integer.parseInt(parts[1]);
        return block.length == address.getAddress().length && new BigInteger(1, block).shiftRight(hostBits)
                .equals(new BigInteger(1, address.getAddress()).shiftRight(hostBits));
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}

// Stand-in for the app's image server (not here): a static file server on this machine that serves,
// for each listed image ("category/file"), a plain placeholder PNG of one colour, different per
// image, at /imageFolder/category/file, and 404 for anything else.
package standin;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class ImageServer {
    public final HttpServer server;

    public ImageServer(final String imageFolder, String[] images) throws IOException {
        final List<String> paths = Arrays.asList(images);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int index = path.startsWith("/" + imageFolder) ? paths.indexOf(path.substring(imageFolder.length() + 1)) : -1;
            byte[] body = index < 0 ? "Not found".getBytes() : placeholder(Color.HSBtoRGB(index / (float) paths.size(), 0.6f, 0.9f));
            exchange.sendResponseHeaders(index < 0 ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to give the app as its base URL. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public static byte[] placeholder(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}

/*
 * Integration tests that start the Spring context with the OSS service against a local HTTP server
 * process and read stored objects back over plain HTTP. Fixed properties supply the credentials,
 * the bucket, a 60 s policy lifetime and a compression bound of 100; the endpoint and host are
 * added once the server reports its port. One server runs for the whole class, so objects stored
 * by one test remain visible to the others.
 */
package com.obverel.server.oss;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obverel.server.oss.model.oss.ReturnPolicy;
import com.obverel.server.oss.model.ueditor.CatchImageResult;
import com.obverel.server.oss.service.OssService;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.multipart.MultipartFile;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(properties = {"ali.oss.accessKeyId=test-id", "ali.oss.accessKeySecret=test-secret",
        "ali.oss.bucketName=test-bucket", "ali.oss.expire=60", "ali.oss.compressBorder=100"})
class OssServiceTest {

    // An empty boot configuration nested in the test, so the context has a configuration and scans
    // this package, including the service implementation.
    @SpringBootApplication
    static class Application {
    }

    // A non-image upload, used to check that files that do not decode are stored byte for byte
    // with their content type.
    private static final MockMultipartFile TEXT = new MockMultipartFile("files", "note.txt", "text/plain",
            "hello".getBytes(StandardCharsets.UTF_8));

    private static Process ossServer;

    private static String host;

    @Autowired
    private OssService ossService;

    @DynamicPropertySource
    static void startOssServer(DynamicPropertyRegistry registry) throws Exception {
        String java = System.getProperty("java.home") + "/bin/java";
        // Port 0 lets the server choose a free port; the source path is resolved from the working
        // directory.
        ossServer = new ProcessBuilder(java, "../stubs/OssServer.java", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(ossServer.getInputStream())).readLine();
        String endpoint = line.substring(line.indexOf("http://"));
        // Matches the bucket property, so the addresses that put returns point at the bucket's
        // path on this server.
        host = endpoint + "/test-bucket";
        registry.add("ali.oss.endpoint", () -> endpoint);
        registry.add("ali.oss.host", () -> host);
    }

    @AfterAll
    static void stopOssServer() {
        // Ends the process once every test has run, discarding the objects it held in memory.
        ossServer.destroy();
    }

    private static MockMultipartFile image(String name, int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return new MockMultipartFile("files", name, "image/png", out.toByteArray());
    }

    private static byte[] get(String url) throws Exception {
        // A missing object throws FileNotFoundException, which the refused-upload check relies on.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static BufferedImage getImage(String url) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(get(url)));
    }

    @Test
    void createPolicyLimitsKeysToPrefixAndSignsIt() throws Exception {
        ReturnPolicy policy = ossService.createPolicy("docs/2024", false);
        assertEquals("docs/2024/", policy.getDir());
        assertEquals(host, policy.getHost());
        assertEquals("test-id", policy.getAccessid());
        long now = System.currentTimeMillis() / 1000;
        // The time is read after the call, so the expiry lies in (now+50, now+60]; the lower end
        // allows 10 s of slack.
        assertTrue(policy.getExpire() > now + 50 && policy.getExpire() <= now + 60);
        JsonNode conditions = new ObjectMapper().readTree(Base64.getDecoder().decode(policy.getPolicy())).get("conditions");
        // Exactly one condition is expected: the key must start with the normalised prefix.
        assertEquals("[[\"starts-with\",\"$key\",\"docs/2024/\"]]", conditions.toString());
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("test-secret".getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // Recomputes the signature independently from the Base64 policy and the test secret.
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(policy.getPolicy().getBytes(StandardCharsets.UTF_8)));
        assertEquals(signature, policy.getSignature());

        assertTrue(ossService.createPolicy("docs/", true).getDir().matches("docs/[^/]+/"));
        assertEquals("", ossService.createPolicy(null, false).getDir());
    }

    @Test
    void uploadShrinksLargeImagesAndKeepsOtherFiles() throws Exception {
        MockMultipartFile small = image("small.png", 40, 20);
        // Width bound 100, no height bound and no random folder, so the addresses follow input
        // order under the bare file names.
        List<String> urls = ossService.upload(Arrays.asList(image("large.png", 400, 200), TEXT, small), 100, null, false);
        assertEquals(Arrays.asList(host + "/large.png", host + "/note.txt", host + "/small.png"), urls);
        BufferedImage large = getImage(urls.get(0));
        assertEquals(100, large.getWidth());
        // 400x200 scaled to width 100 keeps the 2:1 ratio, giving a height of 50.
        assertEquals(50, large.getHeight());
        assertArrayEquals(TEXT.getBytes(), get(urls.get(1)));
        assertEquals("text/plain", new URL(urls.get(1)).openConnection().getContentType());
        assertArrayEquals(small.getBytes(), get(urls.get(2)));

        // A 200x400 image in a 300x100 box is limited by height, scale 1/4, so the width is 50.
        assertEquals(50, getImage(ossService.uploadImage(Collections.singletonList(image("tall.png", 200, 400)), 300, 100, true).get(0)).getWidth());
        assertThrows(IllegalArgumentException.class,
                () -> ossService.uploadImage(Arrays.asList(image("refused.png", 10, 10), TEXT), 100, 100, false));
        // The text file failed the check before anything was stored, so the valid image listed
        // before it was never written either.
        assertThrows(FileNotFoundException.class, () -> get(host + "/refused.png"));
    }

    @Test
    void uploadFileCompressesImagesUnlessAskedNotTo() throws Exception {
        List<MultipartFile> files = Collections.singletonList(image("photo.png", 400, 200));
        String url = ossService.uploadFile(files, false, false).get(0);
        assertTrue(url.matches(Pattern.quote(host) + "/[^/]+/photo.png"), url);
        assertEquals(100, getImage(url).getWidth());
        // isOss or unSupportedImage on its own turns compression off, keeping the full 400 width.
        assertEquals(400, getImage(ossService.uploadFile(files, true, false).get(0)).getWidth());
        assertEquals(400, getImage(ossService.uploadFile(files, false, true).get(0)).getWidth());
    }

    @Test
    void catchImageSavesReadableImagesOnly() throws Exception {
        // Stored with no bounds and no folder, so its address is host plus "/remote.png".
        String source = ossService.upload(Collections.singletonList(image("remote.png", 30, 30)), null, null, false).get(0);
        String missing = host + "/missing.png";
        String text = ossService.upload(Collections.singletonList(TEXT), null, null, true).get(0);
        CatchImageResult result = ossService.catchImage(Arrays.asList(source, missing, text));
        assertEquals("SUCCESS", result.getState());
        CatchImageResult.Item saved = result.getList().get(0);
        assertEquals("SUCCESS", saved.getState());
        assertEquals(source, saved.getSource());
        // The copy goes under a new random folder, so the address differs while the bytes match.
        assertNotEquals(source, saved.getUrl());
        assertArrayEquals(get(source), get(saved.getUrl()));
        assertEquals("ERROR", result.getList().get(1).getState());
        // The missing address fails with 404 and the text file is not an image; both stay ERROR
        // without failing the call.
        assertEquals("ERROR", result.getList().get(2).getState());

        assertEquals("ERROR", ossService.catchImage(Collections.singletonList(missing)).getState());
    }
}

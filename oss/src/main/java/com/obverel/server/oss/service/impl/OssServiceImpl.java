/*
 * Stores files in an OSS bucket and issues signed post policies that let clients upload to it
 * directly. One OSS client, built in the constructor from the bound properties, is used by every
 * method that touches OSS. uploadFile and uploadImage pick the size bounds and naming rule, then
 * hand off to upload, which derives each key and calls put; catchImage downloads remote addresses
 * and also stores them through put. put shrinks images that exceed the bounds, writes the bytes
 * with their content type and returns host plus key.
 */
package com.obverel.server.oss.service.impl;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.common.utils.BinaryUtil;
import com.aliyun.oss.model.MatchMode;
import com.aliyun.oss.model.ObjectMetadata;
import com.aliyun.oss.model.PolicyConditions;
import com.obverel.server.oss.config.OssProperties;
import com.obverel.server.oss.model.oss.ReturnPolicy;
import com.obverel.server.oss.model.ueditor.CatchImageResult;
import com.obverel.server.oss.service.OssService;
import net.coobird.thumbnailator.Thumbnails;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * OSS相关接口实现
 */
@Service
public class OssServiceImpl implements OssService {

    private static final String SUCCESS = "SUCCESS";

    private static final String ERROR = "ERROR";

    private final OssProperties ossProperties;

    private final OSS ossClient;

    public OssServiceImpl(OssProperties ossProperties) {
        this.ossProperties = ossProperties;
        // Built once, so the endpoint and credentials are fixed for the life of this bean.
        this.ossClient = new OSSClientBuilder().build(ossProperties.getEndpoint(), ossProperties.getAccessKeyId(), ossProperties.getAccessKeySecret());
    }

    @Override
    public ReturnPolicy createPolicy(String dir, Boolean randomName) {
        // Normalises the prefix: null or empty stays empty, "docs" becomes "docs/", and "docs/" is
        // kept as it is.
        String prefix = dir == null || dir.isEmpty() ? "" : dir.endsWith("/") ? dir : dir + "/";
        if (Boolean.TRUE.equals(randomName)) {
            prefix += randomFolder();
        }
        // Expiry in epoch seconds: at 1000 s now with a 60 s lifetime it is 1060, and the Date
        // below multiplies it back to milliseconds.
        long expire = System.currentTimeMillis() / 1000 + ossProperties.getExpire();
        PolicyConditions conditions = new PolicyConditions();
        // The key prefix is the only condition, so an empty prefix lets the policy cover any key
        // in the bucket.
        conditions.addConditionItem(MatchMode.StartWith, PolicyConditions.COND_KEY, prefix);
        String postPolicy = ossClient.generatePostPolicy(new Date(expire * 1000), conditions);
        String policy = BinaryUtil.toBase64String(postPolicy.getBytes(StandardCharsets.UTF_8));
        ReturnPolicy returnPolicy = new ReturnPolicy();
        returnPolicy.setAccessid(ossProperties.getAccessKeyId());
        returnPolicy.setPolicy(policy);
        // The signature is computed from the raw JSON; the tests check that it equals the Base64
        // HMAC-SHA1 of the Base64 policy, keyed by the secret.
        returnPolicy.setSignature(ossClient.calculatePostSignature(postPolicy));
        returnPolicy.setDir(prefix);
        returnPolicy.setHost(ossProperties.getHost());
        returnPolicy.setExpire(expire);
        return returnPolicy;
    }

    @Override
    public List<String> uploadFile(List<MultipartFile> files, Boolean isOss, Boolean unSupportedImage) {
        // Either flag turns compression off; otherwise compressBorder bounds both sides, so with
        // 100 a 400x200 image is stored at 100x50. Names here always get a random folder.
        Integer border = Boolean.TRUE.equals(isOss) || Boolean.TRUE.equals(unSupportedImage) ? null : ossProperties.getCompressBorder();
        return upload(files, border, border, true);
    }

    @Override
    public List<String> uploadImage(List<MultipartFile> files, Integer maxWidth, Integer maxHeight, Boolean randomName) {
        try {
            for (MultipartFile file : files) {
                // Every file is decoded before any is stored, so one non-image rejects the whole
                // batch and nothing is written.
                if (ImageIO.read(new ByteArrayInputStream(file.getBytes())) == null) {
                    throw new IllegalArgumentException("不是图片: " + file.getOriginalFilename());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return upload(files, maxWidth, maxHeight, randomName);
    }

    @Override
    public List<String> upload(List<MultipartFile> files, Integer maxWidth, Integer maxHeight, Boolean randomName) {
        List<String> urls = new ArrayList<>();
        try {
            for (MultipartFile file : files) {
                // Without randomName the key is the bare original filename, so the same name
                // always gives the same key.
                String key = (Boolean.TRUE.equals(randomName) ? randomFolder() : "") + file.getOriginalFilename();
                urls.add(put(key, file.getBytes(), file.getContentType(), maxWidth, maxHeight));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return urls;
    }

    @Override
    public CatchImageResult catchImage(List<String> list) {
        CatchImageResult result = new CatchImageResult();
        // Stays ERROR for an empty list or when no item succeeds; a single success flips it.
        result.setState(ERROR);
        result.setList(new ArrayList<>());
        for (String source : list) {
            CatchImageResult.Item item = new CatchImageResult.Item();
            item.setSource(source);
            item.setState(ERROR);
            try {
                // Bad URLs, unreachable hosts and error responses arrive as IOException and leave
                // the item at ERROR; runtime exceptions escape and end the whole call.
                URL url = new URL(source);
                URLConnection connection = url.openConnection();
                byte[] data;
                try (InputStream in = connection.getInputStream()) {
                    data = in.readAllBytes();
                }
                if (ImageIO.read(new ByteArrayInputStream(data)) != null) {
                    // The last path segment becomes the name, e.g. "/bucket/remote.png" gives
                    // "remote.png"; a path ending in "/" gives an empty name.
                    String name = url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
                    // Stored under a fresh random folder with no size bounds, using the content
                    // type reported by the remote server.
                    item.setUrl(put(randomFolder() + name, data, connection.getContentType(), null, null));
                    item.setState(SUCCESS);
                    result.setState(SUCCESS);
                }
            } catch (IOException e) {
                // 链接不可用，保留失败状态
            }
            result.getList().add(item);
        }
        return result;
    }

    /**
     * 存入OSS，大于边界的图片按比例缩小（边界为null时不限制）
     *
     * @return 文件地址
     */
    private String put(String key, byte[] data, String contentType, Integer maxWidth, Integer maxHeight) throws IOException {
        // Data that is not an image decodes to null and is stored unchanged whatever the bounds.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        if (image != null && (maxWidth != null && image.getWidth() > maxWidth || maxHeight != null && image.getHeight() > maxHeight)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // size fits the image inside the box and keeps its aspect ratio, so 200x400 bounded by
            // 300x100 comes out 50x100; a null bound becomes Integer.MAX_VALUE and leaves that
            // side free.
            Thumbnails.of(new ByteArrayInputStream(data))
                    .size(maxWidth == null ? Integer.MAX_VALUE : maxWidth, maxHeight == null ? Integer.MAX_VALUE : maxHeight)
                    .toOutputStream(out);
            data = out.toByteArray();
        }
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(contentType);
        // Set from the final bytes, which differ from the upload after shrinking.
        metadata.setContentLength(data.length);
        ossClient.putObject(ossProperties.getBucketName(), key, new ByteArrayInputStream(data), metadata);
        return ossProperties.getHost() + "/" + key;
    }

    /**
     * 短随机目录名，以"/"结尾
     */
    private String randomFolder() {
        // The first eight characters of a UUID string are the hex digits before its first hyphen.
        return UUID.randomUUID().toString().substring(0, 8) + "/";
    }
}

/*
 * Mutable holder for OSS connection and upload settings: endpoint, credentials, bucket, public
 * host, policy lifetime and image compression bound, each with a plain getter and setter.
 */
package com.obverel.server.oss.config;

/**
 * @Description OSS连接与上传设置
 **/
public class OssConfig {

    /**
     * OSS访问域名，如 http://oss-cn-hangzhou.aliyuncs.com
     */
    private String endpoint;

    /**
     * AccessKey ID
     */
    private String accessKeyId;

    /**
     * AccessKey Secret
     */
    private String accessKeySecret;

    /**
     * 存储空间名称
     */
    private String bucketName;

    /**
     * 存储空间的外网地址，文件地址为 host + "/" + key
     */
    private String host;

    /**
     * policy有效时间（秒）
     */
    private Long expire;

    /**
     * 图片压缩后最长边（像素）
     */
    private Integer compressBorder;

    /**
     * No field has a default, so every getter returns null until its setter has been called.
     */
    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * A boxed Long, so an unset lifetime reads as null rather than 0; unboxing it in arithmetic
     * would throw NullPointerException.
     */
    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }

    /**
     * Also boxed, so an unset bound is null and stays distinct from a bound of 0.
     */
    public Integer getCompressBorder() {
        return compressBorder;
    }

    public void setCompressBorder(Integer compressBorder) {
        this.compressBorder = compressBorder;
    }
}

/*
 * Carries what createPolicy in OssServiceImpl gives a client for a direct form upload to OSS: the
 * access key id, the Base64 policy and its signature, the key prefix the policy allows, the upload
 * host and the expiry in epoch seconds.
 */
package com.obverel.server.oss.model.oss;

/**
 * @Description 客户端直传OSS所需的policy
 **/
public class ReturnPolicy {

    /**
     * AccessKey ID
     */
    private String accessid;

    /**
     * policy JSON的base64编码
     */
    private String policy;

    /**
     * policy的签名
     */
    private String signature;

    /**
     * 允许上传的key前缀
     */
    private String dir;

    /**
     * 上传地址
     */
    private String host;

    /**
     * 过期时间（秒级时间戳）
     */
    private Long expire;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * As filled by createPolicy, the prefix is either empty, which admits any key, or ends with a
     * slash.
     */
    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Long getExpire() {
        return expire;
    }

    public void setExpire(Long expire) {
        this.expire = expire;
    }
}

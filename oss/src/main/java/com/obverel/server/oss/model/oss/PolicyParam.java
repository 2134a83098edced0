/*
 * Mutable bean carrying a client's upload request: a folder path and a flag asking for a generated
 * random directory name.
 */
package com.obverel.server.oss.model.oss;

/**
 * @Description 客户端上传参数Bean
 **/

public class PolicyParam {

    /**
     * 文件夹名称，递归目录以"/"分割或为空
     */
    private String fileName;

    /**
     * 系统内部生成短随机目录名
     */
    private Boolean randomName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Boxed Boolean, so this returns null when the flag was never set; unboxing it without a check
     * throws.
     */
    public Boolean getRandomName() {
        return randomName;
    }

    public void setRandomName(Boolean randomName) {
        this.randomName = randomName;
    }
}

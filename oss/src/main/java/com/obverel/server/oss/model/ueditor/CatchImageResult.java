/*
 * Reply to a remote-image fetch: one overall state plus a list of per-image Items, each with its
 * own state, its source address and the address it was stored at; catchImage in OssServiceImpl
 * fills it and adds one Item per requested address, in request order.
 */
package com.obverel.server.oss.model.ueditor;

import java.util.List;

/**
 * @Description UEditor抓取远程图片(catchimage)的返回结果
 **/
public class CatchImageResult {

    /**
     * 总状态，至少保存成功一张图片时为SUCCESS
     */
    private String state;

    /**
     * 每张图片的结果
     */
    private List<Item> list;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * 单张图片的结果
     */
    public static class Item {

        /**
         * 状态，成功为SUCCESS
         */
        private String state;

        /**
         * 保存后的地址
         */
        private String url;

        /**
         * 原图片地址
         */
        private String source;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Stays null for an item whose fetch or decode failed, because catchImage sets it only
         * after a successful store.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}

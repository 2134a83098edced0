package com.obverel.server.oss.service;

import com.obverel.server.oss.model.oss.ReturnPolicy;
import com.obverel.server.oss.model.ueditor.CatchImageResult;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * OSS相关接口
 */
public interface OssService {

    /**
     * policy上传模式(客户端直传OSS)
     *
     * @param dir        文件的存储目录
     * @param randomName 随机生成目录名
     * @return {@link ReturnPolicy}
     */
    ReturnPolicy createPolicy(String dir, Boolean randomName);

    /**
     * 多文件上传
     *
     * @param files            文件
     * @param isOss            是否原图转存OSS
     * @param unSupportedImage 是否不进行图片处理
     * @return 文件地址列表
     */
    List<String> uploadFile(List<MultipartFile> files, Boolean isOss, Boolean unSupportedImage);

    /**
     * 图片上传（含缩放）
     *
     * @param files       原图片
     * @param maxWidth    x宽度
     * @param maxHeight   y高度
     * @param randomName  随机生成目录名
     * @return 文件地址列表
     */
    List<String> uploadImage(List<MultipartFile> files, Integer maxWidth, Integer maxHeight, Boolean randomName);

    /**
     * 通用上传(含图片缩放)
     *
     * @param files       文件
     * @param maxWidth    x宽度
     * @param maxHeight   y高度
     * @param randomName  随机生成目录名
     * @return 文件地址列表
     */
    List<String> upload(List<MultipartFile> files, Integer maxWidth, Integer maxHeight, Boolean randomName);

    /**
     * 保存远程图片到OSS
     *
     * @param list 图片地址列表
     * @return {@link CatchImageResult}
     */
    CatchImageResult catchImage(List<String> list);
}

package com.obverel.server.oss.config;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * OSS配置
 */
@Component
@ConfigurationProperties("ali.oss")
public class OssProperties extends OssConfig {


}

/*
 * Holds the Qiniu storage settings as a Spring bean named qiniuConfig, with Lombok generating
 * getters and setters. Each injected field is read from its property placeholder first and, when
 * that key is absent, from the configProperties bean through a SpEL lookup. Field initializers
 * such as the two upload node addresses only hold until Spring injects the property. The two
 * static constants are plain class values that injection never touches.
 */
package net.calvevan.activity.service.fileserver.config;

import lombok.Data;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 七牛云配置信息
 */
@Data
@Component("qiniuConfig")
public class QiniuConfig {

    /**
     * 七牛云访问AK
     */
    @Value("${qiniu.accessKey:#{configProperties['qiniu.accessKey']}}")
    private String accessKey;

    /**
     * 七牛云访问SK
     */
    @Value("${qiniu.secretKey:#{configProperties['qiniu.secretKey']}}")
    private String secretKey;

    /**
     * 默认存储空间
     */
    @Value("${qiniu.defaltBucket:#{configProperties['qiniu.defaltBucket']}}")
    private String defaltBucket;

    /**
     * 默认转码管道
     */
    @Value("${qiniu.persistentPipeline:#{configProperties['qiniu.persistentPipeline']}}")
    private String persistentPipeline;

    /**
     * 默认上传服务器地址
     */
    @Value("${qiniu.defaultClientServer:#{configProperties['qiniu.defaultClientServer']}}")
    private String defaultClientServer;
    
    /**
     * 默认CDN服务器地址
     */
    @Value("${qiniu.defaultCdnServer:#{configProperties['qiniu.defaultCdnServer']}}")
    private String defaultCdnServer;

    /**
     * Static, so Spring does not inject it and it stays the same whatever the configuration says.
     */
    public static final String CDN_SERVER[] = {"https://act.cdn.example/", "https://d3.cdn.example/"};
    
    /**
     * 转码完结回调地址。
     */
    @Value("${qiniu.persistentNotifyUrl:#{configProperties['qiniu.persistentNotifyUrl']}}")
    private String persistentNotifyUrl;
    
    /**
     * z0节点上传地址
     */
    @Value("${qiniu.zoClientServer:#{configProperties['qiniu.zoClientServer']}}")
    private String zoClientServer = "http://upload.qiniup.com";
    
    /**
     * z1节点上传地址
     */
    @Value("${qiniu.z1ClientServer:#{configProperties['qiniu.z1ClientServer']}}")
    private String z1ClientServer = "http://upload-z1.qiniup.com";
    
    /**
     * 音视频信息指令
     */
    public static final String COMMOND_AVINFO = "avinfo";
    

}

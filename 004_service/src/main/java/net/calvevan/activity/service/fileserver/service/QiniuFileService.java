/*
 * Implements the cloud file service on the Qiniu SDK: it issues signed upload tokens, builds
 * download URLs and deletes stored objects in batch. getVideoDefaultUpload picks or generates an
 * object key and gets a token for it from getVideoStandardToken. It then packs the token with the
 * configured upload and CDN servers. getVideoStandardToken and deleteBatch each create an Auth
 * from the shared QiniuConfig keys, and both work on its default bucket.
 */
package net.calvevan.activity.service.fileserver.service;

import com.qiniu.common.QiniuException;
import com.qiniu.http.Response;
import com.qiniu.storage.BucketManager;
import com.qiniu.storage.Configuration;
import com.qiniu.storage.Region;
import com.qiniu.storage.model.BatchStatus;
import com.qiniu.util.Auth;
import com.qiniu.util.StringMap;
import com.qiniu.util.StringUtils;
import com.qiniu.util.UrlSafeBase64;
import com.we.core.common.util.ExceptionUtil;
import com.we.core.common.util.Md5Util;
import com.we.core.common.util.Util;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import net.calvevan.activity.service.fileserver.config.QiniuConfig;
import net.calvevan.activity.service.fileserver.util.QiniuUtil;
import net.calvevan.fileserver.cloud.constant.ResourceFileConvertUtil;
import net.calvevan.fileserver.cloud.dto.CloudUploadDto;
import net.calvevan.fileserver.cloud.param.CloudUploadParam;
import net.calvevan.fileserver.cloud.param.FileDownloadParam;
import net.calvevan.fileserver.cloud.service.ICloudFileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * [七牛服务实现类]
 */
@Service
public class QiniuFileService implements ICloudFileService {

    /**
     * Supplies the keys, bucket, pipeline and server addresses used by the token, upload and
     * delete calls.
     */
    @Autowired
    private QiniuConfig qiniuConfig;



    /**
     * 功能描述：默认基础上传，生成上传凭证，视频资源转码为mp4并生成封面图
     */
    @Override
    public CloudUploadDto getVideoDefaultUpload(CloudUploadParam param) {
        // The user id and extension are required even when a file name is given, because the
        // extension also decides whether video processing is added to the token.
        if (Util.isEmpty(param.getUserId())) {
            throw ExceptionUtil.pEx("缺少用户id");
        }
        if (Util.isEmpty(param.getFileExt())) {
            throw ExceptionUtil.pEx("缺少上传资源后缀");
        }

        String fileName;
        // Calendar.MONTH is zero-based, so one is added. User 42 in month index 2 with ext ".mp4"
        // gets 42/<year>/3/<md5>.mp4, joined with the platform file separator.
        if (Util.isEmpty(param.getFileName())){
            //自定义文件名称
            Calendar c = Calendar.getInstance();
            //用户id/年/月/
            String dirPath = param.getUserId().toString().concat(File.separator)
                    .concat(String.valueOf(c.get(Calendar.YEAR))).concat(File.separator)
                    .concat(String.valueOf(c.get(Calendar.MONTH) + 1)).concat(File.separator);
            // The hash input is the user id followed by the current epoch millis, and fileExt is
            // appended as is, so it is expected to carry its leading dot.
            fileName = Md5Util.md5(String.valueOf(param.getUserId())
                    .concat(String.valueOf(Calendar.getInstance().getTimeInMillis())))
                    .concat(param.getFileExt());
            fileName = dirPath + fileName;
        }else{
            // A caller-supplied name becomes the key unchanged, with no user or date prefix.
            fileName = param.getFileName();
        }

        // The token method rejects names without a dot, so a supplied name with no extension fails
        // here.
        String upToken = getVideoStandardToken(fileName,param.getFileExt());

        CloudUploadDto dto = new CloudUploadDto();
        dto.setFileName(fileName);
        dto.setUpToken(upToken);
        dto.setUpServer(qiniuConfig.getDefaultClientServer());
        dto.setCDNServer(qiniuConfig.getDefaultCdnServer());
        // The key is appended directly to the configured CDN address, with no separator added.
        dto.setFileCDNUrl(qiniuConfig.getDefaultCdnServer().concat(fileName));
        return dto;
    }

    @Override
    public String getFileDownload(FileDownloadParam fileDownloadParam) {
        // URL building is delegated to QiniuUtil with the source URL, title and extension.
        return QiniuUtil.getDownloadUrl(fileDownloadParam.getUrl(),fileDownloadParam.getTitle(),fileDownloadParam.getFileExt());
    }

    @Override
    public long getDuration(FileDownloadParam fileDownloadParam) {
        return 0;
    }

    /**
     * 功能描述：生成上传凭证，返回JSON信息{key,hash,bucket,fsize,ext,persistentId}；
     * 视频资源另外转码为mp4、智能转码为720x1280并截取封面图
     *
     * @param fileName 文件名
     * @param fileExt 文件后缀
     * @return 上传凭证
     */
    public String getVideoStandardToken(String fileName,String fileExt) {

        // The dot check also ensures lastIndexOf(".") is non-negative when the cover name is cut
        // below.
        if (Util.isEmpty(fileName)||fileName.indexOf(".")<0) {
            throw ExceptionUtil.pEx("请指定上传文件名及其后缀");
        }

        String key = Util.isEmpty(fileName) ? null : fileName;

        Auth auth = Auth.create(qiniuConfig.getAccessKey(), qiniuConfig.getSecretKey());
        StringMap putPolicy = new StringMap();
        // Qiniu fills in the $(...) variables after the upload. The client then gets the key, etag
        // hash, bucket, size, extension and persistent job id as JSON.
        putPolicy.put("returnBody", "{\"key\":\"$(key)\",\"hash\":\"$(etag)\",\"bucket\":\"$(bucket)\",\"fsize\":$(fsize),\"ext\":\"$(ext)\",\"persistentId\":\"$(persistentId)\"}");
        //七牛转码，可在转码完成之后通知指定的业务服务器。也可通过persistenceId查询转码结果

        if (!Util.isEmpty(key) && (".mp4".equals(fileExt) || ".wmv .avi .flv .mov .m4v ".contains(fileExt))) {
            //视频转码为mp4 相同分辨率
            String convertMp4 = ResourceFileConvertUtil.convertSuffix(2, fileName);
            String saveMp4Entry = String.format("%s:%s", qiniuConfig.getDefaltBucket(), convertMp4);
            // saveas takes a URL-safe Base64 encoded bucket:key pair; this job writes an mp4 copy
            // under the converted key.
            String avthumbMp4Fop = String.format("avthumb/mp4|saveas/%s", UrlSafeBase64.encodeToString(saveMp4Entry));

            //视频智能转码为720x1280，保存为原文件名
            String saveSmartEntry = String.format("%s:%s", qiniuConfig.getDefaltBucket(), fileName);
            // This job saves back to the original key, so the uploaded file is replaced by the
            // 720x1280 H.264 version once it finishes.
            String avthumbSmartFop = String.format("avthumb/mp4/vcodec/libx264/s/720x1280/autoscale/1/avsmart/1/enhance/0|saveas/%s", UrlSafeBase64.encodeToString(saveSmartEntry));

            //截取第1秒画面作为封面图 _icon.jpg
            String coverJpg = fileName.substring(0, fileName.lastIndexOf(".")) + "_icon.jpg";
            String saveJpgEntry = String.format("%s:%s", qiniuConfig.getDefaltBucket(), coverJpg);
            // For a/b/clip.mov the cover is a/b/clip_icon.jpg, taken from the frame at one second.
            // The three jobs are joined with ';' in the order mp4 copy, cover, smart transcode.
            String vframeJpgFop = String.format("vframe/jpg/offset/1|saveas/%s", UrlSafeBase64.encodeToString(saveJpgEntry));
            // 将多个数据处理指令拼接起来
            String persistentOpfs = StringUtils.join(new String[]{avthumbMp4Fop, vframeJpgFop, avthumbSmartFop}, ";");

            //设置数据处理指令
            putPolicy.put("persistentOps", persistentOpfs);
            //设置转码管道。
            putPolicy.put("persistentPipeline", qiniuConfig.getPersistentPipeline());
            //视频转码完成时通知地址
            if (!Util.isEmpty(qiniuConfig.getPersistentNotifyUrl())) {
                // Without a notify URL, the job result can only be looked up through the
                // persistentId in the upload response.
                putPolicy.put("persistentNotifyUrl", qiniuConfig.getPersistentNotifyUrl());
            }

        }

        // The token is scoped to the default bucket and this key, so it only allows uploading that
        // exact key, and it lasts 3600 seconds.
        long expireSeconds = 3600;// 默认的有效期为1个小时
        return auth.uploadToken(qiniuConfig.getDefaltBucket(), key, expireSeconds, putPolicy);
    }

    /**
     * 批量删除文件
     * @param keys 要删除的文件名称
     */
    public void deleteBatch(List<String> keys){

        // A null or empty list is rejected before any network call.
        if(Util.isEmpty(keys)){
            throw ExceptionUtil.bEx("keys不能为空。");
        }

        // The region is fixed to region1 rather than taken from configuration.
        Configuration cfg = new Configuration(Region.region1());
        Auth auth = Auth.create(qiniuConfig.getAccessKey(), qiniuConfig.getSecretKey());
        BucketManager bucketManager = new BucketManager(auth, cfg);
        try {
            //批量删除
            String[] keyList = keys.toArray(new String[keys.size()]);
            BucketManager.BatchOperations batchOperations = new BucketManager.BatchOperations();
            // All keys go into one batch request against the default bucket.
            batchOperations.addDeleteOp(qiniuConfig.getDefaltBucket(), keyList);
            Response response = bucketManager.batch(batchOperations);
            // The response holds one status per delete operation, read by index in the same order
            // as keyList.
            BatchStatus[] batchStatusList = response.jsonToObject(BatchStatus[].class);

            for (int i = 0; i < keyList.length; i++) {
                BatchStatus status = batchStatusList[i];
                String key = keyList[i];
                System.out.print(key + "\t");
                // Each outcome is only printed: code 200 as success, otherwise the returned error
                // text. The method returns normally in both cases.
                if (status.code == 200) {
                    System.out.println("delete success");
                } else {
                    System.out.println(status.data.error);
                }
            }
        } catch (QiniuException ex) {
            // A QiniuException from the batch call is rethrown as a business exception carrying
            // the SDK message.
            throw ExceptionUtil.bEx(ex.getMessage());
        }

    }

}

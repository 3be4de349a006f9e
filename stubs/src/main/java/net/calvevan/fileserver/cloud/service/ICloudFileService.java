// Stand-in for the file server's ICloudFileService (net.calvevan.fileserver.cloud.service): cloud storage of files.
package net.calvevan.fileserver.cloud.service;

import net.calvevan.fileserver.cloud.dto.CloudUploadDto;
import net.calvevan.fileserver.cloud.param.CloudUploadParam;
import net.calvevan.fileserver.cloud.param.FileDownloadParam;

public interface ICloudFileService {

    CloudUploadDto getVideoDefaultUpload(CloudUploadParam param);

    String getFileDownload(FileDownloadParam param);

    long getDuration(FileDownloadParam param);
}

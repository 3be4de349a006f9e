// Stand-in for the file server's CloudUploadDto (net.calvevan.fileserver.cloud.dto): what a client needs to upload a file.
package net.calvevan.fileserver.cloud.dto;

import lombok.Data;

import java.io.Serializable;

@Data
public class CloudUploadDto implements Serializable {
    private String fileName;
    private String upToken;
    private String upServer;
    private String CDNServer;
    private String fileCDNUrl;
}

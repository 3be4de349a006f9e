// Stand-in for the file server's CloudUploadParam (net.calvevan.fileserver.cloud.param).
package net.calvevan.fileserver.cloud.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class CloudUploadParam implements Serializable {
    private Long userId;
    private String fileExt;
    private String fileName;
}

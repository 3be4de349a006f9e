// Stand-in for the file server's FileDownloadParam (net.calvevan.fileserver.cloud.param).
package net.calvevan.fileserver.cloud.param;

import lombok.Data;

import java.io.Serializable;

@Data
public class FileDownloadParam implements Serializable {
    private String url;
    private String title;
    private String fileExt;
}

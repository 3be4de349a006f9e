/*
 * Reads the attachments of an owner (given by id and type) and prepares them for display. For each
 * attachment with a path and a file type other than 4 or 5, it sets an icon URL, keeps the stored
 * path as the relative path, and replaces the path with a friendly URL built by FilePathService
 * from a suffix-converted path. All other attachments are returned as stored.
 */
package net.calvevan.activity.service;

import com.tfedu.fileserver.service.FilePathService;
import com.tfedu.fileserver.service.ResourceFileService;
import com.tfedu.fileserver.util.ResourceFileConvertUtil;
import com.we.core.common.util.Util;

import java.util.List;

import net.calvevan.activity.dto.EnclosureDto;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EnclosureBizService {

    @Autowired
    private IEnclosureBaseService enclosureBaseService;

    @Autowired
    private FilePathService filePathService;

    @Autowired
    private ResourceFileService resourceFileService;

    public List<EnclosureDto> queryEnclosure(long ownId,int ownType) {
        List<EnclosureDto> enclosureDtos = enclosureBaseService.queryEnclosure(ownId,ownType);
        if(!Util.isEmpty(enclosureDtos)) {
            enclosureDtos.forEach(p -> {
                // Attachments with file type 4 or 5, or with an empty path, skip all path
                // handling.
                if(!Util.isEmpty(p.getPath()) && p.getFileType() != 4 && p.getFileType() != 5) {
                    // The friendly URL is built from the suffix-converted path, while the icon
                    // checks below use the stored path.
                    String path = ResourceFileConvertUtil.convertSuffix(p.getFileType(), p.getPath());
                    String finalPath = filePathService.GetFriendlyURLString(path);
                    // A stored path that starts with "http" and contains "mp4" gets its icon by
                    // renaming the file, so "a.mp4" becomes "a_icon.jpg".
                    if(p.getPath().startsWith("http") && p.getPath().contains("mp4")) {
                        p.setIconUrl(p.getPath().replace(".mp4","_icon.jpg"));
                    }else {
                        // Every other path takes its thumbnail from ResourceFileService.
                        p.setIconUrl(resourceFileService.getThumbnail(p.getPath()));
                    }
                    // The icon and relativePath keep the stored path, so path is overwritten only
                    // afterwards with the friendly URL.
                    p.setRelativePath(p.getPath());
                    p.setPath(finalPath);
                }
            });
        }
        return enclosureDtos;
    }
}

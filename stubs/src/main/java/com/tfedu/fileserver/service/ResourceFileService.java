// Stand-in for the file server's ResourceFileService (com.tfedu.fileserver.service): thumbnails of stored files.
package com.tfedu.fileserver.service;

import com.we.core.common.util.Util;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ResourceFileService {

    @Autowired
    private FilePathService filePathService;

    /** The URL of the "_icon.jpg" picture beside the file (a.doc gives a_icon.jpg); empty paths come back as they are. */
    public String getThumbnail(String path) {
        return Util.isEmpty(path) ? path : filePathService.GetFriendlyURLString(path.replaceFirst("\\.[^./]*$", "") + "_icon.jpg");
    }
}

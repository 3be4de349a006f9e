// Stand-in for the file server's FilePathService (com.tfedu.fileserver.service): stored paths as URLs under fileserver.base-url.
package com.tfedu.fileserver.service;

import com.we.core.common.util.Util;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FilePathService {

    @Value("${fileserver.base-url:http://localhost:8080/files/}")
    private String baseUrl;

    /** Empty paths and full URLs come back as they are. */
    public String GetFriendlyURLString(String path) {
        if (Util.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
    }
}

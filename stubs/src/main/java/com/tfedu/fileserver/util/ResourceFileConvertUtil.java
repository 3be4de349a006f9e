// Stand-in for the file server's ResourceFileConvertUtil (com.tfedu.fileserver.util): paths of converted renditions.
package com.tfedu.fileserver.util;

public class ResourceFileConvertUtil {

    /** The file type of videos, which are converted to mp4. */
    private static final int VIDEO = 2;

    /** A video's path with the extension ".mp4"; other files are not converted and keep their path. */
    public static String convertSuffix(int fileType, String path) {
        return fileType != VIDEO || path == null ? path : path.replaceFirst("\\.[^./]*$", "") + ".mp4";
    }
}

// Stand-in for the cloud file server's ResourceFileConvertUtil (net.calvevan.fileserver.cloud.constant): same as the tfedu one.
package net.calvevan.fileserver.cloud.constant;

public class ResourceFileConvertUtil extends com.tfedu.fileserver.util.ResourceFileConvertUtil {
}

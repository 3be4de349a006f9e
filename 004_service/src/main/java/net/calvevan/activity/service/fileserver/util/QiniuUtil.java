/*
 * Recognises file URLs that begin with one of the configured CDN server prefixes and builds
 * request URLs against them: a download URL with an attname query parameter, and an info URL made
 * by appending QiniuConfig.COMMOND_AVINFO as the query and fetched with an HTTP GET. getDuration
 * passes that info reply to parseDuration.
 */
package net.calvevan.activity.service.fileserver.util;

import com.tfedu.fileserver.util.HttpGetUtil;
import com.we.core.common.util.Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Optional;

import lombok.Data;

import net.calvevan.activity.service.fileserver.config.QiniuConfig;

import org.springframework.beans.factory.annotation.Autowired;

@Data
public class QiniuUtil
{
	@Autowired
	private QiniuConfig qiniuConfig;
	
	/**
	 * 判断文件是否为七牛云空间
	 * @param path
	 * @return
	 */
	public static boolean isQiniuFileUrl(String path)
	{
		if(Util.isEmpty(path) || !path.startsWith("http"))
		{
			return false;
		}
		// Matches when the path starts with any entry of QiniuConfig.CDN_SERVER, so a URL on any
		// other host returns false.
		Optional<String> cdn = Arrays.asList(QiniuConfig.CDN_SERVER).stream().filter(p -> path.startsWith(p))
				.findAny();
		return cdn.isPresent();
	}
	
	/**
	 * 获取七牛下载链接
	 * @return
	 */
	public static String getDownloadUrl(String url, String reName, String fileExt)
	{
		try
		{
			reName = Util.isEmpty(reName) ? "" : URLEncoder.encode(reName, "utf-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// If UTF-8 encoding is reported unsupported, the current time in milliseconds becomes
			// the name instead.
			reName = String.valueOf(Calendar.getInstance().getTimeInMillis());
		}
		// fileExt is appended unless it already occurs anywhere in the name, so an empty name
		// becomes the extension alone: name "" with ".mp3" gives attname=.mp3; a null fileExt
		// throws here.
		reName = !reName.contains(fileExt) ? reName.concat(fileExt) : reName;
		return new StringBuffer(url).append(Util.isEmpty(reName) ? "" : "?attname=" + reName).toString();
	}
	
	public static String getAvinfo(String url)
	{
		if(Util.isEmpty(url))
		{
			return null;
		}
		if( !isQiniuFileUrl(url) )
		{
			return null;
		}
		String commend = url.concat("?").concat(QiniuConfig.COMMOND_AVINFO);
		String jsonStr = "";
		try
		{
			// Any failure is only printed and leaves the empty string, so callers get null for a
			// blank or non-CDN URL but "" for a failed request.
			jsonStr = HttpGetUtil.doGet(commend);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jsonStr;
	}
	
	public static long getDuration(String url)
	{
		String jsonStr = getAvinfo(url);
		//{"code":1,"error":"invalid audio attachment"}
		//{"code":1,"error":"faopus parse err"}
		return parseDuration(jsonStr);
	}
	
	private static long parseDuration(String jsonStr)
	{
		if(Util.isEmpty(jsonStr))
		{
			return 0;
		}
		// An error reply carries both a "code" and an "error" key, as in the sample replies above.
		boolean fail = jsonStr.contains("\"code\"") && jsonStr.contains("\"error\"");
		if(fail)
		{
			return 0;
		}

		return 0;
	}
}

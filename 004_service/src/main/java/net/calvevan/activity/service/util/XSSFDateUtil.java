/*
 * Package-private subclass of POI's DateUtil that makes its protected absoluteDay callable from
 * this package by delegating to it.
 */
package net.calvevan.activity.service.util;

import java.util.Calendar;

import org.apache.poi.ss.usermodel.DateUtil;

/**
 * 时间处理的小的工具类，方便公用
 */
class XSSFDateUtil extends DateUtil{


     protected static int absoluteDay(Calendar cal,boolean use1904windowing) {
         return DateUtil.absoluteDay(cal,use1904windowing);
   }
 }

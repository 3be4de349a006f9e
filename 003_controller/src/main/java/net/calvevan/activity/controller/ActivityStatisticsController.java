/*
 * Serves activity statistics under activity/statistics: header info, an editable column header,
 * paged figures, a heartbeat and a spreadsheet export. Every handler except downloadStatisticsInfo
 * forwards its parameters to ActivityStatisticsBizService and returns the result unchanged. The
 * export asks the service for a map of name, columns and rows. It turns that map into an xls
 * workbook with ExportExcelUtil and writes the file straight into the servlet response.
 */
package net.calvevan.activity.controller;

import com.we.core.common.util.ExceptionUtil;
import com.we.core.db.page.Page;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import net.calvevan.activity.params.ActivityStatisticsBizParam;
import net.calvevan.activity.params.ActivityStatisticsPageParam;
import net.calvevan.activity.service.ActivityStatisticsBizService;
import net.calvevan.activity.service.util.ExportExcelUtil;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description : 活动统计情况
 */
@Controller
@RequestMapping("activity/statistics")
public class ActivityStatisticsController {

    private final static Logger log = LoggerFactory.getLogger(ActivityStatisticsController.class);

    @Autowired
    private ActivityStatisticsBizService activityStatisticsBizService;

    @GetMapping("/getStatisticsHeaderInfo")
    @ResponseBody
    public Object getStatisticsHeaderInfo(long activityId) {
        return activityStatisticsBizService.getStatisticsHeaderInfo(activityId);
    }

    @GetMapping("/getStatisticsHeader")
    @ResponseBody
    public Object getStatisticsHeader(long activityId) {
        return activityStatisticsBizService.getStatisticsHeader(activityId);
    }

    /**
     * Clients reach this handler at the path as written, udpateStatisticsHeader, not at the
     * method's own name.
     */
    @PostMapping("/udpateStatisticsHeader")
    @ResponseBody
    public Object updateStatisticsHeader(@RequestBody ActivityStatisticsBizParam activityStatisticsBizParam) {
        return activityStatisticsBizService.updateStatisticsHeader(activityStatisticsBizParam);
    }

    @GetMapping("/getStatisticsInfo")
    @ResponseBody
    public Object getStatisticsInfo(ActivityStatisticsPageParam pageParam, Page page) {
        return activityStatisticsBizService.getStatisticsInfo(pageParam, page);
    }

    /**
     * With no HTTP method named in the mapping, the export answers any method.
     */
    @ResponseBody
    @RequestMapping("/downloadStatisticsInfo")
    public Object downloadStatisticsInfo(long activityId, HttpServletResponse response) {
        // The map must carry activityName, headerColumns as a String array and content as a List.
        // A missing name throws inside the try below and surfaces as the same export failure.
        Map<String, Object> resultMap = activityStatisticsBizService.downloadStatisticsInfo(activityId);
        try {
            // HSSFWorkbook produces the binary xls format, and the data is written to sheet index
            // 0, titled with the activity name.
            HSSFWorkbook workbook = new HSSFWorkbook();
            ExportExcelUtil.exportExcel(workbook, 0, resultMap.get("activityName").toString(),
                    (String[]) resultMap.get("headerColumns"),
                    (List) resultMap.get("content"));
            ExportExcelUtil.exportExcelByDownload(workbook, response, "统计数据");
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or writing the file, including a bad cast of
            // headerColumns or content, is logged and rethrown as one business error.
            throw ExceptionUtil.bEx("导出统计数据失败");
        }
        // The file has already been written to the response, so null is returned instead of a
        // body.
        return null;
    }

    @GetMapping("/heartBeat")
    @ResponseBody
    public Object heartBeat(long activityId) {
        return activityStatisticsBizService.heartBeat(activityId);
    }
}

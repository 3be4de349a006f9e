/*
 * Writes lists of values into HSSF (.xls) sheets and sends a workbook to the browser as a
 * download. exportExcel fills one sheet per call, and all sheets should be filled before
 * exportExcelByDownload writes the workbook out.
 */
package net.calvevan.activity.service.util;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.WorkbookUtil;

/**
 * 导出excel
 */
public class ExportExcelUtil {

    /**
     * 在工作簿中写一个工作表：首行为表头，其后每行为content中的一个列表
     */
    public static void exportExcel(HSSFWorkbook workbook, int sheetNum, String sheetTitle, String[] headers,
                                   List<List<Object>> content) {
        HSSFSheet sheet = workbook.createSheet();
        // createSheet appends, so sheetNum must be the new sheet's index, which is the number of
        // sheets before this call: 0 for the first and 1 for the second. The title is made legal
        // for Excel by replacing forbidden characters and cutting it to 31 characters.
        workbook.setSheetName(sheetNum, WorkbookUtil.createSafeSheetName(sheetTitle));
        HSSFRow headerRow = sheet.createRow(0);
        for (int i = 0; i < headers.length; i++) {
            headerRow.createCell(i).setCellValue(headers[i]);
        }
        for (int r = 0; r < content.size(); r++) {
            // Content rows sit one below the header, so content.get(0) goes to row 1.
            HSSFRow row = sheet.createRow(r + 1);
            List<Object> values = content.get(r);
            for (int i = 0; i < values.size(); i++) {
                // Nulls become empty text and every other value becomes its String.valueOf, so
                // numbers land as text cells. A row may have more or fewer cells than there are
                // headers.
                row.createCell(i).setCellValue(values.get(i) == null ? "" : String.valueOf(values.get(i)));
            }
        }
    }

    /**
     * 把工作簿作为名为fileName.xls的附件写入响应
     */
    public static void exportExcelByDownload(HSSFWorkbook workbook, HttpServletResponse response, String fileName)
            throws IOException {
        // Headers are set before the stream is written, so they go out with the response.
        response.setContentType("application/vnd.ms-excel");
        // URLEncoder encodes for HTML forms, so a space becomes '+'. The '.xls' suffix is added
        // after encoding and stays as is.
        response.setHeader("Content-Disposition", "attachment;filename="
                + URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()) + ".xls");
        // Closing the response stream ends the body, while the workbook is left open for the
        // caller.
        try (OutputStream out = response.getOutputStream()) {
            workbook.write(out);
        }
    }
}

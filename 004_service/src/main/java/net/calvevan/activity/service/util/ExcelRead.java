/*
 * Turns the first sheet of an uploaded .xls or .xlsx file into rows of cell text. The header row
 * only fixes how many columns each row has.
 */
package net.calvevan.activity.service.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 读取上传的excel（.xls/.xlsx）
 */
public class ExcelRead {

    /**
     * 读取第一个工作表：首行为表头，其余每行按表头的列数取出各单元格的文本（空单元格为""）
     */
    public List<ArrayList<String>> readExcel(MultipartFile file) throws IOException {
        List<ArrayList<String>> rows = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        // WorkbookFactory detects the format from the stream content. The stream and the workbook
        // both close when the block ends, even on error.
        try (InputStream in = file.getInputStream(); Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(sheet.getFirstRowNum());
            // getLastCellNum is one past the last cell index, so header cells A to C give 3. A
            // missing header gives 0 columns, and every row then comes back as an empty list.
            int columns = header == null ? 0 : header.getLastCellNum();
            // Starts after the header, so the header itself is never returned.
            for (int r = sheet.getFirstRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                // Rows that were never written in the file are skipped, so the result can be
                // shorter than the sheet's row span.
                if (row == null) {
                    continue;
                }
                ArrayList<String> cells = new ArrayList<>();
                for (int c = 0; c < columns; c++) {
                    // A missing cell formats as an empty string, and formula cells give their
                    // formula text because no evaluator is passed. Cells past the header width are
                    // ignored.
                    cells.add(formatter.formatCellValue(row.getCell(c)).trim());
                }
                rows.add(cells);
            }
        }
        return rows;
    }
}

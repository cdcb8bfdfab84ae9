// Stand-in for the Excel writer the app knows only under its minified name f.a.a.b_2: one shared
// writer that opens dir/name.xls, adds a sheet, writes text cells by column and row and closes the
// file. The writing is done by JExcelApi (served net.sourceforge.jexcelapi:jxl).
package f.a.a;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.format.CellFormat;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class b_2 {
    private static b_2 instance;

    private WritableWorkbook workbook;
    private WritableSheet sheet;

    private b_2() {
    }

    public static synchronized b_2 d() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    /** Opens a new workbook at dir/name.xls, making dir if needed. */
    public void a(String dir, String name) throws IOException {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot make " + folder);
        }
        workbook = Workbook.createWorkbook(new File(folder, name + ".xls"));
        sheet = null;
    }

    /** Adds a sheet after the existing ones; the cells written next go there. */
    public void a(String sheetName) {
        sheet = workbook.createSheet(sheetName, workbook.getNumberOfSheets());
    }

    /** Writes text at (column, row), both from 0; format may be null (default format). */
    public void a(int column, int row, String text, CellFormat format) throws WriteException {
        sheet.addCell(format == null ? new Label(column, row, text) : new Label(column, row, text, format));
    }

    /** Writes the workbook to its file and closes it. */
    public void a() throws IOException, WriteException {
        try {
            workbook.write();
        } finally {
            workbook.close();
            workbook = null;
            sheet = null;
        }
    }
}

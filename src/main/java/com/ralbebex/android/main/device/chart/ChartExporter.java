/*
 * Writes a chart's data through ChartExportUtil and reports the outcome. Success shows a dialog
 * that can open the export folder or share the file; if anything in the try block throws, an error
 * snackbar appears on the given view instead.
 */
package com.ralbebex.android.main.device.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.ralbebex.android.main.file.FileOpener;
import com.ralbebex.common.widget.SnackbarUtil;
import com.ralbebex.common.widget.dialog.StandardDialog;
import com.ralbebex.lampremote.R;

import java.io.File;

public class ChartExporter {

    public static void export(Context context, View view, String excelName, ChartExportUtil.SheetData data) {
        try {
            ChartExportUtil.writeExcel(excelName, data);
            // The dialog buttons act on this path, EXPORT_DIR/excelName.xls.
            File exportFile = new File(ChartExportUtil.EXPORT_DIR, excelName + ".xls");

            SpannableString s1 = new SpannableString(context.getString(R.string.export_warning_install_wps));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f17c67"));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
            // Both spans cover the whole warning text, which is appended below the success line
            // after two line breaks.
            s1.setSpan(colorSpan, 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            s1.setSpan(sizeSpan, 0, s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            String s2 = context.getString(R.string.file_has_exported_to_pavt);
            SpannableStringBuilder s = new SpannableStringBuilder();
            s.append(s2).append("\n").append("\n").append(s1);
            new StandardDialog(context).setTopTitle(R.string.export_success)
                    .setMessage(s)
                    .setPositiveButton(R.string.open_directory, v -> FileOpener.openDirectory(context, exportFile))
                    .setNegativeButton(R.string.cancel, null)
                    .setNeutralButton(R.string.share, v -> FileOpener.shareFile(context, exportFile))
                    .show();
        } catch (Exception e) {
            // A failure while building the dialog also lands here, so the snackbar can report
            // failure after the file was already written.
            e.printStackTrace();
            // The snackbar's close action dismisses it.
            SnackbarUtil.with(view)
                    .setDuration(-2)
                    .setMessage(R.string.export_failed)
                    .setAction(R.string.close, v -> SnackbarUtil.dismiss())
                    .showError();
        }
    }
}

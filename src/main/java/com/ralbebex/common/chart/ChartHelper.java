package com.ralbebex.common.chart;

import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;

import c.j.b.a.c.Legend;
import c.j.b.a.c.XAxis;
import c.j.b.a.c.YAxis;
import c.j.b.a.d.BarData;
import c.j.b.a.d.BarDataSet;
import c.j.b.a.d.BarEntry;
import c.j.b.a.d.Entry;
import c.j.b.a.d.LineData;
import c.j.b.a.d.LineDataSet;
import c.j.b.a.d.f_2;
import c.j.b.a.e.IValueFormatter;
import c.j.b.a.g.b.ILineDataSet;
import c.j.b.a.k.ViewPortHandler;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.ralbebex.common.ColorResources;
import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.LayoutResources;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartHelper {

    /**
     * Formats with at most decimals fraction digits and no grouping, then strips trailing zeros.
     * 3.14159 with 2 gives "3.14", and 2.0 gives "2". The default locale is used, so where the
     * separator is a comma the text has no "." and is returned unchanged.
     */
    public static String formatNumber(double f, int decimals){
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(decimals);
        format.setGroupingUsed(false);
        String input = format.format(f);
        if (input.contains(".")) {
            String decimal = input.split("\\.")[0];
            String frac = input.split("\\.")[1];
            // Scans back to the last non-zero digit. If every fraction digit is zero, only the
            // integer part is returned.
            for (int i = frac.length(); i > 0; i--) {
                if (!frac.substring(i-1, i).equals("0")) {
                    return decimal + "." + frac.substring(0, i);
                }
            }
            return decimal;
        }
        return input;
    }

    /**
     * Places one bar per value at x equal to its index. If the chart already holds data, its first
     * set must be a BarDataSet and only its entries are replaced. Label and colors apply only when
     * the data is first built.
     */
    private static void setBarData(BarChart barChart, List<Float> values, String label, Integer primaryAccentColor) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        int n = values.size();
        for (int i = 0; i < n; ++i) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        if (barChart.getData() != null && barChart.getData().b() > 0) {
            BarDataSet set1 = ((BarDataSet)barChart.getData().a(0));
            set1.b(entries);
            barChart.getData().i();
            barChart.l();
        } else {
            f_2<BarEntry> set1 = new BarDataSet(entries, label);
            set1.g(Color.WHITE);
            // A null primaryAccentColor falls back to the colorPrimaryAccent resource.
            set1.g(primaryAccentColor == null ? ContextCompat.getColor(barChart.getContext(), ColorResources.colorPrimaryAccent) : primaryAccentColor);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.a(10f);
            data.b(0.9f);
            data.a(new DecimalValueFormatter());
            data.b(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
            data.a(true);
            barChart.setScaleEnabled(false);
            barChart.setData(data);
        }
    }

    /**
     * xValues gives the label for each bar by index. Bars beyond xValues get an empty label.
     */
    public static void setupBarChart(BarChart barChart, List<String> xValues,
                                     List<Float> dataValues, String dataLabel, float xDim, Integer primaryAccentColor) {
        barChart.getDescription().a(false);
        barChart.setPinchZoom(true);
        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        XAxis xAxis = barChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(false);
        xAxis.e(1f);
        xAxis.a(formatter);
        xAxis.a(xDim);
        xAxis.c(xValues.size());
        xAxis.a(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        xAxis.e(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.d(0f);
        leftAxis.c(false);
        leftAxis.d(false);
        leftAxis.b(false);
        leftAxis.a(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.a(false);

        Legend l = barChart.getLegend();
        l.a(Legend.LegendHorizontalAlignment.CENTER);
        l.a(Legend.LegendVerticalAlignment.TOP);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.a(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.a(Legend.LegendForm.SQUARE);
        l.c(0f);
        l.a(16f);
        l.a(Color.WHITE);

        // Data is applied after the axes and legend are configured.
        setBarData(barChart, dataValues, dataLabel, primaryAccentColor);

        Matrix mat = new Matrix();
        // Matrix that doubles horizontal scale and keeps vertical scale.
        mat.postScale(2f, 1f);
        barChart.getViewPortHandler().a(mat, barChart, false);

        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);
        barChart.setFitBars(true);
        barChart.a(1500);
    }

    /**
     * Same as setBarData, but colors come from the colors list in order, one per bar. On reuse,
     * both entries and colors are replaced.
     */
    private static void setMultiColorBarData(BarChart barChart, List<Float> values, List<Integer> colors, String label, Integer primaryAccentColor) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<Integer> bColors = new ArrayList<>();
        int n = values.size();
        for (int i = 0; i < n; ++i) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        n = colors.size();
        for (int i = 0; i < n; ++i) {
            bColors.add(colors.get(i));
        }
        if (barChart.getData() != null && barChart.getData().b() > 0) {
            BarDataSet set1 = ((BarDataSet)barChart.getData().a(0));
            set1.b(entries);
            set1.a(bColors);
            barChart.getData().i();
            barChart.l();
        } else {
            f_2<BarEntry> set1 = new BarDataSet(entries, label);
            set1.a(bColors);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.a(10f);
            data.b(0.9f);
            data.a(new DecimalValueFormatter());
            data.b(ContextCompat.getColor(barChart.getContext(), ColorResources.theme_color_primary_accent));
            data.a(true);
            barChart.setScaleEnabled(false);
            barChart.setData(data);
        }
    }

    /**
     * Same as the single-color setupBarChart, except bar colors come from dataColors and legend
     * text uses the white resource.
     */
    public static void setupBarChart(BarChart barChart, List<String> xValues,
                                     List<Float> dataValues,  List<Integer> dataColors,String dataLabel, float xDim, Integer primaryAccentColor) {
        barChart.getDescription().a(false);
        barChart.setPinchZoom(true);
        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        XAxis xAxis = barChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(false);
        xAxis.e(1f);
        xAxis.a(formatter);
        xAxis.a(xDim);
        xAxis.c(xValues.size());
        xAxis.a(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        xAxis.e(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.d(0f);
        leftAxis.c(false);
        leftAxis.d(false);
        leftAxis.b(false);
        leftAxis.a(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.a(false);

        Legend l = barChart.getLegend();
        l.a(Legend.LegendHorizontalAlignment.CENTER);
        l.a(Legend.LegendVerticalAlignment.TOP);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.a(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.a(Legend.LegendForm.SQUARE);
        l.c(0f);
        l.a(16f);
        l.a(ContextCompat.getColor(barChart.getContext(), ColorResources.white));

        setMultiColorBarData(barChart, dataValues, dataColors, dataLabel, primaryAccentColor);

        Matrix mat = new Matrix();
        mat.postScale(2f, 1f);
        barChart.getViewPortHandler().a(mat, barChart, false);

        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);
        barChart.setFitBars(true);
        barChart.a(1500);
    }

    /**
     * Wraps one series and its label into single-element lists. With no lineColors, the series
     * uses accentColors.
     */
    public static void setupLineChart(LineChart lineChart, List<String> xValues, List<Float> yValues, String label, boolean enableFill,
                                      int style) {
        List<List<Float>> ys = new ArrayList<>();
        ys.add(yValues);
        List<String> labels = new ArrayList<>();
        labels.add(label);
        setupLineChart(lineChart, xValues, ys, labels, enableFill, null, style);
    }

    /**
     * yValues and dataLabels are parallel, one entry per line. lineColors is optional.
     */
    public static void setupLineChart(LineChart lineChart, List<String> xValues, List<List<Float>> yValues,
                                      List<String> dataLabels, boolean enableFill, int[] lineColors, int style) {
        lineChart.getDescription().a(false);
        lineChart.setPinchZoom(true);
        ChartMarkerView mv = new ChartMarkerView(lineChart.getContext(), LayoutResources.custom_marker_view);
        lineChart.setMarker(mv);

        ListAxisFormatter xAxisFormatter = new ListAxisFormatter(xValues);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.c(false);
        xAxis.e(1f);
        xAxis.c(xValues.size());
        xAxis.a(xAxisFormatter);

        xAxis.a(ContextCompat.getColor(lineChart.getContext(), ColorResources.white));
        xAxis.a(16f);
        xAxis.e(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.a(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.c(false);
        leftAxis.a(ContextCompat.getColor(lineChart.getContext(), ColorResources.white));
        leftAxis.a(16f);
        leftAxis.h(20f);
        if (enableFill) leftAxis.d(false);
        leftAxis.e(false);
        leftAxis.d(0f);
        leftAxis.c(2f);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.a(false);

        Legend l = lineChart.getLegend();
        l.a(Legend.LegendHorizontalAlignment.CENTER);
        l.a(Legend.LegendVerticalAlignment.TOP);
        l.a(Legend.LegendOrientation.HORIZONTAL);
        l.b(false);
        l.a(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.a(Legend.LegendForm.LINE);
        l.a(16f);
        l.a(ContextCompat.getColor(lineChart.getContext(), ColorResources.white));

        setLineData(lineChart, yValues, dataLabels, enableFill, lineColors, style);

        Matrix mat = new Matrix();
        mat.postScale(2f, 1f);
        lineChart.getViewPortHandler().a(mat, lineChart, false);

        lineChart.a(10f, 30f, 20, 10f);
        lineChart.a(1500);
    }

    /**
     * Line colors, cycled by series index with i % 3. A fourth series reuses the first color.
     */
    public static final int[] accentColors =  {
            Color.rgb(140, 210, 118),
            Color.rgb(159, 143, 186),
            Color.rgb(233, 197,  23)
    };

    /**
     * Fill colors for a single series. Only index 0 is reached, because filling applies only when
     * there is one series.
     */
    public static final int[] lightColors =  {
            Color.rgb(222, 239, 228),
            Color.rgb(246, 234, 208),
            Color.rgb(235, 228, 248)
    };

    static {
        // Palette that is built but never used
        int[] colors = {
                Color.rgb(181, 194, 202), Color.rgb(129, 216, 200), Color.rgb(241, 214, 145),
                Color.rgb(108, 176, 223), Color.rgb(195, 221, 155), Color.rgb(251, 215, 191),
                Color.rgb(237, 189, 189), Color.rgb(172, 217, 243)
        };
    }

    /**
     * Each point's x is its index within its series. On reuse, the loop runs over the existing set
     * count, so yValues and dataLabels need at least that many entries. Extra new series are
     * dropped, and colors and style are not reapplied.
     */
    private static void setLineData(LineChart lineChart, List<List<Float>> yValues,
                                    List<String> dataLabels, boolean enableFill, int[] lineColors, int style) {
        List<List<Entry>> datas = new ArrayList<>();
        for (int i = 0; i < yValues.size(); ++i) {
            ArrayList<Entry> entries = new ArrayList<>();
            int n = yValues.get(i).size();
            for (int j = 0; j < n; ++j) {
                entries.add(new Entry(j, yValues.get(i).get(j)));
            }
            datas.add(entries);
        }

        if (lineChart.getData() != null && lineChart.getData().b() > 0) {
            for (int i = 0; i < lineChart.getData().b(); ++i) {
                LineDataSet set1 = (LineDataSet) lineChart.getData().a(i);
                set1.b(datas.get(i));
                set1.a(dataLabels.get(i));
            }
            lineChart.getData().i();
            lineChart.l();
        } else {
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < datas.size(); ++i) {
                LineDataSet set1 = new LineDataSet(datas.get(i), dataLabels.get(i));
                if (lineColors != null) {
                    // i is always below datas.size(), so this is just i. lineColors needs one
                    // entry per series; three series need length 3 or more.
                    set1.g(lineColors[i % datas.size()]);
                    set1.j(lineColors[i % datas.size()]);
                } else {
                    set1.g(accentColors[i%3]);
                    set1.j(accentColors[i % 3]);
                }
                set1.k(ContextCompat.getColor(lineChart.getContext(), ColorResources.colorPrimaryAccent));
                set1.e(1f);
                // Style is applied only for a single series. With several series, none is filled
                // here.
                if (datas.size() == 1) {
                    // style 0: no fill; style 3: drawable fill; styles 1, 2, 4, 5: light color fill
                    switch (style) {
                        case 0:
                            set1.c(false);
                            break;

                        case 1:
                            set1.c(true);
                            set1.i(lightColors[i%3]);
                            break;

                        case 2:
                            set1.c(true);
                            set1.i(lightColors[i%3]);
                            break;

                        case 3:
                            set1.c(true);
                            set1.a(ContextCompat.getDrawable(lineChart.getContext(), DrawableResources.bg_chart));
                            break;

                        case 4:
                            set1.c(true);
                            set1.i(lightColors[i%3]);
                            break;

                        case 5:
                            set1.c(true);
                            set1.i(lightColors[i%3]);
                            break;

                    }
                }
                dataSets.add(set1);
            }

            LineData data = new LineData(dataSets);

            // With enableFill, point values use formatNumber with one decimal, e.g. 12.34 becomes
            // "12.3" and 5.0 becomes "5".
            if (enableFill) {
                data.a(10f);
                data.a(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return formatNumber(value, 1);
                    }
                });
            } else {
                data.a(false);
            }
            lineChart.setScaleEnabled(false);
            lineChart.setData(data);
        }
    }

}

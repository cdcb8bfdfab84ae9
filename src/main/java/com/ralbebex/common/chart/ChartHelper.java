/*
 * Configures MPAndroidChart bar and line charts with one fixed look: white axis and legend text, a
 * hidden right axis, x labels taken from a string list, an initial 2x horizontal zoom and a 1.5
 * second x animation. Each public setup method styles the axes and legend, hands the values to a
 * private data method, then applies the viewport scale and offsets. If the chart has no data sets
 * yet, the data methods build a new data object. If it already holds data sets, they replace only
 * the entries in place and notify the chart, so labels, colors and formatters from the first build
 * are kept. Number labels go through formatNumber or DecimalValueFormatter, which both trim
 * trailing zeros.
 */
package com.ralbebex.common.chart;

import android.graphics.Color;
import android.graphics.Matrix;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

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
     * Formats f with at most `decimals` fraction digits and no grouping separators, then strips
     * trailing zeros and a bare decimal point. The split only works when the default locale uses
     * "." as the separator; in a comma locale the string holds no "." and is returned unchanged.
     * Example: formatNumber(3.14159, 2) gives "3.14"; a fraction part of "50" would be cut to "5",
     * and one of "00" returns only the integer part.
     */
    public static String formatNumber(double f, int decimals){
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(decimals);
        format.setGroupingUsed(false);
        String input = format.format(f);
        if (input.contains(".")) {
            String decimal = input.split("\\.")[0];
            String frac = input.split("\\.")[1];
            // Scans the fraction from its last digit leftward and cuts right after the first
            // non-zero digit; if every digit is zero the loop falls through to the integer part.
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
     * Turns the values into bar entries at x = 0, 1, 2 and so on, so bar i lines up with label i
     * of ListAxisFormatter. If the chart already has data, only the entries of data set 0 are
     * replaced; its label, color and value styling stay as first built.
     */
    private static void setBarData(BarChart barChart, List<Float> values, String label, Integer primaryAccentColor) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        int n = values.size();
        for (int i = 0; i < n; ++i) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        // Both notify calls are needed on the reuse path: the first makes the data object
        // recompute its bounds, the second makes the chart recompute its axes before the next
        // draw.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = ((BarDataSet)barChart.getData().getDataSetByIndex(0));
            set1.setValues(entries);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            DataSet<BarEntry> set1 = new BarDataSet(entries, label);
            set1.setColor(Color.WHITE);
            // A null primaryAccentColor falls back to the colorPrimaryAccent resource; otherwise
            // the given color int is used as is.
            set1.setColor(primaryAccentColor == null ? ContextCompat.getColor(barChart.getContext(), ColorResources.colorPrimaryAccent) : primaryAccentColor);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.9 of the 1.0 spacing between x positions leaves a 0.1 gap between
            // neighbouring bars.
            data.setBarWidth(0.9f);
            // Value labels above the bars show at most two decimals with trailing zeros removed,
            // e.g. 4.50 shows as "4.5".
            data.setValueFormatter(new DecimalValueFormatter());
            data.setValueTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
            data.setDrawValues(true);
            // Touch scaling is switched off when the data is first built, so gestures do not
            // change the zoom the setup method applies afterwards.
            barChart.setScaleEnabled(false);
            barChart.setData(data);
        }
    }

    /**
     * Single-color bar chart: xValues gives one label per bar, xDim the x label text size, and
     * primaryAccentColor the bar color (null selects the theme accent).
     */
    public static void setupBarChart(BarChart barChart, List<String> xValues,
                                     List<Float> dataValues, String dataLabel, float xDim, Integer primaryAccentColor) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        // Granularity 1, together with a label count equal to xValues.size(), keeps one label per
        // integer x position, and ListAxisFormatter maps that position to xValues by index.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(xDim);
        xAxis.setLabelCount(xValues.size());
        xAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        xAxis.setCenterAxisLabels(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Bars start from zero, and the left axis still sets the value range even though it draws
        // no line, labels or grid.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        // A form size of 0 hides the legend's color square, so only the data label text shows
        // above the chart.
        l.setFormSize(0f);
        l.setTextSize(16f);
        l.setTextColor(Color.WHITE);

        setBarData(barChart, dataValues, dataLabel, primaryAccentColor);

        // Post-scaling the touch matrix by 2 on x and refreshing the viewport opens the chart
        // zoomed in horizontally, with half the x range visible at first.
        Matrix mat = new Matrix();
        mat.postScale(2f, 1f);
        barChart.getViewPortHandler().refresh(mat, barChart, false);

        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);
        // setFitBars pads the x range by half a bar width on each side, so the first and last bars
        // are not clipped at the edges.
        barChart.setFitBars(true);
        barChart.animateX(1500);
    }

    /**
     * Same flow as setBarData, but with one color per bar: the colors are copied into a new list
     * and applied in order, so color i paints bar i. The reuse path replaces both entries and
     * colors, and value text uses theme_color_primary_accent rather than white.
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
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = ((BarDataSet)barChart.getData().getDataSetByIndex(0));
            set1.setValues(entries);
            set1.setColors(bColors);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            DataSet<BarEntry> set1 = new BarDataSet(entries, label);
            set1.setColors(bColors);
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            // create a data object with the datasets
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            data.setValueFormatter(new DecimalValueFormatter());
            data.setValueTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.theme_color_primary_accent));
            data.setDrawValues(true);
            barChart.setScaleEnabled(false);
            barChart.setData(data);
        }
    }

    /**
     * Multi-colored variant with the same axis and legend styling as the single-color form; each
     * bar takes its color from dataColors by position.
     */
    public static void setupBarChart(BarChart barChart, List<String> xValues,
                                     List<Float> dataValues,  List<Integer> dataColors,String dataLabel, float xDim, Integer primaryAccentColor) {
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(true);
        ListAxisFormatter formatter = new ListAxisFormatter(xValues);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(xDim);
        xAxis.setLabelCount(xValues.size());
        xAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        xAxis.setCenterAxisLabels(false);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.white));
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(0f);
        l.setTextSize(16f);
        l.setTextColor(ContextCompat.getColor(barChart.getContext(), ColorResources.white));

        setMultiColorBarData(barChart, dataValues, dataColors, dataLabel, primaryAccentColor);

        Matrix mat = new Matrix();
        mat.postScale(2f, 1f);
        barChart.getViewPortHandler().refresh(mat, barChart, false);

        barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);
        barChart.setFitBars(true);
        barChart.animateX(1500);
    }

    /**
     * Single-series form: wraps yValues and label in one-element lists and passes null colors. The
     * line therefore uses accentColors[0], and the style switch in setLineData applies because
     * there is exactly one series.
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
     * Multi-series line chart: yValues holds one list per line, all sharing the labels in xValues,
     * and dataLabels needs at least as many entries as yValues. enableFill hides the left axis
     * labels and turns on value labels on the points; whether the area under a line is filled is
     * decided by style.
     */
    public static void setupLineChart(LineChart lineChart, List<String> xValues, List<List<Float>> yValues,
                                      List<String> dataLabels, boolean enableFill, int[] lineColors, int style) {
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(true);
        // The marker is inflated from custom_marker_view, which must contain the text view that
        // ChartMarkerView looks up.
        ChartMarkerView mv = new ChartMarkerView(lineChart.getContext(), LayoutResources.custom_marker_view);
        lineChart.setMarker(mv);

        ListAxisFormatter xAxisFormatter = new ListAxisFormatter(xValues);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(xValues.size());
        xAxis.setValueFormatter(xAxisFormatter);

        xAxis.setTextColor(ContextCompat.getColor(lineChart.getContext(), ColorResources.white));
        xAxis.setTextSize(16f);
        xAxis.setCenterAxisLabels(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ContextCompat.getColor(lineChart.getContext(), ColorResources.white));
        leftAxis.setTextSize(16f);
        // Adds 20 percent of the axis range as empty space above the highest value.
        leftAxis.setSpaceTop(20f);
        // With enableFill the values are printed on the points, so the axis labels are hidden;
        // without it they stay visible.
        if (enableFill) leftAxis.setDrawLabels(false);
        leftAxis.setCenterAxisLabels(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(2f);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = lineChart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(16f);
        l.setTextColor(ContextCompat.getColor(lineChart.getContext(), ColorResources.white));

        setLineData(lineChart, yValues, dataLabels, enableFill, lineColors, style);

        Matrix mat = new Matrix();
        mat.postScale(2f, 1f);
        lineChart.getViewPortHandler().refresh(mat, lineChart, false);

        // Extra offsets are given in the order left, top, right, bottom: 10, 30, 20 and 10.
        lineChart.setExtraOffsets(10f, 30f, 20, 10f);
        lineChart.animateX(1500);
    }

    /**
     * Default line colors, picked by series index modulo 3 when no lineColors are given, so a
     * fourth series reuses the first color.
     */
    public static final int[] accentColors =  {
            Color.rgb(140, 210, 118),
            Color.rgb(159, 143, 186),
            Color.rgb(233, 197,  23)
    };

    /**
     * Fill colors for single-series charts. The fill is only set when there is exactly one series,
     * so i%3 is always 0 and only the first entry is read.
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
     * Builds one entry list per series with x = point index, which aligns every series to the same
     * labels. On a chart that already holds data, data set i gets entries i and label i, so
     * yValues and dataLabels need at least as many lists as the chart has data sets; colors, fill
     * and the formatter stay as first built.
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

        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            for (int i = 0; i < lineChart.getData().getDataSetCount(); ++i) {
                LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(i);
                set1.setValues(datas.get(i));
                set1.setLabel(dataLabels.get(i));
            }
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < datas.size(); ++i) {
                // Series i takes dataLabels[i] as its legend label.
                LineDataSet set1 = new LineDataSet(datas.get(i), dataLabels.get(i));
                if (lineColors != null) {
                    // Supplied colors are indexed by i modulo the number of series, so lineColors
                    // needs at least as many entries as there are series.
                    set1.setColor(lineColors[i % datas.size()]);
                    set1.setCircleColor(lineColors[i % datas.size()]);
                } else {
                    set1.setColor(accentColors[i%3]);
                    set1.setCircleColor(accentColors[i % 3]);
                }
                set1.setHighLightColor(ContextCompat.getColor(lineChart.getContext(), ColorResources.colorPrimaryAccent));
                set1.setLineWidth(1f);
                // Fill styles apply only to a single-series chart; with two or more series, each
                // line keeps the data set's default of no fill. A style outside 0 to 5 also leaves
                // the defaults.
                if (datas.size() == 1) {
                    // style 0: no fill; style 3: drawable fill; styles 1, 2, 4, 5: light color fill
                    switch (style) {
                        case 0:
                            set1.setDrawFilled(false);
                            break;

                        case 1:
                            set1.setDrawFilled(true);
                            set1.setFillColor(lightColors[i%3]);
                            break;

                        case 2:
                            set1.setDrawFilled(true);
                            set1.setFillColor(lightColors[i%3]);
                            break;

                        case 3:
                            set1.setDrawFilled(true);
                            set1.setFillDrawable(ContextCompat.getDrawable(lineChart.getContext(), DrawableResources.bg_chart));
                            break;

                        case 4:
                            set1.setDrawFilled(true);
                            set1.setFillColor(lightColors[i%3]);
                            break;

                        case 5:
                            set1.setDrawFilled(true);
                            set1.setFillColor(lightColors[i%3]);
                            break;

                    }
                }
                dataSets.add(set1);
            }

            LineData data = new LineData(dataSets);

            if (enableFill) {
                data.setValueTextSize(10f);
                // Value labels here use one decimal, e.g. 12.46 shows as "12.5" and 3.0 as "3".
                data.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return formatNumber(value, 1);
                    }
                });
            } else {
                // Without enableFill no numbers are drawn on the points, and a value is read
                // through the marker view instead.
                data.setDrawValues(false);
            }
            lineChart.setScaleEnabled(false);
            lineChart.setData(data);
        }
    }

}

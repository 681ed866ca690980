/*
 * Draws one hellocharts line chart per list row from a FeelPgBean.DataBean. convert copies the
 * row's x labels, series data and colors into fields, then builds the x-axis label list, then the
 * chart. These fields are shared scratch state that each bind overwrites, so getAxisXLables must
 * run before initLineChart, which reads mAxisXValues. Each inner list of xdata becomes one line,
 * colored by the entry at the same index in colors.
 */
package com.talveno.HyperactPatient.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.bean.FeelPgBean;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class MyPgAdapter extends BaseQuickAdapter<FeelPgBean.DataBean, BaseViewHolder> {
    private List<String> xaxis;
    private List<String> yaxis;
    private List<List<String>> xdata;
    private List<String> colors;
    private LineChartView lineChart;
    /**
     * getAxisXLables replaces this with a new list on every bind, so this initial value matters
     * only before the first bind.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();

    public MyPgAdapter(List<FeelPgBean.DataBean> data) {
        super(R.layout.mypg_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeelPgBean.DataBean item) {
        lineChart = helper.getView(R.id.item_lcv);
        xaxis = item.getXaxis();
        yaxis = item.getYaxis();
        xdata = item.getXdata();
        colors=item.getColors();
        getAxisXLables();
        initLineChart(item);
    }

    private void initLineChart(FeelPgBean.DataBean item) {

        Log.i(TAG, "initLineChart: "+item.toString());
        //折线的集合
        List<Line> lines=new ArrayList<Line>();
        // One line is drawn per inner list of xdata, and line i takes colors.get(i), so colors
        // needs at least as many entries as xdata.
        for (int i = 0; i < xdata.size(); i++) {
            //x轴的数据集合
            List<PointValue> values = new ArrayList<PointValue>();
            //y轴的数据
            List<String> ydata=xdata.get(i);
            Log.i(TAG, "initLineChart: "+String.valueOf(xdata.get(i)));
            //获取y轴的标签
            for (int j = 0; j < ydata.size(); j++) {
                Log.i(TAG, "initLineChart: qwe"+ydata.get(j));
                if(ydata.get(j).equals("轻度")){
                    values.add(new PointValue(j, 1));
                }else if(ydata.get(j).equals("中度")){
                    values.add(new PointValue(j, 2));
                }else if(ydata.get(j).equals("重度")){
                    values.add(new PointValue(j, 3));
                }else if(ydata.get(j).equals("正常")){
                    values.add(new PointValue(j, 0));
                }else {
                    values.add(new PointValue(j, Float.parseFloat(ydata.get(j))));
                }

            }
            // If the color entry is missing or Color.parseColor rejects it, the exception is
            // swallowed and only that series is left out.
            try {
                //生成一条线
                Line line = new Line(values).setColor(Color.parseColor(colors.get(i)));
                line.setShape(ValueShape.CIRCLE);
                line.setCubic(false);
                line.setFilled(false);
                line.setHasLabels(false);//曲线的数据坐标是否加上备注
                line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
                line.setHasPoints(true);//是否显示圆点
                line.setPointRadius(2);
                line.setStrokeWidth(2);//线的宽度
                lines.add(line);
            }catch (Exception e){

            }

        }
        Log.i("xbc", "initLineChart: "+lines.size());
        //坐标轴
        LineChartData data = new LineChartData();
        data.setLines(lines);
        //creat X(底部) and Y(左侧) axis
        Axis axisX = new Axis();
        axisX.setHasTiltedLabels(true);
        axisX.setTextColor(Color.GRAY);
        axisX.setName(item.getXaxisinf());
        axisX.setTextSize(6);
        axisX.setMaxLabelChars(3);
        // These labels come from getAxisXLables with values 0, 1, 2 and so on, so label i sits
        // under point x = i of every line.
        axisX.setValues(mAxisXValues);
        data.setAxisXBottom(axisX);


        //creat Y axis
        Axis axisY = new Axis();
        axisY.setName(item.getYaxisinf());
        axisY.setTextSize(10);
        data.setAxisYLeft(axisY);
        axisY.setHasLines(true);
        lineChart.setInteractive(true);//设置图表是否可以与用户互动
        lineChart.setZoomType(ZoomType.HORIZONTAL);//设置图表是否可以缩放
        lineChart.setMaxZoom(2f);//最大缩放倍数，2表示两倍
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);//设置图表是否可以滚动
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        //设置X轴显示的范围，一屏大约显示7个点
        Viewport port = new Viewport(lineChart.getMaximumViewport());
        port.left = 0;
        port.right = 7;
        lineChart.setCurrentViewport(port);
    }

    //添加X轴数据
    private void getAxisXLables() {
        // A fresh list is built on each call rather than clearing the old one, so lists handed out
        // by earlier binds are not mutated. An empty xaxis yields an axis with no labels.
        mAxisXValues = new ArrayList<AxisValue>();
        for (int i = 0; i < xaxis.size(); i++) {
            mAxisXValues.add(new AxisValue(i).setLabel(xaxis.get(i)));
        }
    }
}

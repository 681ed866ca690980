/*
 * Lists notices with a title, the content and a relative age that convertTimeToFormat computes
 * from a timestamp in seconds.
 */
package com.talveno.HyperactPatient.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talveno.HyperactPatient.R;
import com.talveno.HyperactPatient.model.NoticeModel;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeModel, BaseViewHolder> {
    public NoticeAdapter(List<NoticeModel> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeModel item) {
        helper.setText(R.id.notice_item_title,item.getTitle());
        helper.setText(R.id.notice_item_msg,item.getContent());
        helper.setText(R.id.notice_item_date, convertTimeToFormat(item.getTimes()));
    }

    //将时间戳转为字符串
    public static String convertTimeToFormat(String times) {
        // times must be Unix time in seconds written as a decimal string. last is the number of
        // whole seconds from that time to the current clock.
        long cur=System.currentTimeMillis();
        long nowSeconds= cur/1000;
        long timeSeconds=Long.parseLong(times);
        long last=nowSeconds-timeSeconds;
        String format = "";
        // The buckets use integer division, 30-day months and 360-day years. For example, last =
        // 7300 gives 7300/3600 = 2 hours, and 400 days gives 1 year. A timestamp in the future
        // makes last negative, so it falls into this first bucket.
        if(last<60){
            format="刚刚";
        }else if(last>=60&&last<3600){
            format=last/60+"分钟前";
        }else if(last>=3600&&last<(60*60*24)){
            format=last/3600+"小时前";
        }else if(last>=(60*60*24)&&last<(60*60*24*30)){
            format=(last/3600/24)+"天前";
        }else if(last>=(60*60*24*30)&&last<(60*60*24*30*12)){
            format=(last/3600/24/30)+"个月前";
        }else if(last>=(60*60*24*30*12)){
            format=(last/3600/24/30/12)+"年前";
        }else{
            format=nowSeconds+"-"+Long.parseLong(times)*1000+"-"+last;
        }

        return format;
    }
}

/*
 * Binds one row of the feedback management list: content, contact, a coloured status label with
 * the operator name, and a mood icon. Each row's bean is built inside onBind from fixed values
 * rather than from the list item, with position 1 switched to handled, and the status and mood
 * switches then decide every visual. The status text is registered for child clicks, which
 * FeedbackManagerFragment answers with its operate dialog.
 */
package com.ralbebex.android.main.setting.feedback;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.widget.TextView;

import com.ralbebex.common.adapter.BaseListAdapter;
import com.ralbebex.common.adapter.BaseViewHolder;
import com.ralbebex.common.bean.FeedbackBean;
import com.ralbebex.lampremote.R;

/**
 * 反馈列表的适配器
 */
public class FeedbackAdapter extends BaseListAdapter<String> {
    @Override
    public int initLayoutId() {
        return R.layout.item_feedback_manager;
    }

    @Override
    public void onBind(BaseViewHolder holder, int position) {
        FeedbackBean feedbackBean = new FeedbackBean()
            .setOperater("operator")
            .setStatus("handling")
            .setMood("mood_happy");
        if (position == 1) {
            feedbackBean.setStatus("handled");
        }

        TextView content = (TextView) holder.getView(R.id.tv_content);
        content.setText(feedbackBean.getFeedbackMessage());
        TextPaint textPaint = content.getPaint();
        // Strike-through is cleared and white set first on both texts, so only the handled branch
        // below leaves a row struck through and grey.
        textPaint.setFlags(textPaint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        content.setTextColor(ContextCompat.getColor(holder.getContext(), com.just.agentweb.R.color.white));

        TextView contact = (TextView) holder.getView(R.id.tv_contact);
        contact.setText(feedbackBean.getContact());
        TextPaint textPaint1 = contact.getPaint();
        textPaint1.setFlags(textPaint1.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        contact.setTextColor(ContextCompat.getColor(holder.getContext(), com.just.agentweb.R.color.white));

        String status;
        int color;
        // Status picks colour and label: unhandled red, handling orange, handled grassGreen, and
        // any other value falls back to unhandled red. With the values built above, position 1
        // shows handled and every other row handling.
        switch (feedbackBean.getStatus()) {
            case "unhandled":
                color = R.color.red;
                status = holder.getString(R.string.unhandled);
                break;
            case "handling":
                color = R.color.orange;
                status = holder.getString(R.string.handling);
                break;
            case "handled":
                color = R.color.grassGreen;
                status = holder.getString(R.string.handled);
                // Reuses the paints fetched above, so the strike-through lands on the same two
                // TextViews that were reset.
                textPaint.setFlags(textPaint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                content.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.grayLight));
                textPaint1.setFlags(textPaint1.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                contact.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.grayLight));
                break;
            default:
                color = R.color.red;
                status = holder.getString(R.string.unhandled);
                break;
        }
        int icon;
        // An unknown mood falls back to the happy picture.
        switch (feedbackBean.getMood()) {
            case "mood_happy":
                icon = R.drawable.pic_happy;
                break;
            case "mood_neutral":
                icon = R.drawable.pic_neutral;
                break;
            case "mood_disappointed":
                icon = R.drawable.pic_disappointed;
                break;
            case "mood_angry":
                icon = R.drawable.pic_angry;
                break;
            default:
                icon = R.drawable.pic_happy;
                break;
        }
        holder.setTextColor(R.id.tv_status, color);
        // Label and operator are joined by a space, for example the handling string followed by "
        // operator".
        holder.setText(R.id.tv_status, status + " " + feedbackBean.getOperater());
        holder.setImageResource(R.id.iv, icon);
        holder.bindChildClickListener(R.id.tv_status);
    }
}

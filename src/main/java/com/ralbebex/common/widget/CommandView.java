/*
 * Shows a digit string as a row of small square views, one per character, split into groups of
 * four by blank slots. setCommand clears the row and ignores anything that is not all digits. It
 * inserts a space after every four digits, then reuses or creates one view per character of the
 * result. Each view's background comes from the digit; a space or an unmapped digit gets none,
 * leaving an empty square as the group gap.
 */
package com.ralbebex.common.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralbebex.common.DrawableResources;
import com.ralbebex.common.util.ScreenUtils;

import java.util.ArrayList;

/**
 * 命令状态
 */
public class CommandView extends LinearLayoutCompat {
    /**
     * Views are cached across setCommand calls and only ever added to, so a long command leaves
     * spare views for later.
     */
    private final ArrayList<View> mChildren = new ArrayList<>(16);

    public CommandView(Context context) {
        super(context);
    }

    public CommandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * "123456789" becomes "1234 5678 9", and "12345678" becomes "1234 5678"; input of up to four
     * chars is copied whole because the loop never runs.
     */
    private StringBuilder formatCommand(String originalCommand) {
        StringBuilder stringBuilder = new StringBuilder();

        int start, valueLength = originalCommand.length();
        if (valueLength <= 4) {
            stringBuilder.append(originalCommand);
        }
        for (start = 4; start < valueLength; ) {
            stringBuilder.append(originalCommand, start - 4, start);
            stringBuilder.append(" ");

            start += 4;

            if (start >= valueLength) {
                stringBuilder.append(originalCommand, start - 4, valueLength);
            }
        }

        return stringBuilder;
    }

    private View newCommandStatusView() {
        View view = new View(getContext());

        int dpSize = ScreenUtils.dpToPx(getContext(), 8);
        LayoutParams layoutParams = generateDefaultLayoutParams();

        layoutParams.width = dpSize;
        layoutParams.height = dpSize;
        // Margins are one eighth of the size, about 1dp, e.g. 3 px around a 24 px square.
        int dp1 = dpSize / 8;
        layoutParams.setMargins(dp1, dp1, dp1, dp1);
        view.setLayoutParams(layoutParams);

        mChildren.add(view);

        return view;
    }

    public void setCommand(String command) {
        // Removing all views first lets cached views be added again without already having a
        // parent.
        this.removeAllViews();

        // "\\d+" needs at least one digit, so an empty string also leaves the row empty.
        if (!command.matches("\\d+")) { // 乱码
            return;
        }

        String formattedCommand = formatCommand(command).toString();

        int length = formattedCommand.length();
        for (int i = 0; i < length; i++) {
            char charAt = formattedCommand.charAt(i);

            View child;
            // The index runs over the formatted string, spaces included, so cache slot i always
            // matches position i.
            if (i < mChildren.size()) {
                child = mChildren.get(i);
            } else {
                child = newCommandStatusView();
            }

            switch (charAt) {
                case '1':
                    child.setBackgroundResource(DrawableResources.shape_command_green);
                    break;
                case '3':
                    child.setBackgroundResource(DrawableResources.shape_command_green2);
                    break;
                case '5':
                    child.setBackgroundResource(DrawableResources.shape_command_blue);
                    break;
                case '6':
                    child.setBackgroundResource(DrawableResources.shape_command_green3);
                    break;
                case '7':
                    child.setBackgroundResource(DrawableResources.shape_command_yellow);
                    break;
                case '8':
                    child.setBackgroundResource(DrawableResources.shape_command_red);
                    break;
                case '0':
                case '2':
                case '4':
                    child.setBackgroundResource(DrawableResources.shape_command_gray);
                    break;
                default:
                    // Reached for the space separators and for '9'; clearing the background drops
                    // any colour left from an earlier command.
                    child.setBackground(null);
                    break;
            }

            this.addView(child);
        }
    }
}

/*
 * Turns a list of promotion rules into a single text block and shows it in an AlertDialog with the
 * given title and a button that just closes it. How each rule becomes text depends on the type
 * code.
 */
package com.quanolix.common.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.quanolix.pojo.ActivityBean;

import java.util.List;

/**
 * Lists a product's promotion rules under the promotion's label.
 */
public class ActivityDialog {
    private Context context;

    public ActivityDialog(Context context) {
        this.context = context;
    }

    /**
     * Type "1": spend threshold and reduction, "2": the rule's own text, "3": group-buy head count.
     */
    public void show(List<ActivityBean> rules, String title, String type) {
        // Example: type "1" with rules (100, 20) and (200, 50) gives "满100元减少20元" and
        // "满200元减少50元", one per line.
        StringBuilder sb = new StringBuilder();
        if (rules != null) {
            for (ActivityBean rule : rules) {
                if ("1".equals(type)) {
                    sb.append("满").append(rule.condition).append("元减少").append(rule.contents).append("元");
                } else if ("3".equals(type)) {
                    sb.append("满").append(rule.condition).append("人参加团购");
                } else {
                    // Every type other than "1" or "3", including null, uses the rule's own
                    // content text.
                    sb.append(rule.content);
                }
                sb.append("\n");
            }
        }
        // trim removes the newline after the last rule. A null or empty list shows a dialog with
        // an empty message.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(sb.toString().trim())
                .setPositiveButton("确定", null)
                .show();
    }
}

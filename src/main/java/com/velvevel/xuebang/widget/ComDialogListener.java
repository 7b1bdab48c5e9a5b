/*
 * Callback pair for CommentDialog's left and right buttons.
 */
package com.velvevel.xuebang.widget;

public interface ComDialogListener {
    void commentDialogLeftClick();
    void commentDialogRightClick();
}

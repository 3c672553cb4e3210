/*
 * Draws its text itself, wrapping it by width into at most m_maxLine lines and cutting the last
 * line with an ellipsis. onDraw passes the view width to autoSplit and paints each returned line;
 * a null entry ends drawing, since the array keeps one slot per allowed line.
 */
package belsator.aiyouyun.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class CYTextView extends TextView {

    /**
     * Takes effect on the next draw, since setMaxLine does not redraw the view.
     */
    private int m_maxLine = 2;  /*最大显示行数*/


    public CYTextView(Context context) {
        super(context);

    }

    public CYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CYTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public int getMaxLine() {
        return m_maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.m_maxLine = maxLine;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = this.getText().toString();
        // super.onDraw is never called, so empty text draws nothing at all.
        if (TextUtils.isEmpty(text)) return;

        TextPaint paint = this.getPaint();
        paint.setColor(this.getCurrentTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        // The first baseline sits one text height down, and each later line moves down by that
        // height plus the font's leading.
        float textY = textHeight;
        float textX = this.getPaddingLeft();

        String[] strings = this.autoSplit(text, paint, this.getWidth());
        for (String s : strings) {
            if (s == null) return;
            canvas.drawText(s, textX, textY, paint);
            textY += (textHeight + metrics.leading);
        }

    }

    /**
     * 将文本按TextView的宽度自动拆分程字符数组
     *
     * @param text   待拆分的文本
     * @param paint  文本画笔
     * @param width  文本框宽度
     * @return  拆分后的字符串数组
     **/
    private String[] autoSplit(String text, Paint paint, float width) {
        // Space for text excludes left and right padding.
        float rect_width = width - this.getPaddingLeft() - this.getPaddingRight();  //显示区实际宽度
        float text_width = paint.measureText(text);
        //整体长度小于宽度，不做拆分
        if (text_width <= rect_width) {
            return new String[]{text};
        }
        // Sized to m_maxLine; slots left unused stay null, which stops the loop in onDraw.
        String[] lines = new String[this.m_maxLine];
        int startPos = 0;
        int endPos = 1;
        int len = text.length();
        int lineInd = 0;
        //逐步偏移结尾截止位置
        while (startPos < len) {
            // Grows the window by one character at a time; once it overflows, the line ends before
            // the last character and the next line starts on that character.
            float line_width = paint.measureText(text, startPos, endPos);
            if (line_width > rect_width) {
                String line = (String) text.subSequence(startPos, endPos - 1);
                lines[lineInd] = line;
                lineInd++;
                startPos = endPos - 1;
            }
            if (lineInd >= this.m_maxLine) {
                break;
            }
            // With m_maxLine 2, the first overflow sets lineInd to 1, so the whole remainder is
            // ellipsized into the second line; with m_maxLine 1 the entire text is ellipsized at
            // once.
            if (endPos == len || lineInd >= this.m_maxLine - 1) {
                String line = (String) text.subSequence(startPos, len);
                //处理最大行数
                line = (String) TextUtils.ellipsize(line, (TextPaint) paint, rect_width, TextUtils.TruncateAt.END);
                lines[lineInd] = line;
                //已经拆分完毕跳出
                break;
            }

            endPos++;
        }
        return lines;
    }
}

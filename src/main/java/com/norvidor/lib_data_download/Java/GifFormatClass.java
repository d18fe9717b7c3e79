/*
 * Renders text rows onto one white bitmap, 1920 pixels wide, with black 30-pixel text, then
 * encodes it as a single-frame GIF held in memory. Each row is 50 pixels tall; the first cell
 * starts at x = 30 and the following cells start at a tab column derived from the width of one
 * full-width character. Returns null if the encoder fails to start, add the frame or finish.
 */
package com.norvidor.lib_data_download.Java;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.gifencoder.AnimatedGifEncoder;

import java.io.ByteArrayOutputStream;
import java.util.List;

class GifFormatClass implements IFormatDataInterface<List<List<String>>, ByteArrayOutputStream>{
    @Override
    public ByteArrayOutputStream formatData(List<List<String>> lines) {

        int line_space = 50;
        int margin_left = 30;
        // y is the text baseline of the current row, so the first row's baseline sits 30 pixels
        // down.
        int y = margin_left;

        // 创建一个空白的 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(1920, line_space * lines.size(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 绘制背景颜色
        int BACKGROUND_COLOR = 0xFFFFFFFF;
        canvas.drawColor(BACKGROUND_COLOR);

        // 设置画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        int TEXT_COLOR = 0xFF000000;
        paint.setColor(TEXT_COLOR);
        float TEXT_SIZE = 30;
        paint.setTextSize(TEXT_SIZE);

        Rect bounds = new Rect();


        String first = "字";
        paint.getTextBounds(first, 0, first.length(),bounds);
        int text_width = bounds.right - bounds.left;

        // Tab is 30 + 30 glyph widths + 50; with a glyph width of 30 that gives 980 pixels.
        int tab = margin_left + text_width * 30 + 50;

        for (List<String> line : lines) {
            int x = margin_left;
            for(String text : line){
                canvas.drawText(text,x,y,paint);
                // After a non-empty cell, later cells move to the tab column, so a third cell
                // overlaps the second; after an empty first cell the next cell still draws at the
                // left margin.
                if(text.length() >= 1){
                    x = tab;
                }
            }
            y += line_space;
        }

        canvas.drawBitmap(bitmap, 0f, 0f, null);

        //编码为 GIF 数据
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        AnimatedGifEncoder animatedGifEncoder = new AnimatedGifEncoder();
        // start, addFrame and finish must run in this order; finish writes the GIF trailer into
        // the buffer.
        boolean start = animatedGifEncoder.start(byteArrayOutputStream);
        if (!start) {
            return null;
        }
        boolean added = animatedGifEncoder.addFrame(bitmap);
        if(!added){
            return null;
        }
        boolean finish = animatedGifEncoder.finish();
        if(!finish){
            return null;
        }
        return byteArrayOutputStream;
    }
}

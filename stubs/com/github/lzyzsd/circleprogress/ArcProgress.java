// Stand-in for the circle-progress library's arc (outside code): shows the progress as a number.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ArcProgress extends TextView {
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets text such as "42 %"; the library's ArcProgress draws an arc instead.
     */
    public void setProgress(int progress) {
        setText(progress + " %");
    }
}

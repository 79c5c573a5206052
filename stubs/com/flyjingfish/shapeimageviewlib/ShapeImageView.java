// Stand-in for ShapeImageView (com.flyjingfish.shapeimageviewlib), not served: a plain ImageView.
package com.flyjingfish.shapeimageviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Unclipped here; the library clips to shapes.
 */
public class ShapeImageView extends AppCompatImageView {
    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package ralrevik.application.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ImageTouchListener;

/**
 * An image that can be pinched to zoom (scale 1 to 3) and dragged while zoomed; ImageTouchListener
 * pans it and reports taps. mode is 0 when idle, 1 while dragging and 2 while zooming.
 */
public class TouchImageView extends AppCompatImageView {
    public final Matrix matrix = new Matrix();
    public int mode = 0;
    public final PointF last = new PointF();
    public final PointF start = new PointF();
    public float saveScale = 1f;
    public float origWidth, origHeight;
    public int viewWidth, viewHeight;
    public final ScaleGestureDetector scaleDetector;
    private static final float MIN_SCALE = 1f, MAX_SCALE = 3f;
    private final float[] values = new float[9];

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mode = 2;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, saveScale * factor));
                factor = scale / saveScale;
                saveScale = scale;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        setImageMatrix(matrix);
        setScaleType(ScaleType.MATRIX);
        setOnTouchListener(new ImageTouchListener(this));
    }

    /** Keeps the zoomed image covering the view: no empty margin can be dragged into sight. */
    public void fixTranslation() {
        matrix.getValues(values);
        float fixX = fixTrans(values[Matrix.MTRANS_X], viewWidth, origWidth * saveScale);
        float fixY = fixTrans(values[Matrix.MTRANS_Y], viewHeight, origHeight * saveScale);
        if (fixX != 0 || fixY != 0) {
            matrix.postTranslate(fixX, fixY);
        }
    }

    private static float fixTrans(float trans, float viewSize, float contentSize) {
        float min = contentSize <= viewSize ? 0 : viewSize - contentSize;
        float max = contentSize <= viewSize ? viewSize - contentSize : 0;
        return trans < min ? min - trans : trans > max ? max - trans : 0;
    }

    /** Fits the picture to the view, centred, at scale 1 whenever the view is measured anew. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        if (saveScale != 1f || getDrawable() == null || getDrawable().getIntrinsicWidth() <= 0
                || getDrawable().getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = getDrawable().getIntrinsicWidth();
        float imageHeight = getDrawable().getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        matrix.setScale(scale, scale);
        origWidth = imageWidth * scale;
        origHeight = imageHeight * scale;
        matrix.postTranslate((viewWidth - origWidth) / 2, (viewHeight - origHeight) / 2);
        setImageMatrix(matrix);
    }
}

/*
 * Handles touches on a TouchImageView and works directly on its public fields. Every event first
 * goes to the view's scale detector. While mode is 1, a one-finger drag pans the image matrix by
 * the distance from the last touch point. An axis is frozen when the scaled image fits inside the
 * view on that axis, and fixTranslation runs after each move. A release close to the press point
 * counts as a click, and after every event the matrix is reapplied and the view redrawn.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import ralrevik.application.views.TouchImageView;

public final class ImageTouchListener implements View.OnTouchListener {
    public final TouchImageView imageView;

    public ImageTouchListener(TouchImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        imageView.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                imageView.last.set(curr);
                imageView.start.set(imageView.last);
                // Mode 1 marks a drag in progress, and the up events below reset it to 0.
                imageView.mode = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (imageView.mode == 1) {
                    float dx = curr.x - imageView.last.x;
                    float dy = curr.y - imageView.last.y;
                    float fixTransX = dx;
                    float fixTransY = dy;
                    // For example, a width of 400 at scale 1.5 gives 600, which is wider than a
                    // 500 view, so x panning is kept.
                    if ((imageView.origWidth * imageView.saveScale) <= imageView.viewWidth) {
                        fixTransX = 0;
                    }
                    if ((imageView.origHeight * imageView.saveScale) <= imageView.viewHeight) {
                        fixTransY = 0;
                    }
                    imageView.matrix.postTranslate(fixTransX, fixTransY);
                    // This runs after the raw translation so that fixTranslation can adjust
                    // whatever the pan produced.
                    imageView.fixTranslation();
                    imageView.last.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                imageView.mode = 0;
                int xDiff = (int) Math.abs(curr.x - imageView.start.x);
                int yDiff = (int) Math.abs(curr.y - imageView.start.y);
                // The casts truncate, so movement of just under 3 pixels on each axis still counts
                // as a tap; for example, 2.9 becomes 2.
                if (xDiff < 3 && yDiff < 3) {
                    imageView.performClick();
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                imageView.mode = 0;
                break;
        }

        imageView.setImageMatrix(imageView.matrix);
        imageView.invalidate();
        return true; // indicate event was handled
    }
}

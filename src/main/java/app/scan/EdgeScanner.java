/*
 * Measures and samples a binarized code image. countTransitions walks a Bresenham line between two
 * points and counts colour changes, producing Transition results that TransitionComparator sorts
 * by count. sampleGrid maps a four-corner region onto a width by height grid through a
 * quad-to-quad transform. The constructor also builds a corner detector over the same image.
 */
package app.scan;

import barcode.Point;
import barcode.ScanException;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;

import imaging.BitGrid;
import imaging.ImageSampler;
import imaging.QuadTransform;

import detection.QrCornerDetector;

public final class EdgeScanner {
    public final BitGrid image;
    public final QrCornerDetector detector;

    public EdgeScanner(BitGrid image) throws ScanException {
        this.image = image;
        detector = new QrCornerDetector(image);
    }

    /*
     * 增加key对应的计数值
     */
    public static void incrementCount(HashMap<Point, Integer> arr, Point key) {
        Integer count = arr.get(key);
        // A key seen for the first time gets 1; otherwise its count rises by one.
        arr.put(key, (count == null) ? 1 : (count + 1));
    }

    /*
     * 将 topLeft、topRight、bottomRight、bottomLeft 四点围成的区域
     * 透视变换采样为 width*height 的网格
     */
    public static BitGrid sampleGrid(BitGrid image,
            Point topLeft,
            Point bottomLeft,
            Point bottomRight,
            Point topRight,
            int width,
            int height) throws ScanException {

        // Samples land at cell centres: for width 5 the grid runs from x 0.5 to 4.5.
        float maxX = width - 0.5f;
        float maxY = height - 0.5f;

        // 采样网格中的x,y坐标
        float srcX0 = 0.5f;
        float srcY0 = 0.5f;
        float srcX1 = maxX;
        float srcY1 = 0.5f;
        float srcX2 = maxX;
        float srcY2 = maxY;
        float srcX3 = 0.5f;
        float srcY3 = maxY;

        // 源图像中对应点的x,y坐标
        float dstX0 = topLeft.x;
        float dstY0 = topLeft.y;
        float dstX1 = topRight.x;
        float dstY1 = topRight.y;
        float dstX2 = bottomRight.x;
        float dstY2 = bottomRight.y;
        float dstX3 = bottomLeft.x;
        float dstY3 = bottomLeft.y;

        // Grid corners pair clockwise from top-left with topLeft, topRight, bottomRight and
        // bottomLeft, even though the parameters list bottomLeft second.
        return ImageSampler.sample(
                        image,
                        width,
                        height,
                        QuadTransform.quadToQuad(srcX0, srcY0, srcX1, srcY1,
                            srcX2, srcY2, srcX3, srcY3,
                            dstX0, dstY0, dstX1, dstY1,
                            dstX2, dstY2, dstX3, dstY3));
    }

    /*
     * 该点在源 image 内
     */
    public boolean isInside(Point t) {
        return t.x >= 0 && t.x < image.width &&
                   t.y > 0 && t.y < image.height;
    }

    /**
     * 计算从点 from到点 to之间的"线段"上，二维码图像的像素块切换的个数
     */
    public Transition countTransitions(Point from, Point to) {
        // Truncation picks the pixel, so (3.9, 2.1) reads pixel (3, 2).
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // 以"点"from为起点,"点"to为终止点，利用Bresenham直线算法，获取"点"from和"点"to之间的"线段"上，二维码图像的像素块切换的个数
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // For steep lines x and y are swapped so the loop steps along the longer axis; every read
        // swaps them back.
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting at -dx/2 centres the minor-axis steps: with dx 10 and dy 3, error goes -5, -2,
        // 1, so y moves after the second pixel and error drops to -9.
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // The first loop pass rereads this same pixel, so it never counts as a change.
        boolean inBlack = image.get((steep ? fromY : fromX), (steep ? fromX : fromY));

        /*
         * 以"点"from为起点,"点"to为终止点，利用Bresenham直线算法
         * 这里是利用Bresenham直线算法，从主轴(长轴)上第一点from，一直找到主轴(长轴)上的最后一点to的过程中,
         * 同时，从副轴(短轴坐标)上也是从第一点from，开始进行投影，找到再下一个点(主轴(长轴)上每走一步过程中，点直线切换)
         */
        for (int x = fromX, y = fromY; x != toX; x += xstep) {

            //  以"点"from为起点,"点"to为终止点，利用Bresenham直线算法判断出"黑块"
            boolean isBlack = image.get((steep ? y : x), (steep ? x : y));
            // Each black-to-white or white-to-black change adds one; the pixel at to is never
            // read, because the loop ends when x reaches toX.
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }

            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        return new Transition(from, to, transitions);
    }

    public final static class Transition {
        public final Point from;
        public final Point to;
        public final int transitions;

        public Transition(Point from, Point to, int transitions) {
            this.from = from;
            this.to = to;
            this.transitions = transitions;
        }

        @Override
        final public String toString() {
            return from+"/"+to+"/"+transitions;
        }
    }

    public final static class TransitionComparator implements Serializable, Comparator<Transition> {
        @Override
        final public int compare(Transition o1, Transition o2) {
            // Ascending by count, so the line with the fewest changes sorts first.
            return o1.transitions - o2.transitions;
        }
    }
}

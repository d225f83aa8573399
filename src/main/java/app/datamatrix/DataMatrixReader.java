/*
 * Turns a binarized image into a Data Matrix Result in one of two ways. With the PURE_BARCODE
 * hint, extractPureBits reads modules straight off an unrotated symbol and no corner points are
 * reported. Otherwise a Detector supplies four corners, the two sides with the fewest transitions
 * are taken as the solid L, the remaining corner is pushed outward and checked, and a square or
 * rectangular grid is sampled. Both paths hand the module grid to the shared Decoder field. decode
 * then wraps the decoder's output in a Result and adds byte-segment and error-correction metadata
 * when they are present.
 */
package app.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.datamatrix.decoder.Decoder;
import com.google.zxing.datamatrix.detector.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mathutil.MathUtil;

/**
 * Reader that locates and decodes Data Matrix codes.
 */
public final class DataMatrixReader implements Reader {

    /**
     * Shared zero-length array returned as the points of every pure-barcode result, since that
     * path locates no corners.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

    /**
     * Single Decoder reused by both decode paths to turn a sampled module grid into a
     * DecoderResult.
     */
    public final Decoder detector = new Decoder();

    /**
     * Both fields of this class are final, so there is nothing here to clear between images.
     */
    @Override
    public final void reset() {
        // do nothing
    }

    /**
     * Throws NotFoundException when the corners or the L shape cannot be resolved. The checked
     * exceptions declared here can otherwise come from the pure-bit extraction or from the
     * decoder.
     */
    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints)
            throws NotFoundException, ChecksumException, FormatException {

            DecoderResult decoderResult;
            ResultPoint[] points;
            // Only the presence of the key matters, so a PURE_BARCODE entry mapped to any value
            // selects the fast path. Null hints always take the detection path.
            if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
                BitMatrix bits = extractPureBits(image.getBlackMatrix());
                decoderResult = detector.decode(bits);
                points = EMPTY_POINTS;
            } else {
                BitMatrix matrix = image.getBlackMatrix();
                Detector matrixDetector = new Detector(matrix);
                // The sides checked below are A–B, A–C, B–D and C–D, so A and D are treated as
                // diagonally opposite corners, and B and C likewise.
                ResultPoint[] cornerPoints = matrixDetector.b.b();
                ResultPoint pointA = cornerPoints[0];
                ResultPoint pointB = cornerPoints[1];
                ResultPoint pointC = cornerPoints[2];
                ResultPoint pointD = cornerPoints[3];

                // The two sides with the fewest transitions form the solid "L" of the symbol
                List<Detector.ResultPointsAndTransitions> transitions = new ArrayList<>(4);
                transitions.add(matrixDetector.transitionsBetween(pointA, pointB));
                transitions.add(matrixDetector.transitionsBetween(pointA, pointC));
                transitions.add(matrixDetector.transitionsBetween(pointB, pointD));
                transitions.add(matrixDetector.transitionsBetween(pointC, pointD));
                Collections.sort(transitions, new Detector.ResultPointsAndTransitionsComparator());
                // After sorting with the detector's comparator, the first two entries are taken as
                // the two arms of the L.
                Detector.ResultPointsAndTransitions lSideOne = transitions.get(0);
                Detector.ResultPointsAndTransitions lSideTwo = transitions.get(1);

                // Counts how often each corner appears as an endpoint of the two chosen sides. Two
                // adjacent sides share exactly one corner, which gets count 2, while the other two
                // get count 1. If the chosen sides are opposite, for example A–B and C–D, no
                // corner reaches 2 and bottomLeft stays null.
                Map<ResultPoint, Integer> pointCount = new HashMap<>();
                Detector.increment(pointCount, lSideOne.a);
                Detector.increment(pointCount, lSideOne.b);
                Detector.increment(pointCount, lSideTwo.a);
                Detector.increment(pointCount, lSideTwo.b);

                // The corner shared by both sides is the bottom-left one
                ResultPoint maybeTopLeft = null;
                ResultPoint bottomLeft = null;
                ResultPoint maybeBottomRight = null;
                // HashMap iteration order is arbitrary, so which count-1 corner lands in
                // maybeTopLeft or maybeBottomRight is provisional; orderBestPatterns settles the
                // real roles below.
                for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
                    ResultPoint point = entry.getKey();
                    if (entry.getValue() == 2) {
                        bottomLeft = point;
                        continue;
                    }
                    if (maybeTopLeft == null) {
                        maybeTopLeft = point;
                        continue;
                    }
                    maybeBottomRight = point;
                }
                // Fails when the two short sides were not adjacent or did not yield three distinct
                // corners.
                if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
                    throw NotFoundException.c;
                }

                ResultPoint[] corners = {maybeTopLeft, bottomLeft, maybeBottomRight};
                // orderBestPatterns reorders the array in place, putting the corner between the
                // other two at index 1 and orienting the outer two consistently. The code then
                // reads the entries as bottom-right, bottom-left and top-left.
                ResultPoint.orderBestPatterns(corners);
                ResultPoint bottomRight = corners[0];
                bottomLeft = corners[1];
                ResultPoint topLeft = corners[2];

                // The corner not on the "L" is the top-right one
                ResultPoint topRight;
                // pointCount holds only the three corners of the L, so the one of A, B, C or D
                // missing from it is the fourth corner. If all four are present, D is used.
                if (!pointCount.containsKey(pointA)) {
                    topRight = pointA;
                } else if (!pointCount.containsKey(pointB)) {
                    topRight = pointB;
                } else if (!pointCount.containsKey(pointC)) {
                    topRight = pointC;
                } else {
                    topRight = pointD;
                }

                // The top-edge count from transitionsBetween is made even by bumping an odd value
                // up, and then 2 is added. For example, 9 becomes 10 and then 12. The right edge
                // below is treated the same way.
                int dimensionTop = matrixDetector.transitionsBetween(topLeft, topRight).c;
                if ((dimensionTop & 1) == 1) {
                    dimensionTop++;
                }
                dimensionTop += 2;
                int dimensionRight = matrixDetector.transitionsBetween(bottomRight, topRight).c;
                if ((dimensionRight & 1) == 1) {
                    dimensionRight++;
                }
                dimensionRight += 2;

                // Coordinates of the uncorrected corners, read before topRight may be replaced, so
                // both candidate points extrapolate from the detected top-right.
                float topLeftY = topLeft.b;
                float topLeftX = topLeft.a;
                float topRightY = topRight.b;
                float topRightX = topRight.a;
                float bottomRightY = bottomRight.b;
                float bottomRightX = bottomRight.a;

                BitMatrix bits;
                // The symbol counts as square when each edge estimate is less than 7/4 of the
                // other. For example, top 12 and right 12 give 48 < 84 both ways, which is square.
                // Top 12 and right 26 fail on 104 < 84, which is rectangular.
                if (4 * dimensionTop < 7 * dimensionRight && 4 * dimensionRight < 7 * dimensionTop) {
                    // Square symbol
                    float dimension = Math.min(dimensionRight, dimensionTop);
                    // corr is one module length along the bottom edge (its rounded length divided
                    // by the dimension) and norm is the rounded top-edge length. candidate1
                    // therefore moves topRight outward by one module in the topLeft→topRight
                    // direction.
                    float corr = MathUtil.roundToInt(ResultPoint.distance(bottomLeft, bottomRight)) / dimension;
                    float norm = MathUtil.roundToInt(ResultPoint.distance(topLeft, topRight));
                    ResultPoint candidate1 = new ResultPoint(
                            (topRightX - topLeftX) / norm * corr + topRightX,
                            corr * ((topRightY - topLeftY) / norm) + topRightY);
                    // candidate2 moves topRight by one module along the bottomRight→topRight
                    // direction, with the module length taken from the left edge.
                    corr = MathUtil.roundToInt(ResultPoint.distance(bottomLeft, topLeft)) / dimension;
                    norm = MathUtil.roundToInt(ResultPoint.distance(bottomRight, topRight));
                    ResultPoint candidate2 = new ResultPoint(
                            (topRightX - bottomRightX) / norm * corr + topRightX,
                            corr * ((topRightY - bottomRightY) / norm) + topRightY);

                    ResultPoint correctedTopRight;
                    // If only one candidate lies inside the image, it is used. If neither does,
                    // the detected topRight is kept. If both do, the one whose transition counts
                    // to topLeft and to bottomRight are closest to each other wins, since a
                    // square's sides match, and ties go to candidate1.
                    if (!matrixDetector.isValid(candidate1)) {
                        correctedTopRight = matrixDetector.isValid(candidate2) ? candidate2 : null;
                    } else if (matrixDetector.isValid(candidate2)) {
                        int diff1 = Math.abs(matrixDetector.transitionsBetween(topLeft, candidate1).c
                                - matrixDetector.transitionsBetween(bottomRight, candidate1).c);
                        int diff2 = Math.abs(matrixDetector.transitionsBetween(topLeft, candidate2).c
                                - matrixDetector.transitionsBetween(bottomRight, candidate2).c);
                        correctedTopRight = diff1 <= diff2 ? candidate1 : candidate2;
                    } else {
                        correctedTopRight = candidate1;
                    }
                    if (correctedTopRight != null) {
                        topRight = correctedTopRight;
                    }

                    // The grid size is the larger of the two edge counts plus 1, rounded up to
                    // even. For example, counts 11 and 12 give 13, which becomes 14.
                    int dimensionCorrected = Math.max(
                            matrixDetector.transitionsBetween(topLeft, topRight).c,
                            matrixDetector.transitionsBetween(bottomRight, topRight).c) + 1;
                    if ((dimensionCorrected & 1) == 1) {
                        dimensionCorrected++;
                    }
                    // Samples a square dimensionCorrected × dimensionCorrected grid from the four
                    // corners, topRight included, after any correction.
                    bits = Detector.sampleGrid(matrixDetector.a, topLeft, bottomLeft, bottomRight, topRight,
                            dimensionCorrected, dimensionCorrected);
                } else {
                    // Rectangular symbol
                    float corr = (float) MathUtil.roundToInt(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;
                    float norm = MathUtil.roundToInt(ResultPoint.distance(topLeft, topRight));
                    ResultPoint candidate1 = new ResultPoint(
                            (topRightX - topLeftX) / norm * corr + topRightX,
                            corr * ((topRightY - topLeftY) / norm) + topRightY);
                    corr = (float) MathUtil.roundToInt(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
                    norm = MathUtil.roundToInt(ResultPoint.distance(bottomRight, topRight));
                    ResultPoint candidate2 = new ResultPoint(
                            (topRightX - bottomRightX) / norm * corr + topRightX,
                            corr * ((topRightY - bottomRightY) / norm) + topRightY);

                    ResultPoint correctedTopRight;
                    if (!matrixDetector.isValid(candidate1)) {
                        correctedTopRight = matrixDetector.isValid(candidate2) ? candidate2 : null;
                    } else if (matrixDetector.isValid(candidate2)) {
                        // Each candidate is scored by how far its two transition counts fall from
                        // the expected top and right dimensions. candidate2 is chosen only when it
                        // scores strictly lower, so ties keep candidate1.
                        int diff1 = Math.abs(dimensionTop - matrixDetector.transitionsBetween(topLeft, candidate1).c)
                                + Math.abs(dimensionRight - matrixDetector.transitionsBetween(bottomRight, candidate1).c);
                        int diff2 = Math.abs(dimensionTop - matrixDetector.transitionsBetween(topLeft, candidate2).c)
                                + Math.abs(dimensionRight - matrixDetector.transitionsBetween(bottomRight, candidate2).c);
                        correctedTopRight = diff1 > diff2 ? candidate2 : candidate1;
                    } else {
                        correctedTopRight = candidate1;
                    }
                    if (correctedTopRight != null) {
                        topRight = correctedTopRight;
                    }

                    // Each corrected edge count is only rounded up to even, with no addition
                    // before rounding as in the square branch. For example, 17 becomes 18.
                    int dimensionCorrectedTop = matrixDetector.transitionsBetween(topLeft, topRight).c;
                    if ((dimensionCorrectedTop & 1) == 1) {
                        dimensionCorrectedTop++;
                    }
                    int dimensionCorrectedRight = matrixDetector.transitionsBetween(bottomRight, topRight).c;
                    if ((dimensionCorrectedRight & 1) == 1) {
                        dimensionCorrectedRight++;
                    }
                    // The width comes from the top-edge count and the height from the right-edge
                    // count.
                    bits = Detector.sampleGrid(matrixDetector.a, topLeft, bottomLeft, bottomRight, topRight,
                            dimensionCorrectedTop, dimensionCorrectedRight);
                }
                // Reported corner order is topLeft, bottomLeft, bottomRight, topRight, where
                // topRight is the corrected point when one was chosen.
                points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
                decoderResult = detector.decode(bits);
            }
        Result result = new Result(decoderResult.b, decoderResult.a, points, BarcodeFormat.DATA_MATRIX);

        // Each metadata entry is attached only when the decoder produced a non-null value, so
        // results may carry neither, one or both.
        List<byte[]> byteSegments = decoderResult.c;
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoderResult.d;
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    /**
     * This method detects a code in a "pure" image -- that is, pure monochrome image
     * which contains only an unrotated, unskewed, image of a code, with some white border
     * around it. This is a specialized method that works exceptionally fast in this special
     * case.
     */
    private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

        // A null from either lookup, for example on an all-white image, means there is no symbol
        // to read.
        int[] leftTopBlack = image.g();
        int[] rightBottomBlack = image.e();
        if (leftTopBlack == null || rightBottomBlack == null) {
            throw NotFoundException.c;
        }

        // Walk right along the top edge until the first white pixel to get the module size
        int width = image.a;
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        // Walks along the row of the first black pixel until it meets white. The length of that
        // black run is taken as the module size.
        while (x < width && image.get(x, y)) {
            x++;
        }
        // Reaching the image edge without meeting white leaves the module size undefined.
        if (x == width) {
            throw NotFoundException.c;
        }

        int left = leftTopBlack[0];
        int moduleSize = x - left;
        // A zero-length run means the starting pixel was already white.
        if (moduleSize == 0) {
            throw NotFoundException.c;
        }

        int top = leftTopBlack[1];
        int bottom = rightBottomBlack[1];
        int right = rightBottomBlack[0];

        // Module counts use integer division of the black span by the module size. For example,
        // left 10, right 89 and module size 8 give 80 / 8 = 10 columns.
        int matrixWidth = (right - left + 1) / moduleSize;
        int matrixHeight = (bottom - top + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.c;
        }

        // Sample the centre of each module
        int nudge = moduleSize / 2;
        top += nudge;
        left += nudge;

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int row = 0; row < matrixHeight; row++) {
            int iOffset = row * moduleSize + top;
            for (int column = 0; column < matrixWidth; column++) {
                if (image.get(column * moduleSize + left, iOffset)) {
                    // Only black samples mark a bit, so every cell not reached here stays at the
                    // new matrix's initial value.
                    bits.h(column, row);
                }
            }
        }
        return bits;
    }
}

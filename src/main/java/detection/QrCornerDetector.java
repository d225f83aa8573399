package detection;

import app.auth.CodingUtils;

import ja.m_2;
import ja.s_2;

import oa.b_2;

/**
 * Grows a search rectangle from a start area until its borders no longer touch black points,
 * then looks for the four corner points of the black region inside it.
 */
public final class QrCornerDetector {

  public final int height;
  public final int width;
  /**
   * Image processing area.
   */
  public final int startX;
  public final int startY;
  public final int endX;
  public final int endY;
  public final b_2 image;

  /**
   * The area is a square of side 2*(areaSize/2) centred on the detector point, e.g. areaSize 10 at
   * (50,40) covers x 45..55 and y 35..45. An odd size rounds down: 11 behaves like 10. The
   * constructor throws m_2.c unless the square lies fully inside the image.
   */
  public QrCornerDetector(b_2 image, int areaSize, int detectorX,
                         int detectorY) throws m_2 {
    this.image = image;
    height = image.b;
    width = image.a;
    int halfDiam = areaSize / 2;
    this.startX = detectorX - halfDiam;
    this.endX = detectorX + halfDiam;
    this.startY = detectorY - halfDiam;
    this.endY = detectorY + halfDiam;
    if (this.startY < 0 || this.startX < 0 || this.endY >= this.height ||
        this.endX >= this.width) {
      throw m_2.c;
    }
  }

    /**
     * A 10-point square at the image centre.
     */
    public QrCornerDetector(b_2 image) throws m_2 {
        this(image, 10, image.a / 2, image.b / 2);
    }

    /**
     * Determines whether the line segment between the bounds contains a black point.
     */
    public final boolean containsBlack(int lowerBound, int upperBound, int searchPosition, boolean xLoop) {
        int position = lowerBound;
        if (xLoop) {
            while (position <= upperBound) {
                if (image.b(position, searchPosition)) {
                    return true;
                }
                position++;
            }
        } else {
            while (position <= upperBound) {
                if (image.b(searchPosition, position)) {
                    return true;
                }
                position++;
            }
        }
        return false;
    }

  /**
   * Expands the search area in all four directions and returns the corner points found.
   */
  public final s_2[] findCorners()
      throws m_2 {
    // Area of the image to search
    int lowerX = startX;
    int lowerY = startY;
    int upperX = endX;
    int upperY = endY;

    // Edge Switches
    boolean left = false;
    boolean right = false;
    boolean top = false;
    boolean bottom = false;
    boolean validCheck = false;
    boolean sizeExceeded = false;
    // Set whenever a black point was found on any border during the current pass
    boolean blackOnBorder = true;

    // Each pass pushes every border outwards until it no longer touches a black point
    while (blackOnBorder) {
      blackOnBorder = false;

      boolean rightBlack = true;
      // Every border mirrors this loop. Reaching the image edge aborts the search, which then ends
      // in m_2.c.
      while ((rightBlack || !right) && upperX < width) {
        rightBlack = containsBlack(lowerY, upperY, upperX, false);
        if (rightBlack) {
          upperX += 1;
          right = true;
          blackOnBorder = true;
        } else if (!right) {
          upperX += 1;
        }
      }
      if (upperX >= width) {
        sizeExceeded = true;
        break;
      }

      boolean bottomBlack = true;
      while ((bottomBlack || !bottom) && upperY < height) {
        bottomBlack = containsBlack(lowerX, upperX, upperY, true);
        if (bottomBlack) {
          upperY += 1;
          bottom = true;
          blackOnBorder = true;
        } else if (!bottom) {
          upperY += 1;
        }
      }
      if (upperY >= height) {
        sizeExceeded = true;
        break;
      }

      boolean leftBlack = true;
      while ((leftBlack || !left) && lowerX >= 0) {
        leftBlack = containsBlack(lowerY, upperY, lowerX, false);
        if (leftBlack) {
          lowerX -= 1;
          left = true;
          blackOnBorder = true;
        } else if (!left) {
          lowerX -= 1;
        }
      }
      if (lowerX < 0) {
        sizeExceeded = true;
        break;
      }

      boolean topBlack = true;
      while ((topBlack || !top) && lowerY >= 0) {
        topBlack = containsBlack(lowerX, upperX, lowerY, true);
        if (topBlack) {
          lowerY -= 1;
          blackOnBorder = true;
          top = true;
        } else if (!top) {
          lowerY -= 1;
        }
      }
      if (lowerY < 0) {
        sizeExceeded = true;
        break;
      }

      if (blackOnBorder) {
        validCheck = true;
      }
    }

    // Fails when a border ran off the image.
    if (sizeExceeded || !validCheck) {
      throw m_2.c;
    }

    // Find corners
    int x = 1;
    // The final rectangle width bounds how far each corner diagonal is pushed inwards.
    int searchRate = upperX - lowerX;
    s_2 bottomLeft = null;
    while (searchRate > x && bottomLeft == null) {
      // Walks a diagonal cutting the corner at distance x, growing x until it hits black. For x=3
      // it runs from (lowerX, upperY-3) towards (lowerX+3, upperY).
      bottomLeft = findEdgePoint(lowerX, upperY - x, lowerX + x, upperY);
      x += 1;
    }

    if (bottomLeft == null) {
      throw m_2.c;
    }

    x = 1;
    s_2 topLeft = null;
    while (searchRate > x && topLeft == null) {
      topLeft = findEdgePoint(lowerX, lowerY + x, lowerX + x, lowerY);
      x += 1;
    }

    if (topLeft == null) {
      throw m_2.c;
    }

    x = 1;
    s_2 topRight = null;
    while (searchRate > x && topRight == null) {
      topRight = findEdgePoint(upperX, lowerY + x, upperX - x, lowerY);
      x += 1;
    }

    if (topRight == null) {
      throw m_2.c;
    }

    x = 1;
    s_2 bottomRight = null;
    while (searchRate > x && bottomRight == null) {
      bottomRight = findEdgePoint(upperX, upperY - x, upperX - x, upperY);
      x += 1;
    }

    if (bottomRight == null) {
      throw m_2.c;
    }

    // The corners are shifted one point inwards; the direction depends on which half holds bottomRight
    if (bottomRight.a < width / 2.0f) {
      return new s_2[]{
          new s_2(topLeft.a - 1f, topLeft.b + 1f),
          new s_2(bottomLeft.a + 1f, bottomLeft.b + 1f),
          new s_2(topRight.a - 1f, topRight.b - 1f),
          new s_2(bottomRight.a + 1f, bottomRight.b - 1f),
      };
    }

    return new s_2[]{
        new s_2(topLeft.a + 1f, topLeft.b + 1f),
        new s_2(bottomLeft.a + 1f, bottomLeft.b - 1f),
        new s_2(topRight.a - 1f, topRight.b + 1f),
        new s_2(bottomRight.a - 1f, bottomRight.b - 1f),
    };
  }

  /**
   * Walks the line segment from (x_1, y_1) towards (x_2, y_2) and returns the first black point.
   *
   * @param x_1 x coordinate of the start point
   * @param y_1 y coordinate of the start point
   * @param x_2 x coordinate of the end point
   * @param y_2 y coordinate of the end point
   * @return the first black point found, or null if there is none
   */
  public final s_2 findEdgePoint(float x_1, float y_1, float x_2,
                                     float y_2) {
    // Samples steps points starting at (x_1, y_1), where steps is the rounded segment length. The
    // end point itself is never checked because i stays below steps.
    float xDiff = x_1 - x_2;
    float yDiff = y_1 - y_2;
    float distance = (float) Math.sqrt(xDiff*xDiff + yDiff*yDiff);
    int steps = CodingUtils.roundHalfUp(distance);
    float slopeX = (x_2 - x_1) / steps;
    float slopeY = (y_2 - y_1) / steps;
    for (int i = 0; i < steps; i++) {
      float checkX = x_1 + i*slopeX;
      float checkY = y_1 + i*slopeY;
      int roundedCheckX = CodingUtils.roundHalfUp(checkX);
      int roundedCheckY = CodingUtils.roundHalfUp(checkY);
      if (this.image.b(roundedCheckX, roundedCheckY)) {
        // The returned point holds the rounded pixel coordinates, not the sampled fractional ones.
        return new s_2(roundedCheckX, roundedCheckY);
      }
    }
    return null;
  }
}

/*
 * Holds a fixed table of numbered sizes, each with outer and inner width and height and a cutting
 * diagram of segments. The constructor derives totalLength from the diagram once, adding the set's
 * overhead to every segment length and multiplying by that segment's count. Entries are reached
 * through the static specs array, and toString gives only the index, so a list of specs displays
 * as plain numbers.
 */
package app.sizing;

public final class SizeSpec {

	/**
	 * Equal to the entry's position in specs plus one, since the table lists indices 1 to 30 in
	 * order; toString returns it.
	 */
	public final int index;        // 1..N

	public final int outerWidth;
	public final int outerHeight;
	public final int innerWidth;
	public final int innerHeight;

	public final SegmentSet cuttingDiagram;
	/**
	 * Sum over segments of (length + overhead) * count; spec 1 gives (3 + 5) * 1 = 8.
	 */
	public final int totalLength;

	public SizeSpec(final int index, final int outerWidth, final int outerHeight, final int innerWidth, final int innerHeight,
			final SegmentSet cuttingDiagram) {
		this.index = index;
		this.outerWidth = outerWidth;
		this.outerHeight = outerHeight;
		this.innerWidth = innerWidth;
		this.innerHeight = innerHeight;
		this.cuttingDiagram = cuttingDiagram;

		// Lunghezza totale complessiva del diagramma di taglio.
		int totalLen = 0;
		final Segment[] segments = cuttingDiagram.segments;
		for (final Segment segment : segments) {
			final int count = segment.count;
			// Overhead is counted once per piece, not once per segment group: spec 17 gives (92 +
			// 36) * 4 = 512.
			totalLen += ((segment.length + cuttingDiagram.overhead) * count);
		}
		this.totalLength = totalLen;
	}

	@Override
	public final String toString() {
		return String.valueOf(index);
	}

	/* ========================== Cutting Diagram ========================== */

	public final static class Segment {

		public final int count;
		public final int length;

		public Segment(final int count, final int length) {
			this.count = count;
			this.length = length;
		}
	}

	/**
	 * Either a single segment with an explicit overhead, or two segments whose overhead is fixed
	 * at 62.
	 */
	public final static class SegmentSet {

		public final int overhead;
		public final Segment[] segments;

		public SegmentSet(final int overhead, final Segment segment) {
			this.overhead = overhead;
			this.segments = new Segment[] { segment };
		}

		public SegmentSet(final Segment segment1, final Segment segment2) {
			// Only spec 24 uses this two-segment form: (156 + 62) * 8 + (155 + 62) * 2 = 1744 +
			// 434 = 2178.
			this.overhead = 62;
			this.segments = new Segment[] { segment1, segment2 };
		}
	}

	/**
	 * Built at class load, so every totalLength is computed once; entries 1 to 24 have equal outer
	 * width and height, while 25 to 30 are rectangular.
	 */
	public final static SizeSpec[] specs = new SizeSpec[] {
			new SizeSpec(1, 10, 10, 8, 8, new SegmentSet(5, new Segment(1, 3))),
			new SizeSpec(2, 12, 12, 10, 10, new SegmentSet(7, new Segment(1, 5))),
			new SizeSpec(3, 14, 14, 12, 12, new SegmentSet(10, new Segment(1, 8))),
			new SizeSpec(4, 16, 16, 14, 14, new SegmentSet(12, new Segment(1, 12))),
			new SizeSpec(5, 18, 18, 16, 16, new SegmentSet(14, new Segment(1, 18))),
			new SizeSpec(6, 20, 20, 18, 18, new SegmentSet(18, new Segment(1, 22))),
			new SizeSpec(7, 22, 22, 20, 20, new SegmentSet(20, new Segment(1, 30))),
			new SizeSpec(8, 24, 24, 22, 22, new SegmentSet(24, new Segment(1, 36))),
			new SizeSpec(9, 26, 26, 24, 24, new SegmentSet(28, new Segment(1, 44))),
			new SizeSpec(10, 32, 32, 14, 14, new SegmentSet(36, new Segment(1, 62))),
			new SizeSpec(11, 36, 36, 16, 16, new SegmentSet(42, new Segment(1, 86))),
			new SizeSpec(12, 40, 40, 18, 18, new SegmentSet(48, new Segment(1, 114))),
			new SizeSpec(13, 44, 44, 20, 20, new SegmentSet(56, new Segment(1, 144))),
			new SizeSpec(14, 48, 48, 22, 22, new SegmentSet(68, new Segment(1, 174))),
			new SizeSpec(15, 52, 52, 24, 24, new SegmentSet(42, new Segment(2, 102))),
			new SizeSpec(16, 64, 64, 14, 14, new SegmentSet(56, new Segment(2, 140))),
			new SizeSpec(17, 72, 72, 16, 16, new SegmentSet(36, new Segment(4, 92))),
			new SizeSpec(18, 80, 80, 18, 18, new SegmentSet(48, new Segment(4, 114))),
			new SizeSpec(19, 88, 88, 20, 20, new SegmentSet(56, new Segment(4, 144))),
			new SizeSpec(20, 96, 96, 22, 22, new SegmentSet(68, new Segment(4, 174))),
			new SizeSpec(21, 104, 104, 24, 24, new SegmentSet(56, new Segment(6, 136))),
			new SizeSpec(22, 120, 120, 18, 18, new SegmentSet(68, new Segment(6, 175))),
			new SizeSpec(23, 132, 132, 20, 20, new SegmentSet(62, new Segment(8, 163))),
			new SizeSpec(24, 144, 144, 22, 22, new SegmentSet(new Segment(8, 156), new Segment(2, 155))),
			new SizeSpec(25, 8, 18, 6, 16, new SegmentSet(7, new Segment(1, 5))),
			new SizeSpec(26, 8, 32, 6, 14, new SegmentSet(11, new Segment(1, 10))),
			new SizeSpec(27, 12, 26, 10, 24, new SegmentSet(14, new Segment(1, 16))),
			new SizeSpec(28, 12, 36, 10, 16, new SegmentSet(18, new Segment(1, 22))),
			new SizeSpec(29, 16, 36, 14, 16, new SegmentSet(24, new Segment(1, 32))),
			new SizeSpec(30, 16, 48, 14, 22, new SegmentSet(28, new Segment(1, 49))),
	};
}

/*
 * Static lookup from each ShapeKind ordinal to a fixed switch case number from 1 to 9.
 */
package app.enums;

import shape.ShapeKind;

/**
 * 形状类型到 switch 分支序号的映射
 */
public abstract class ShapeKindMap {
	/**
	 * Sized from values(), so every constant has a slot. Any constant not assigned below reads 0.
	 */
	public static final int[] SWITCH_INDEX = new int[ShapeKind.values().length];

	static {
		SWITCH_INDEX[ShapeKind.CIRCLE.ordinal()] = 1;
		SWITCH_INDEX[ShapeKind.HOLLOW_CIRCLE.ordinal()] = 2;
		SWITCH_INDEX[ShapeKind.TRIANGLE.ordinal()] = 3;
		SWITCH_INDEX[ShapeKind.HOLLOW_TRIANGLE.ordinal()] = 4;
		SWITCH_INDEX[ShapeKind.RECTANGLE.ordinal()] = 5;
		SWITCH_INDEX[ShapeKind.HOLLOW_RECTANGLE.ordinal()] = 6;
		SWITCH_INDEX[ShapeKind.PENTACLE.ordinal()] = 7;
		SWITCH_INDEX[ShapeKind.HOLLOW_PENTACLE.ordinal()] = 8;
		SWITCH_INDEX[ShapeKind.BITMAP.ordinal()] = 9;
	}
}

/*
 * Enumerates three motion states, UNKNOW, MOVE and STATIC.
 */
package unnamed;

public enum MotionState {
	UNKNOW, MOVE, STATIC
}

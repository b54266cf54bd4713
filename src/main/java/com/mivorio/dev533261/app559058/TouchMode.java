/*
 * Plain enum of five touch modes with no fields or methods.
 */
package com.mivorio.dev533261.app559058;

public enum TouchMode {
	Center, Move, Zoom, Layout, Reset
}

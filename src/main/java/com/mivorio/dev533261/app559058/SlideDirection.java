/*
 * Constant order fixes the ordinals: NONE 0, DOWN 1, UP 2.
 */
package com.mivorio.dev533261.app559058;

/**
 * Initial swipe direction passed to SlideOverlay.show.
 */
public enum SlideDirection {
    NONE,
    DOWN,
    UP
}

package com.mivorio.dev533261.app559058;

/**
 * The type of SlideOverlay.transition; it has no members, as nothing reads or writes that field.
 */
public interface OverlayTransition {
}

/*
 * Playback states; declaration order fixes each constant's ordinal, with Stopped being 0.
 */
package com.mivorio.dev533261.app559058;

enum PlaybackState
{
    Stopped, Preparing, Playing, Paused;
}

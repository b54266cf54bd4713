/*
 * Supplies a single shared Sentinel instance, built during class initialisation.
 */
package com.mivorio.dev533261.app559058;

final class SentinelHolder
{
    public final static Sentinel sentinel = new Sentinel();
}

/*
 * Holds one shared SecondSentinel, created when this class is initialised.
 */
package com.mivorio.dev533261.app559058;

final class SecondSentinelHolder
{
    public final static SecondSentinel sentinel = new SecondSentinel();
}

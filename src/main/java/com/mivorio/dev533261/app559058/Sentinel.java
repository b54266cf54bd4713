/*
 * Empty marker class; only code in this package can construct it.
 */
package com.mivorio.dev533261.app559058;

public final class Sentinel {
    Sentinel() {
    }
}

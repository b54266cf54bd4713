/*
 * Public final class with no members, only the default constructor.
 */
package com.mivorio.dev533261.app559058;

public final class EmptyHolder {
}

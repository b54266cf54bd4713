/*
 * Sub-interface of ClassNameProvider that adds no members of its own.
 */
package com.mivorio.dev533261.app559058;

public interface ClassNameSource extends ClassNameProvider {
}

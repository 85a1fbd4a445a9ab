/*
 * Declares an empty package-private class with no members or annotations.
 */
package zc.magnifying.glass.with.light.hilt;

class ApplicationGlobal_ComponentTreeDeps {
}

/*
 * Empty package-private class with no fields or methods.
 */
package london.engineers.jumpnroll.physics.levels;

class Marker {
}

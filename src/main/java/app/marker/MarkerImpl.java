/*
 * Empty implementation of Marker with no fields or methods of its own.
 */
package app.marker;

public class MarkerImpl implements Marker {
}

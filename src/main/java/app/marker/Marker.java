/*
 * Empty interface with no methods; implementing it adds a type but no behavior.
 */
package app.marker;

public interface Marker {
}

/*
 * Declares one contract: a no-argument close() method with no result.
 */
package app.model;

public interface Closable {
    void close();
}

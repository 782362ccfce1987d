/*
 * Checked exception that carries only a message string.
 */
package app.net.resolver;

public class ResolveException extends Exception {
    public ResolveException(String e) {
        super(e);
    }
}

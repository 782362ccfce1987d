/*
 * Switchable settings source that maps a string query to a string result.
 */
package torvaro.net;

public interface NetSettings {
    void setEnabled(boolean args);

    String lookup(String item);


}

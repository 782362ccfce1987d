/*
 * Mutable box for the next serial number, shared by reference.
 */
package torvaro.state;

public class SerialHolder {
    public long nextSerial;
}

/*
 * Error value handed to NetRequest's error listener, carrying either -1 for a local failure or the
 * server's non-zero code, plus a message. equals and hashCode both use code and message, and two
 * null messages count as equal.
 */
package app.net;

import app.util.StringHelper;

public class RespError {
    public int code;
    public String message;

    public RespError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RespError)) return false;
        final RespError other = (RespError) o;

        if (this.code != other.code) return false;
        if (this.message == null ? other.message != null : !this.message.equals(other.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.code;
        // A null message hashes as 43, so errors with the same code and null messages get equal
        // hashes, which keeps hashCode consistent with equals.
        result = result * PRIME + (this.message == null ? 43 : this.message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return StringHelper.appendTwo(StringHelper.builderOfString("SharkRespError(code=").append(this.code).append(", message="), this.message, ")");
    }
}

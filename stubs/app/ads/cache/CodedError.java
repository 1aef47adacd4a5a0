// Stand-in for the ad SDK (not served here): an error with an error code.
package app.ads.cache;
public class CodedError extends Exception {
    public final int code;
    public CodedError(int code) { this.code = code; }
}
